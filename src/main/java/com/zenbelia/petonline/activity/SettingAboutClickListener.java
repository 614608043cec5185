/*
 * Click handler that opens AboutUsActivity from the settings screen, building the intent from the
 * activity's context field and starting it through the activity.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

/**
 * 类名: SettingAboutClickListener
 * 说明: 关于我们点击监听器
 */
class SettingAboutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //直接跳入"关于我们"界面
        Intent intent = new Intent();
        intent.setClass(activity.context, AboutUsActivity.class);
        activity.startActivity(intent);
    }
}
