/*
 * Shows a newly posted comment at once. It builds a Message2 from the signed-in user's data and
 * the text in activity.commentContent, sets the id returned by the server, and inserts the row at
 * the top of the list.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.OnTaskFinished;


class SendCommentCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	SendCommentCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object data) {
		Message2 comment = new Message2();
		comment.setName(activity.userNickname);
		AUser user = AUser.getMe();
		comment.setSex(user.getSex());
		// A comment just posted belongs to the current user, so it is always deletable.
		comment.setDeletable(true);
		comment.setReplyToId(user.getUserId());
		comment.setId(((ObjectResult<Long>) data).getResult());

		// The time label is fixed to the "just now" text rather than derived from a server
		// timestamp.
		comment.setTime("刚刚");
		comment.setContent(activity.commentContent);
		comment.setPortraitUrl(user.getPortraitUrl());

		activity.comments.add(0, comment);
		activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(Object result) {

	}

}
