/*
 * Timer task that starts the given intent and then finishes the welcome screen; run is called on
 * the Timer's own thread, not the main thread.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import java.util.TimerTask;

/**
 * 类名: WelcomeStartTimerTask
 * 说明: 启动相关界面
 */
class WelcomeStartTimerTask extends TimerTask {

    final WelcomeActivity activity;
    final Intent intent;

    WelcomeStartTimerTask(WelcomeActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        //启动相关界面
        activity.startActivity(intent);
        //结束欢迎界面
        activity.finish();
    }
}
