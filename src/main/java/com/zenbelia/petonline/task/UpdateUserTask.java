/*
 * Fetches brief user data for the id in params[0] and returns the ObjectResult unchanged. There is
 * no status check, so callers receive null or non-"ok" responses as they are.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class UpdateUserTask extends
		BaseAsyncTask<Long, Void, ObjectResult> {

	public UpdateUserTask(Context context) {
		super(context);
	}

	public UpdateUserTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	@Override
	protected ObjectResult doInBackground(Long... params) {
		return ApiClient.getUserBrief(params[0]);
	}
}
