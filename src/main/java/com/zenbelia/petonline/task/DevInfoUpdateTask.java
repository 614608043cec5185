/*
 * Fetches device data with ApiClient.getDev for params[0] parsed as a long and hands the unchecked
 * ObjectResult to OnFinished. A non-numeric id throws NumberFormatException.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class DevInfoUpdateTask extends BaseAsyncTask<String, Void, ObjectResult> {

	
	public DevInfoUpdateTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}
	
	@Override
	protected ObjectResult doInBackground(String... params) {
		return ApiClient.getDev(Long.parseLong(params[0]));
	}

}
