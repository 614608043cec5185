// Stand-in for the QQ Connect SDK (com.tencent.tauth), a sign-in service that is not rebuilt. A
// login is answered on the main thread as the user's choice in QQ would be: by default the login
// completes with a newly generated openid and access token; a test may set answer to ANSWER_CANCEL
// or ANSWER_ERROR instead.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

public class Tencent {

	public static final int ANSWER_COMPLETE = 0;
	public static final int ANSWER_CANCEL = 1;
	public static final int ANSWER_ERROR = 2;

	public static int answer = ANSWER_COMPLETE;

	private String accessToken;
	private String openId;
	private long expiresAt;

	/**
	 * appId and context are ignored; QQ Connect binds the instance to that app id.
	 */
	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
	}

	/**
	 * scope and activity go unused and nothing opens; QQ Connect's login shows QQ's authorisation
	 * screen and answers through the activity result.
	 */
	public void login(Activity activity, String scope, final IUiListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (answer == ANSWER_CANCEL) {
					listener.onCancel();
				} else if (answer == ANSWER_ERROR) {
					listener.onError(new UiError());
				} else {
					try {
						JSONObject json = new JSONObject();
						json.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
						json.put("access_token", UUID.randomUUID().toString().replace("-", ""));
						json.put("expires_in", "3600");
						listener.onComplete(json);
					} catch (Exception e) {
						listener.onError(new UiError());
					}
				}
			}
		});
	}

	public void logout(Context context) {
		accessToken = null;
		openId = null;
	}

	public void setAccessToken(String token, String expiresIn) {
		accessToken = token;
		expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/** The login answers its listener directly, so there is no activity result to hand on. */
	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return false;
	}
}
