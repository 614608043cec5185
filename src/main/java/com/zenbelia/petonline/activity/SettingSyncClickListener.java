package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.util.PageTracker;

/**
 * 类名: SettingSyncClickListener
 * 说明: 检查更新点击监听器
 */
class SettingSyncClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingSyncClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //检查更新
        activity.showUpdateChecking(true);
        // The spinner is stopped in SettingUpdateListener once the update check reports
        // back.
        PageTracker.checkUpdate(activity, activity.updateListener);
    }
}
