/*
 * When the video reaches its end, re-enables the full-screen player's play button so the user can
 * start playback again.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;

class FullScreenCompletionListener implements MediaPlayer.OnCompletionListener {
    final FullScreenPlayActivity activity;

    FullScreenCompletionListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // 通知主界面可以进行播放操作
        activity.playButton.setEnabled(true);
    }
}
