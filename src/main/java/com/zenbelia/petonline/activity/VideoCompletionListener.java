/*
 * Resets the player screen when a video reaches its end.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.zenbelia.petonline.R;

/**
 * 视频播放完成监听
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final PetVideoActivity activity;

	VideoCompletionListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// Clearing playing ends the VideoProgressThread loop at its next check. Then the play icon
		// returns, the replay view appears and the control bar hides.
		this.activity.playing = false;
		this.activity.playButton
				.setImageResource(R.drawable.pet_home_play);
		this.activity.replayView.setVisibility(View.VISIBLE);
		this.activity.controlBar.setVisibility(View.GONE);
	}
}
