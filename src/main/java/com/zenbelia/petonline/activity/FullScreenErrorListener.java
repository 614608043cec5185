package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;

/**
 * On a playback error, marks playback as not started, and calls playVideo(0) when the player died.
 */
class FullScreenErrorListener implements MediaPlayer.OnErrorListener {
    final FullScreenPlayActivity activity;

    FullScreenErrorListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Only a player that died is started again; a video that cannot play is not retried.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED)
            activity.playVideo(0);
        // 播放错误
        activity.started = false;

        // Returning false makes MediaPlayer also call the completion listener.
        return false;
    }
}
