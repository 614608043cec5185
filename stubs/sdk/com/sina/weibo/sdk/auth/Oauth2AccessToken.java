// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: the access token an
// authorisation returns, read from its answer's values.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {

	private String uid;
	private String token;
	/**
	 * Never set here, so getPhoneNum gives null; the Weibo SDK reads phone_num from the answer.
	 */
	private String phoneNum;
	private long expiresTime;

	public static Oauth2AccessToken parseAccessToken(Bundle values) {
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.uid = values.getString("uid");
		t.token = values.getString("access_token");
		String expiresIn = values.getString("expires_in");
		t.expiresTime = TextUtils.isEmpty(expiresIn) ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
		return t;
	}

	public boolean isSessionValid() {
		return !TextUtils.isEmpty(token) && System.currentTimeMillis() < expiresTime;
	}

	public String getUid() {
		return uid;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getToken() {
		return token;
	}
}
