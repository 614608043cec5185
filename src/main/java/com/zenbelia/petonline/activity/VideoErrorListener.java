/*
 * Reports a playback error with a toast and clears playing, which stops the progress thread loop.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;

import com.zenbelia.petonline.common.CommonUtils;

/**
 * Video错误监听
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {

	final PetVideoActivity activity;

	VideoErrorListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		CommonUtils.showToast(this.activity, "视频播放错误");
		this.activity.playing = false;

		// Returning false lets MediaPlayer go on to call its completion listener.
		return false;
	}
}
