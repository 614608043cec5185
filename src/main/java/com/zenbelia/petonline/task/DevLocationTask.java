/*
 * Fetches the latest entry via ApiClient.getVideoTrackLatest for the id in params[0] and hands the
 * unchecked ObjectResult to OnFinished, leaving status checks to the listener.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class DevLocationTask extends BaseAsyncTask<Long, Void, ObjectResult> {
	
	public DevLocationTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}
	@Override
	protected ObjectResult doInBackground(Long... params) {
		return ApiClient.getVideoTrackLatest(params[0]);
	}

}
