/*
 * Click handler that starts HelpActivity from the settings screen; it builds the intent from the
 * activity itself and does not finish the settings screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

/**
 * 类名: SettingHelpClickListener
 * 说明: 帮助点击监听器
 */
class SettingHelpClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingHelpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //直接跳入帮助界面
        Intent intent = new Intent(activity, HelpActivity.class);
        activity.startActivity(intent);
    }
}
