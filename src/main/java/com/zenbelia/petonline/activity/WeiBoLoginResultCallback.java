/*
 * Handles the Weibo login result. True records Weibo as the login type, opens MainActivity and
 * finishes the whole activity stack; false ends the screen with a failure message.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.ActivityStack;

/**
 * 类名: WeiBoLoginResultCallback
 * 说明: 登录结果处理
 */
class WeiBoLoginResultCallback implements BaseAsyncTask.OnFinished {

    final WeiBoLoginActivity activity;

    WeiBoLoginResultCallback(WeiBoLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(Object obj) {
        Boolean result = (Boolean) obj;
        // A null result would fail when unboxed here, so the task must deliver a Boolean.
        if (result) {
            //保存登录的方式
            LoginType.setLoginType(LoginType.WEIBO);
            //启动主窗口
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            //退出Activity栈
            ActivityStack.getInstance().finishAll();
        } else {
            //提示登录失败
            activity.finishWithMessage(R.string.wei_bo_login_failed);
        }
    }
}
