/*
 * Dispatches comment-row actions posted to the video page's handler. What 10 enters reply mode for
 * the comment at the position in msg.obj, 11 opens the profile for the adapter item at that
 * position, and 12 starts a server delete whose callback removes the row. Every case reads msg.obj
 * as an Integer list position.
 */
package com.zenbelia.petonline.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.DelCommentTask;
import com.zenbelia.petonline.util.CommonUtils;

class CommentHandler extends Handler {
	final PetVideoActivity activity;

	CommentHandler(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		// reply to a comment
		if (10 == msg.what) {
			if (AUser.isMeInvalidUser()) {
				CommonUtils.promptLoginOrNetworkError(activity);
			} else {
				activity.replyMode = true;
				// SendReplyCallback later reads the reply target's name from comments at this
				// stored index.
				activity.replyPosition = (Integer) msg.obj;
				activity.commentInput.setHint("回复 "
						+ activity.comments.get(activity.replyPosition)
								.getName());

				PetVideoActivity.toggleSoftInput(activity, true);
			}
		// open the commenter's profile
		} else if (11 == msg.what) {
			Message2 message = (Message2) activity.commentAdapter
					.getItem((Integer) msg.obj);
			activity.openUserProfile(message.getReplyToId(), false, true);
		// delete a comment
		} else if (12 == msg.what) {
			// The position is fixed here and handed to the callback, which removes that index only
			// after the delete task succeeds.
			final int position = (Integer) msg.obj;

			Long commentId = activity.comments.get(position).getId();
			DelCommentTask task = new DelCommentTask(activity, commentId);
			task.setOnTaskFinished(new DeleteCommentCallback(this, position));
			task.execute();
		}
	}

}
