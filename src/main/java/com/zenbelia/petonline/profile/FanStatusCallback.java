/*
 * Applies a follow-status check result to the profile fragment; the follow button is re-enabled
 * first, so a failed (null) check still leaves it usable.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class FanStatusCallback implements OnFinished {
	final UserProfileFragment fragment;

	FanStatusCallback(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished(Object retObj) {
		Boolean fanStatus = (Boolean) retObj;
		fragment.followButton.setEnabled(true);
		if (null == fanStatus) {
			return;
		}

		fragment.isFollowed = fanStatus.booleanValue();
		fragment.fanStatusLoaded = true;
		fragment.updateFollowButton();
	}
}
