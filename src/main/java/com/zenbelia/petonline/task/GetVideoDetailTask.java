/*
 * Fetches the detail of one video by id in the background. It returns the payload as VideoDetail,
 * or null when the call fails or the status is not "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.server.controller.data.result.VideoDetail;

public class GetVideoDetailTask extends
		BaseAsyncTask<Long, Void, VideoDetail> {

	public GetVideoDetailTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetVideoDetailTask(Context context) {
		super(context);
	}

	@Override
	protected VideoDetail doInBackground(Long... params) {
		ObjectResult result = ApiClient.getVideoDetail(params[0]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		// The cast expects the payload to be a VideoDetail; any other type throws
		// ClassCastException.
		return (VideoDetail) result.getResult();
	}

}
