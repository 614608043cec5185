/*
 * Lists tracks for the id in params[0] with ApiClient.listTracks, always passing 1 as the second
 * argument. The unchecked ListResult goes to OnFinished.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class DevTrackTask extends BaseAsyncTask<Long, Void, ListResult> {

	public DevTrackTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}
	
	@Override
	protected ListResult doInBackground(Long... params) {
		return ApiClient.listTracks(params[0], 1);
	}

}
