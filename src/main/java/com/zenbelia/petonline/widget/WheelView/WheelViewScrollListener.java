/*
 * Applies scroller callbacks to the wheel view, reading and writing its isScrolling flag and
 * scrollOffset directly. Start marks scrolling and notifies; each step shifts the items; finish
 * notifies once and resets the offset to zero; justify scrolls back by the remaining offset.
 */
package com.zenbelia.petonline.widget.WheelView;

/**
 * 滚动监听
 */
class WheelViewScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    /**
     * 构造函数
     */
    WheelViewScrollListener(WheelView wv) {
        this.wheelView = wv;
    }

    @Override
    public void onStarted() {
        wheelView.isScrolling = true;
        wheelView.notifyScrollingStarted();
    }

    @Override
    public void onScroll(int distance) {
        wheelView.shiftItems(distance); // 偏移项目

        // The offset is clamped to plus or minus the view height and the scroller is stopped; with
        // a height of 200, an offset of 250 becomes 200.
        int height = wheelView.getHeight();
        if (wheelView.scrollOffset > height) {
            wheelView.scrollOffset = height;
            wheelView.scroller.stopScrolling();
        } else if (wheelView.scrollOffset < -height) {
            wheelView.scrollOffset = -height;
            wheelView.scroller.stopScrolling();
        }
    }

    @Override
    public void onFinished() {
        if (wheelView.isScrolling) {
            wheelView.notifyScrollingFinished();
            wheelView.isScrolling = false;
        }

        wheelView.scrollOffset = 0;
        wheelView.invalidate();
    }

    @Override
    public void onJustify() {
        if (Math.abs(wheelView.scrollOffset) > 1) {
            wheelView.scroller.scroll(wheelView.scrollOffset, 0);
        }
    }
}
