/*
 * Background loop that copies the video's current position into the seek bar every 500 ms while
 * the activity's started flag is true.
 */
package com.zenbelia.petonline.activity;

class ProgressUpdateThread extends Thread {
    final FullScreenPlayActivity activity;

    ProgressUpdateThread(FullScreenPlayActivity fullScreenPlayActivity) {
        this.activity = fullScreenPlayActivity;
    }

    @Override
    public void run() {
        try
        {
            activity.started = true;
            // Setting started to false, as the error listener does, ends the loop within about
            // half a second.
            while (activity.started)
            {
                int value = activity.videoView.getCurrentPosition();
                activity.progressSeekBar.setProgress(value);
                Thread.sleep(500);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
