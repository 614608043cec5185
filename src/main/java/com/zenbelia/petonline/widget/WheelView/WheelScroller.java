/*
 * Turns scroll requests into onScroll distances for the listener. scroll starts the Scroller and
 * the message loop in ScrollHandler, and finishScrolling or justify ends the run. The scrolling
 * flag makes onStarted and onFinished each go out once per run.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.content.Context;
import android.os.Handler;
import android.widget.Scroller;

/**
 * Drives a wheel's scrolling: flings and programmatic scrolls run on a Scroller whose steps the
 * ScrollHandler hands to the listener; a fling ends in justify, which lines the wheel up on an
 * item.
 */
public class WheelScroller {

    /**
     * Default length in milliseconds of a scroll started with time 0.
     */
    private static final int SCROLLING_DURATION = 400;

    public interface ScrollingListener {
        void onStarted();

        void onScroll(int distance);

        void onFinished();

        void onJustify();
    }

    /**
     * The Scroller position already reported. It is reset to 0 with each new scroll, because the
     * Scroller starts from 0 too.
     */
    int lastScrollY;
    Scroller flinger;
    ScrollingListener listener;
    Handler handler;
    private boolean scrolling;

    public WheelScroller(Context context, ScrollingListener listener) {
        this.flinger = new Scroller(context);
        this.listener = listener;
        this.handler = new ScrollHandler(this);
    }

    /** Runs the handler loop; what 0 ends in finishScrolling, any other what in justify. */
    void startHandler(int what) {
        // Both message kinds are dropped first, whichever was pending, so only one loop runs.
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.sendEmptyMessage(what);
        if (!scrolling) {
            scrolling = true;
            listener.onStarted();
        }
    }

    public void scroll(int distance, int time) {
        flinger.forceFinished(true);
        lastScrollY = 0;
        // Scrolls along y only, from 0 by distance. scroll(120, 0) runs 120 px over 400 ms.
        flinger.startScroll(0, 0, 0, distance, time != 0 ? time : SCROLLING_DURATION);
        startHandler(0);
    }

    void justify() {
        listener.onJustify();
        finishScrolling();
    }

    void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            listener.onFinished();
        }
    }

    public void stopScrolling() {
        // Halts the Scroller only. It sends no listener call and leaves the scrolling flag as it
        // is.
        flinger.forceFinished(true);
    }
}
