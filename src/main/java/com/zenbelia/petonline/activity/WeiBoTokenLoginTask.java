/*
 * Background task that logs in to the app with a Weibo OAuth token. The first parameter's access
 * token is sent to ApiClient.loginWeibo, and the task yields true only for a non-null result whose
 * status is "ok" in any case.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 类名: WeiBoTokenLoginTask
 * 说明: 登录应用程序任务
 */
class WeiBoTokenLoginTask extends BaseAsyncTask {

    final WeiBoLoginActivity activity;

    public WeiBoTokenLoginTask(WeiBoLoginActivity activity,
                               Context context,
                               OnFinished onFinishedCallback) {
        super(context, onFinishedCallback);
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return loginWithToken((Oauth2AccessToken[]) params);
    }

    protected Boolean loginWithToken(Oauth2AccessToken... params) {
        Oauth2AccessToken token = params[0];

        //获取用户的信息
        String userId = token.getUid();
        String tel = token.getPhoneNum();
        String accessToken = token.getToken();

        // Long.parseLong throws NumberFormatException if the uid is not a number, before any login
        // call is made.
        long tempUserId = Long.parseLong(userId);

        //执行登录操作
        ObjectResult loginResult = ApiClient.loginWeibo(accessToken);
        if (loginResult != null && loginResult.getStatus().equalsIgnoreCase("ok")) {
            return true;
        }

        return false;
    }
}
