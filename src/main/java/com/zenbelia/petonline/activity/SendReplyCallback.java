/*
 * Adds the user's just-sent reply as a new top row. It is built like a new comment but also names
 * the reply target, and its id comes from the server result.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.OnTaskFinished;


class SendReplyCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	SendReplyCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object data) {
		Message2 comment = new Message2();
		comment.setName(activity.userNickname);
		AUser user = AUser.getMe();
		comment.setSex(user.getSex());
		comment.setReplyToId(user.getUserId());
		comment.setDeletable(true);
		comment.setId(((ObjectResult<Long>) data).getResult());
		// The target's name comes from the row at replyPosition, the index stored by
		// CommentHandler when reply mode began.
		comment.setReplyTo(activity.comments.get(activity.replyPosition)
				.getName());
		comment.setTime("刚刚");
		comment.setContent(activity.commentContent);
		comment.setPortraitUrl(user.getPortraitUrl());

		// The reply is inserted at index 0 like new comments, so it appears at the top of the list
		// rather than under the comment it answers.
		activity.comments.add(0, comment);
		activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(Object result) {

	}

}
