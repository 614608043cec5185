/*
 * Handles the result of a video delete task. On success it broadcasts the video-deleted action,
 * which ActionReceiver handles by reloading page 1 of the videos. On failure it shows a
 * delete-failed toast.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class DeleteVideoCallback implements BaseAsyncTask.OnFinished {

	final DeleteVideoClickListener owner;

	DeleteVideoCallback(DeleteVideoClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(Object result) {
		Boolean stat = (Boolean) result;
		// A fragment that has left its screen has nothing to tell.
		if (owner.owner.fragment.getActivity() == null)
			return;
		// A null result counts as a failure, the same as false.
		if (stat != null && stat) {
			Intent intent = new Intent("com.zenbelia.petonline.del_video_action");
			owner.owner.fragment.getActivity().sendBroadcast(intent);
		} else {
			CommonUtils.showToast(owner.owner.fragment.getActivity(),
					R.string.delete_fail);
		}
	}
}
