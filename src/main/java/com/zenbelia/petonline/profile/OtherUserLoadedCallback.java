/*
 * Receives another user's record, stores it on the fragment and as the shared "other" user, then
 * rebinds the profile, optionally starts a follow-status check and loads the first video page.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.task.CheckFanTask;

class OtherUserLoadedCallback implements OnFinished {
	final UserProfileFragment fragment;

	OtherUserLoadedCallback(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFinished(Object retObj) {
		fragment.user = (AUser) retObj;
		// Stored even when null, so a failed load also clears the shared other user.
		AUser.setOther(fragment.user);

		if (null != fragment.user) {
			fragment.bindUserInfo();
			fragment.refreshPetList();

			if (fragment.checkFanEnabled) { // get follow button's state
				new CheckFanTask(fragment.getActivity(),
					new OtherFanStatusCallback(this))
					.execute(fragment.userId);
			}

			fragment.loadVideos(1);
		}
	}
}
