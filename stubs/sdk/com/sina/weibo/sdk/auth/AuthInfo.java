// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which no registry serves: the app key, redirect
// URL and scope an authorisation asks for.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

	/**
	 * The arguments are dropped; the Weibo SDK's AuthInfo keeps them for authorisation.
	 */
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
	}
}
