/*
 * Asks the server whether the session is logged in and returns checkLoggedIn's answer as the task
 * result; no parameters are used.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;

public class LoginTask extends BaseAsyncTask<Void, Void, Boolean> {
	
	public LoginTask(Context context) {
		super(context);
	}
	
	public LoginTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return ApiClient.checkLoggedIn();
	}
}
