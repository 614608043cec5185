/*
 * Calls listUnfocusedUsers in the background with params[0] and params[1] parsed as an int. It
 * returns the ListResult, or null when the response is missing or not "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class SearchUserTask extends BaseAsyncTask<String, Void, ListResult> {

	public SearchUserTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public SearchUserTask(Context context) {
		super(context);
	}

	@Override
	protected ListResult doInBackground(String... params) {
		// params[1] must be a decimal integer string; for example "2" becomes 2, and text such as
		// "a" throws NumberFormatException.
		ListResult result = ApiClient.listUnfocusedUsers(params[0], Integer.parseInt(params[1]));
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		return result;
	}
}
