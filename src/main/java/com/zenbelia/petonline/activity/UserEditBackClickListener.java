/*
 * Back button handler on the user edit screen that only finishes the activity, without saving or
 * setting a result.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * 类名: UserEditBackClickListener
 * 说明: 返回按钮的处理
 */
class UserEditBackClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditBackClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //结束窗口
        activity.finish();
    }
}
