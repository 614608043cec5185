/*
 * Removes a deleted comment's row from the video page's list once the server delete succeeds; a
 * failure leaves the list unchanged.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.task.OnTaskFinished;

class DeleteCommentCallback implements OnTaskFinished {
	final CommentHandler handler;
	/**
	 * This is the index into activity.comments captured when the delete was requested.
	 */
	final int position;

	DeleteCommentCallback(CommentHandler handler, int position) {
		this.handler = handler;
		this.position = position;
	}

	@Override
	public void onSucc(Object result) {
		handler.activity.comments.remove(position);
		handler.activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(Object result) {
	}
}
