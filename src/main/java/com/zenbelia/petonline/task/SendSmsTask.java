/*
 * Requests an SMS code for params[0] and reduces the outcome to a Boolean. The result is true only
 * when a response came back with status "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class SendSmsTask extends BaseAsyncTask<String, Void, Boolean> {

	public SendSmsTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public SendSmsTask(Context context) {
		super(context);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		StatusResult result = ApiClient.sendSmsCode(params[0]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return false;
		return true;
	}
}
