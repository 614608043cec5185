/*
 * Deletes the video at a stored list position when the popup's delete button is tapped, running
 * DeleteVideoTask with DeleteVideoCallback.
 */
package com.zenbelia.petonline.profile;

import android.view.View;

import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.task.DeleteVideoTask;

class DeleteVideoClickListener implements View.OnClickListener {

	final VideoItemLongClickListener owner;
	final int position;
	DeleteVideoClickListener(VideoItemLongClickListener owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		long videoId = ((Video) owner.fragment.photoAdapter.getItem(position)).getVideoId();
		DeleteVideoTask task = new DeleteVideoTask(owner.fragment.getActivity(),
				new DeleteVideoCallback(this));
		task.execute(videoId);

		// The popup closes at once, without waiting for the task. Dismissing it runs
		// PopupDismissListener, which restores the window alpha and clears popupWindow.
		owner.fragment.popupWindow.dismiss();
	}

}
