/*
 * Moves the seek bar to the video's current position every two seconds while playing stays true.
 */
package com.zenbelia.petonline.activity;

/**
 * 视频播放过程中,线程,判断播放位置
 */
class VideoProgressThread extends Thread {
	
	final PetVideoActivity activity;

	VideoProgressThread(PetVideoActivity activity) {
		this.activity = activity;
	}

	public void run() {
		try {
			// The flag is set before the loop; completion and error listeners clear it to end the
			// thread.
			this.activity.playing = true;
				while (this.activity.playing) {
					int i = this.activity.videoView
							.getCurrentPosition();
					this.activity.seekBar.setProgress(i);
					sleep(2000L);
				}
		} catch (Exception e){
			e.printStackTrace();
		}
	}
}
