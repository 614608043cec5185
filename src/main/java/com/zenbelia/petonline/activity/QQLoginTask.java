/*
 * Binds a QQ login to the app account on a background thread and hands the Boolean outcome to the
 * OnFinished callback given at construction.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class QQLoginTask extends BaseAsyncTask {

	final QQLoginActivity activity;

	@Override
	protected Object doInBackground(Object... params) {
		return bindQQAccount((String[])params);
	}

	public QQLoginTask(QQLoginActivity activity, Context context,
			OnFinished finished) {
		super(context, finished);
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	protected Boolean bindQQAccount(String... params) {
		String token = params[0];
		String openId = params[1];
		Long expireTime = Long.parseLong(params[2]);

		ObjectResult<Object> result = ApiClient.loginQq(token, openId,
				expireTime);
		// Success needs a reply whose status equals "ok" ignoring case, so "OK" passes; a null
		// reply counts as failure.
		if (result == null || !result.getStatus().equalsIgnoreCase("ok")) {
			return false;
		}
		return true;
	}
}
