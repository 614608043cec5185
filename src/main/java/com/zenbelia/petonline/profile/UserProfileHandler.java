/*
 * Starts the current-user load once a current user id exists, re-posting its 4660 message every
 * 100 ms until the id becomes non-zero.
 */
package com.zenbelia.petonline.profile;

import android.os.Handler;
import android.os.Message;

import com.zenbelia.petonline.task.GetUserTask;
import com.zenbelia.petonline.util.CommonUtils;

class UserProfileHandler extends Handler {
	final UserProfileFragment fragment;

	UserProfileHandler(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 4660: // request for the current user
			if (0 != CommonUtils.getCurrentUserId()) {
				// The task is kept on the fragment so onDestroy can cancel it.
				fragment.loadMeTask = new GetUserTask(fragment.getActivity(),
						 new MeLoadedCallback(this));
				fragment.loadMeTask.execute(CommonUtils
						.getCurrentUserId());
			} else {
				sendEmptyMessageDelayed(4660, 100);
			}
			break;
		}
	}
}
