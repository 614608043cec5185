/*
 * Readies the screen once the video is prepared: the loading view hides and the video view's
 * background is removed.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;
import android.view.View;

/**
 * Video准备监听
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final PetVideoActivity activity;

	VideoPreparedListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		this.activity.loadingView.setVisibility(View.GONE);
		this.activity.videoView.setBackgroundDrawable(null);
		// The seek bar range becomes the duration in milliseconds, so its progress equals the
		// playback position.
		this.activity.seekBar
				.setMax(this.activity.videoView.getDuration());
	}
}
