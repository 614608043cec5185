/*
 * Shows the loading view while the player buffers and hides it when buffering ends.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;
import android.view.View;

/**
 * 宠物影片播放信息监听
 */
class VideoInfoListener implements MediaPlayer.OnInfoListener {
	
	final PetVideoActivity activity;
	
	VideoInfoListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
			activity.loadingView.setVisibility(View.VISIBLE);
		else if ((what == MediaPlayer.MEDIA_INFO_BUFFERING_END) && (mp.isPlaying()))
			activity.loadingView.setVisibility(View.GONE);
		// Returning true marks every info event as handled.
		return true;
	}
}
