/*
 * Runs once the video is ready: it hides the loading bar, enables the play button, and sets the
 * seek bar's maximum to the video duration in milliseconds.
 */
package com.zenbelia.petonline.activity;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

class FullScreenPreparedListener implements MediaPlayer.OnPreparedListener {
    final FullScreenPlayActivity activity;

    FullScreenPreparedListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.loadingBar.setVisibility(View.GONE);
        activity.playButton.setEnabled(true);

        Log.e("xyz", activity.videoView.getDuration() + "");
        // After this, progress values are millisecond positions, the same unit
        // ProgressUpdateThread writes.
        activity.progressSeekBar.setMax(activity.videoView.getDuration());
    }
}
