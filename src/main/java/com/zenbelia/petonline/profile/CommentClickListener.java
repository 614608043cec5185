/*
 * Opens the comment list from MessageFragment for a valid user, hides the comment badge and
 * records the visit time; an invalid user gets the login-or-network prompt instead.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.CommentActivity;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PreferenceHelper;

import java.util.Date;

class CommentClickListener implements View.OnClickListener {
	
	final MessageFragment owner;

	CommentClickListener(MessageFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (!AUser.isMeInvalidUser()) {

			Intent intent = new Intent(owner.getActivity(), CommentActivity.class);
			owner.startActivity(intent);
			owner.commentBadge.setVisibility(View.INVISIBLE);
			
			// The saved time is read back by loadUnreadCounts and passed to GetNewMessageTask as
			// the comment time.
			PreferenceHelper.getInstance().putLong(owner.getActivity(), "new_comment_time", new Date().getTime());
		} else {
			CommonUtils.promptLoginOrNetworkError(owner.getActivity());
		}
	}
}
