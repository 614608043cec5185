/*
 * Back button handler for the Weibo login screen; it finishes the activity without starting any
 * other screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * 类名: WeiBoLoginBackClickListener
 * 说明: 新浪微博返回点击监听器
 */
class WeiBoLoginBackClickListener implements View.OnClickListener {

    final WeiBoLoginActivity activity;

    WeiBoLoginBackClickListener(WeiBoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
