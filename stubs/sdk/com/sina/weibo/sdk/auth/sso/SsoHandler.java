// Stand-in for the Weibo SDK (com.sina.weibo.sdk), a sign-in service that is not rebuilt. Web
// authorisation is answered on the main thread as the user's choice on Weibo's page would be: by
// default it completes with a newly generated uid and access token; a test may set answer to
// ANSWER_CANCEL instead.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.Random;
import java.util.UUID;

public class SsoHandler {

	public static final int ANSWER_COMPLETE = 0;
	public static final int ANSWER_CANCEL = 1;

	public static int answer = ANSWER_COMPLETE;

	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/**
	 * No page opens and the constructor's arguments go unused; the Weibo SDK's authorizeWeb shows
	 * Weibo's sign-in page in a web dialog.
	 */
	public void authorizeWeb(final WeiboAuthListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (answer == ANSWER_CANCEL) {
					listener.onCancel();
					return;
				}
				Bundle values = new Bundle();
				values.putString("uid", String.valueOf(1000000000L + new Random().nextInt(1000000000)));
				values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
				values.putString("expires_in", "3600");
				listener.onComplete(values);
			}
		});
	}
}
