/*
 * Handles the profile's user button in three ways. When "me" is invalid, it prompts for login or
 * reports a network error. On another user's profile outside the main activity, it toggles
 * following through AddDelFanTask with FanTaskCallback. Otherwise it opens UserEditActivity, but
 * only when the profile user is valid.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.UserEditActivity;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.AddDelFanTask;
import com.zenbelia.petonline.util.CommonUtils;

@SuppressWarnings("deprecation")
class UserClickListener implements View.OnClickListener {

	final UserProfileFragment fragment;
	UserClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (AUser.isMeInvalidUser()) {
			CommonUtils.promptLoginOrNetworkError(fragment.getActivity());
		} else {
			if (!fragment.isInMainActivity() && !fragment.isSelf()) {
				AddDelFanTask addDelFanTask = new AddDelFanTask(
						fragment.getActivity(), new FanTaskCallback(this));
				addDelFanTask.execute(fragment.userId);
			} else {
				if(!AUser.isInvalidUser(fragment.user)) {
					Intent intent = new Intent(fragment.getActivity(), UserEditActivity.class);
					fragment.getActivity().startActivity(intent);
				}
			}
		}
	}

}
