/*
 * Fetches one page of reviews for a video fixed at construction and reports the raw ListResult
 * through mOnTaskFinished. A failure also shows a toast from failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class GetReviewListTask extends BaseTask<String, Void, Boolean> {

	private Long videoId;
	private int page;
	/**
	 * Written in doInBackground and read in onPostExecute. It stays null if the request returned
	 * nothing.
	 */
	private ListResult result;

	public GetReviewListTask(Context context, Long videoId, int page) {
		super(context);
		this.videoId = videoId;
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		// The video id and page come from the constructor, and the String params given to execute
		// are not read.
		result = ApiClient.listVideoReviews(videoId, page);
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
				CommonUtils.showToast(mContext, failureMessage(this.result));
			}
		}
	}
}
