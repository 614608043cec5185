/*
 * Handles message codes on the welcome screen: 1000 restarts WelcomeActivity and 1001 opens
 * GuideActivity, each then finishing the current activity. Other codes start nothing, and every
 * message is then passed to the base Handler.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 类名: WelcomeHandler
 * 说明: 跳入引导页或欢迎页
 */
class WelcomeHandler extends Handler {

    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                //跳入欢迎界面
                Intent intent = new Intent();
                intent.setClass(activity, WelcomeActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 1001:
                //跳入引导页界面
                intent = new Intent();
                intent.setClass(activity, GuideActivity.class);
                activity.startActivity(intent);
                activity.finish();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
