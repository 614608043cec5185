/*
 * Turns a fling gesture into scroller motion: it resets the scroller's last Y to zero, starts its
 * flinger with the negated vertical velocity over an effectively unbounded Y range, and posts
 * message 0 so that ScrollHandler steps the animation.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 滚动手势监听
 */
class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final WheelScroller scroller;

    /**
     * 构造函数
     */
    ScrollGestureListener(WheelScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Returning true claims each scroll event without moving anything here.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        scroller.lastScrollY = 0;
        scroller.flinger.fling(0, scroller.lastScrollY, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        scroller.startHandler(0);
        return true;
    }
}
