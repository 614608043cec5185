/*
 * Loads one page of notices in the background and returns the ListResult. It returns null when the
 * call gives nothing or the status is not "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class GetOfficialTask extends BaseAsyncTask<Integer, Void, ListResult> {

	public GetOfficialTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetOfficialTask(Context context) {
		super(context);
	}

	@Override
	protected ListResult doInBackground(Integer... params) {
		// params[0] and params[1] are passed to listNotices in the same order, so callers must
		// supply both.
		ListResult result = ApiClient.listNotices(params[0], params[1]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		return result;
	}
}
