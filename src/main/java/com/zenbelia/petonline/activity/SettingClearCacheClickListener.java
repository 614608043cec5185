/*
 * Click handler on the settings screen that clears the app cache through CacheUtils, passing an
 * empty string array, then shows a short toast saying the cleanup is complete.
 */
package com.zenbelia.petonline.activity;

import android.view.View;
import android.widget.Toast;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.CacheUtils;

/**
 * 类名: SettingClearCacheClickListener
 * 说明: 缓存清理点击监听器
 */
class SettingClearCacheClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingClearCacheClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //清空缓存
        CacheUtils.clearCache(activity, new String[0]);
        //提示说明
        Toast.makeText(activity, R.string.clear_cache_complete, Toast.LENGTH_SHORT).show();
    }
}
