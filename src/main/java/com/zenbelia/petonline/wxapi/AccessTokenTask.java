/*
 * Background task that exchanges a token URL's response for an app login. It downloads the text
 * through the activity, reads openid, access_token, refresh_token and expires_in from the JSON,
 * and passes them to ApiClient.loginWeixin. It returns true only when the result status is "ok",
 * ignoring case.
 */
package com.zenbelia.petonline.wxapi;

import android.content.Context;
import android.text.TextUtils;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask;

import org.json.JSONObject;

/**
 * 获取AccessToken任务信息
 */
class AccessTokenTask extends BaseAsyncTask {

	final WXEntryActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		return loginWithToken((String[]) params);
	}

	public AccessTokenTask(WXEntryActivity activity, Context context, OnFinished callback) {
		super(context, callback);
		this.activity = activity;
	}

	protected Boolean loginWithToken(String... params) {
		try {
			String jsonText = activity.downloadString(params[0]);
			// Cancellation is checked after the download and again before the login call, so a
			// task cancelled by onDestroy before that point returns false without logging in.
			if (isCancelled()) {
				return false;
			}
			if (TextUtils.isEmpty(jsonText)) {
				return false;
			}
			JSONObject jsonObject = new JSONObject(jsonText);
			String openId = jsonObject.getString("openid");
			String accessToken = jsonObject.getString("access_token");
			String refreshToken = jsonObject.getString("refresh_token");
			String expiredTime = jsonObject.getString("expires_in");
			if (isCancelled()) {
				return false;
			}
			ObjectResult result = ApiClient.loginWeixin(openId, accessToken,
					Long.parseLong(expiredTime), refreshToken);
            return result != null && result.getStatus().equalsIgnoreCase("ok");
		} catch (Exception e) {
			e.printStackTrace();
		}
        return false;
	}

}
