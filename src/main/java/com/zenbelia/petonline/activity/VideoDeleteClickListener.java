/*
 * Deletes the long-pressed video: it reads the video at the stored position, starts a
 * DeleteVideoTask whose DeleteVideoCallback reports the outcome, and closes the popup.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.task.DeleteVideoTask;

class VideoDeleteClickListener implements View.OnClickListener
{
	final PetItemLongClickListener longClickListener;
	/**
	 * Captured at long-press time; the popup is modal, so the list does not change under it first.
	 */
	final int position;
	
	VideoDeleteClickListener(PetItemLongClickListener longClickListener,
			int position)
	{
		this.longClickListener = longClickListener;
		this.position = position;
	}
	
	@Override
	public void onClick(View v)
	{
		// The cast holds because the long-press listener never offers deletion on the action item.
		Video video = (Video)longClickListener.activity.videoAdapter.getItem(position);
		long videoId = video.getVideoId();
		
		new DeleteVideoTask(longClickListener.activity,
				new DeleteVideoCallback(this)).execute(videoId);
		// Dismissing fires PopupDismissListener, which restores the alpha and clears popupWindow,
		// so this is the last use of the field here.
		longClickListener.activity.popupWindow.dismiss();
	}
}
