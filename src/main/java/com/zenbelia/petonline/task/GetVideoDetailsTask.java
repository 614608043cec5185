/*
 * Makes the same getVideoDetail request with the BaseTask pattern: the video id comes from the
 * constructor and the raw ObjectResult goes to mOnTaskFinished. Unlike the other BaseTask
 * subclasses here, it shows no toast on failure.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class GetVideoDetailsTask extends BaseTask<String, Void, Boolean> {

	private ObjectResult result;
	private Long videoId;

	public GetVideoDetailsTask(Context context, Long videoId) {
		super(context);
		this.videoId = videoId;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		result = ApiClient.getVideoDetail(videoId);
		// The status match is case-sensitive.
		return result != null && result.getStatus().equals("ok");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (mOnTaskFinished != null) {
			if (result) {
				mOnTaskFinished.onSucc(this.result);
			} else {
				mOnTaskFinished.onFail(this.result);
			}
		}
	}
}
