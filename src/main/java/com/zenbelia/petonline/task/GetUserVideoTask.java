/*
 * Loads one page of videos for a user and returns the ListResult. It returns null when the
 * response is missing or its status is not "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class GetUserVideoTask extends BaseAsyncTask<Long, Void, ListResult> {

	public GetUserVideoTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetUserVideoTask(Context context) {
		super(context);
	}

	@Override
	protected ListResult doInBackground(Long... params) {
		// params[0] is the user id and params[1] is narrowed to int as the page. The fixed value
		// 21 is passed as the third argument.
		ListResult result = ApiClient.listVideosByUser(params[0], (int) params[1].longValue(), 21);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok")) {
			return null;
		}
		return result;
	}
}
