/*
 * Seeks the video to the point where the user releases the seek bar.
 */
package com.zenbelia.petonline.activity;

import android.widget.SeekBar;

/**
 * 拖动进度条后跳转播放位置
 */
class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PetVideoActivity activity;

	VideoSeekListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Progress is in milliseconds because VideoPreparedListener sets the maximum to the
		// duration. A release while the video is not playing is ignored.
		int st = seekBar.getProgress();
		if ((this.activity.videoView != null) && (this.activity.videoView.isPlaying()))
			this.activity.videoView.seekTo(st);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}
}
