/*
 * Completes a follow or unfollow request. A true result flips the fragment's isFollowed flag and
 * redraws the button; a null or false result leaves the flag as it was and shows a follow-failed
 * toast.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class FanTaskCallback implements BaseAsyncTask.OnFinished {

	final UserClickListener owner;

	FanTaskCallback(UserClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(Object result) {
		if (result != null && (Boolean) result) {
			// 切换follow状态
			owner.fragment.isFollowed = !owner.fragment.isFollowed;
			owner.fragment.updateFollowButton();
		} else {
			CommonUtils.showToast(owner.fragment.getActivity(),
					R.string.follow_fail);
		}
	}
}
