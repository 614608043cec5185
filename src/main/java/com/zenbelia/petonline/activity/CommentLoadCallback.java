/*
 * Appends one page of reviews from a background load to CommentActivity's lists, then refreshes
 * its adapter. A null result leaves the lists and the page info untouched.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.List;

class CommentLoadCallback implements OnFinished {
	CommentLoadCallback(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		ListResult reviewListResult = (ListResult) result;
		if (reviewListResult != null){
			// Page info is replaced with each reply, while reviews are appended. Loading a further
			// page therefore extends the list instead of replacing it.
			activity.pageInfo = reviewListResult.getPageInfo();
			List<Review> reviews = (List<Review>) reviewListResult.getResult();
			// comments, commentUsers and commentVideos grow together, so index i in each refers to
			// the same review.
			for (Review review : reviews) {
				activity.comments.add(review);
				activity.commentUsers.add(new AUser(review.getUserByUserId()));
				activity.commentVideos.add(review.getVideo());
			}
			activity.commentAdapter.notifyDataSetChanged();
		}
	}

	final CommentActivity activity;
}
