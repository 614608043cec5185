package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;

/**
 * On a playback error, calls playVideo(0) and marks playback as not started.
 */
class FullScreenErrorListener implements MediaPlayer.OnErrorListener {
    final FullScreenPlayActivity activity;

    FullScreenErrorListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        activity.playVideo(0);
        // 播放错误
        activity.started = false;

        // Returning false makes MediaPlayer also call the completion listener.
        return false;
    }
}
