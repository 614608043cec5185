/*
 * doInBackground chooses one of three list calls by videoType and keeps the reply in a field.
 * onPostExecute then passes that reply to onSucc or onFail. page goes to the API unchanged.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

/**
 * Lists one page of videos. videoType picks the feed: 0 is recommended, 1 is all, 2 is fans.
 */
public class GetVideoListTask extends BaseTask<String, Void, Boolean> {

	private int page;
	private int videoType;
	/**
	 * This field is written on the background thread and read in onPostExecute, where AsyncTask
	 * makes the write visible. The Boolean parameter shadows it there, so the code uses
	 * this.result.
	 */
	private ListResult result;

	public GetVideoListTask(Context context, int page, int videoType) {
		super(context);
		this.page = page;
		this.videoType = videoType;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Boolean doInBackground(String... params) {
		if (videoType == 0) {
			result = ApiClient.listRecommendedVideos(page);
		} else if (videoType == 1) {
			result = ApiClient.listAllVideos(page);
		} else if (videoType == 2) {
			result = ApiClient.listFansVideos(page);
		}
		// Another videoType or no reply leaves no result, which is a failure.
		if (result == null)
			return false;
		// Success means an exact, case-sensitive "ok" status.
		return result.getStatus().equals("ok");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// The listener gets the whole ListResult, not just the list.
		if (mOnTaskFinished != null) {
			if (result) {
				mOnTaskFinished.onSucc(this.result);
			} else {
				// onFail may receive null when videoType was unknown or no reply came.
				mOnTaskFinished.onFail(this.result);
			}
		}
	}
}
