/*
 * Seeks the full-screen video when the user lets go of the seek bar. The progress value is a
 * millisecond position because the bar's maximum is the video duration.
 */
package com.zenbelia.petonline.activity;

import android.widget.SeekBar;

//全屏播放进度
class FullScreenSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FullScreenPlayActivity activity;

    FullScreenSeekBarListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

        int value = seekBar.getProgress();
        if (activity.videoView != null) {
            // Seeking happens only while the video plays; a drag made while paused leaves the
            // video where it was.
            if (activity.videoView.isPlaying()) {
                activity.videoView.seekTo(value);
            }
        }
    }
}
