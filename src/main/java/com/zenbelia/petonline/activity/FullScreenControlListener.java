/*
 * Handles the play and close buttons of the full-screen player by view id. Play toggles: a playing
 * video is paused and autoPlay is cleared. Otherwise autoPlay decides between reloading through
 * playVideo(0) and resuming the paused VideoView.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.R;

class FullScreenControlListener implements View.OnClickListener {
    final FullScreenPlayActivity activity;

    FullScreenControlListener(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
        case R.id.button_play:
            if (activity.videoView.isPlaying())
            {
                activity.videoView.pause();
                // Cleared so that the next press resumes from the paused spot instead of going
                // through playVideo(0).
                activity.autoPlay = false;
                activity.playButton.setImageResource(R.drawable.btn_play_start);
            }
            else
            {
                if (activity.autoPlay) {
                    activity.playVideo(0);
                } else {
                    activity.videoView.start();
                    // 标记播放开始
                    activity.started = true;
                    activity.playButton
                            .setImageResource(R.drawable.btn_play_pause);
                }
            }
            break;
        case R.id.close:
            activity.finish();
            break;
        default:
            break;
        }
    }
}
