/*
 * Posts a reply to a video comment. It builds a Review whose parent review, addressed user and
 * video are stubs carrying only ids, and sends it through addReview. The outcome goes to
 * mOnTaskFinished with the raw ObjectResult, and a failure also shows a toast from failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class ReplyCommenterTask extends BaseTask<String, Void, Boolean> {

	private String content;
	private Long videoId;
	/**
	 * commenterId is set as the reply's addressed user and commentId as the parent review id. Both
	 * are package-private, unlike the other fields.
	 */
	long commenterId;
	long commentId;
	private ObjectResult result;

	public ReplyCommenterTask(Context context, Long videoId, String content, long commenterId, long commentId) {
		super(context);
		this.videoId = videoId;
		this.content = content;
		this.commenterId = commenterId;
		this.commentId = commentId;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		Review review = new Review();
		review.setContent(content);
		// The parent, user and video objects carry only ids, so only those identifiers of the
		// linked records go into the request.
		Review parentReview = new Review();
		parentReview.setReviewId(commentId);
		review.setReview(parentReview);
		User toUser = new User();
		toUser.setUserId(commenterId);
		review.setUserByToUserId(toUser);
		Video video = new Video();
		video.setVideoId(videoId);
		review.setVideo(video);

		result = ApiClient.addReview(review);

		// The status check is case-sensitive.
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
