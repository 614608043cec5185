/*
 * Starts the video from position 0 when the dialog is clicked.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

/**
 * 对话框点击后播放影片
 */
class VideoDialogClickListener implements DialogInterface.OnClickListener {
	final PetVideoActivity activity;

	VideoDialogClickListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The button index is ignored, so any button this is attached to starts playback from the
		// start.
		this.activity.playVideo(0);
	}
}
