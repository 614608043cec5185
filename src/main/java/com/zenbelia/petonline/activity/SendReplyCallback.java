package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.OnTaskFinished;

import java.text.SimpleDateFormat;

/**
 * Inserts the new reply at the top, built from local user data. Only its id comes from the server.
 */
class SendReplyCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	SendReplyCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object data) {
		Message2 comment2 = new Message2();
		comment2.setName(activity.userNickname);
		AUser user = AUser.getMe();
		comment2.setSex(user.getSex());
		comment2.setReplyToId(user.getUserId());
		comment2.setDeletable(true);
		comment2.setId(((ObjectResult<Long>) data).getResult());
		// Reads the reply target before the insert at index 0 shifts every row down by one.
		comment2.setReplyTo(activity.comments.get(activity.replyPosition)
				.getName());
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		comment2.setTime("刚刚");
		comment2.setContent(activity.commentContent);
		comment2.setPortraitUrl(user.getPortraitUrl());

		activity.comments.add(0, comment2);
		activity.commentAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFail(Object result) {

	}

}
