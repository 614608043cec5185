package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;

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
		// 701 and 702 are buffering start and end; 0 is VISIBLE and 8 is GONE. Returning true
		// marks the info as handled.
		if (what == 701)
			activity.loadingView.setVisibility(0);
		else if ((what == 702) && (mp.isPlaying()))
			activity.loadingView.setVisibility(8);
		return true;
	}
}
