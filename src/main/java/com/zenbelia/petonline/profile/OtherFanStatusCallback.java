/*
 * Applies a follow-status check result like the fragment's own callback, but reaches the fragment
 * through the other-user callback that started the check.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class OtherFanStatusCallback implements OnFinished {
	final OtherUserLoadedCallback callback;

	OtherFanStatusCallback(OtherUserLoadedCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onFinished(Object retObj) {
		Boolean fanStatus = (Boolean) retObj;
		callback.fragment.followButton.setEnabled(true);
		// A null result leaves isFollowed and fanStatusLoaded unchanged, so getFollowState keeps
		// reporting null.
		if (null == fanStatus) {
			return;
		}

		callback.fragment.isFollowed = fanStatus.booleanValue();
		callback.fragment.fanStatusLoaded = true;
		callback.fragment.updateFollowButton();
	}
}
