/*
 * Drives one frame of the scroller animation per message. It advances the flinger, reports the Y
 * change since the previous frame to the scroll listener, and resends the same message until the
 * flinger ends. After that, message 0 finishes scrolling and any other value justifies.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.os.Handler;
import android.os.Message;

/**
 * 滚动处理器
 */
class ScrollHandler extends Handler {
    final WheelScroller scroller;

    ScrollHandler(WheelScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public void handleMessage(Message msg) {
        scroller.flinger.computeScrollOffset();
        int currY = scroller.flinger.getCurrY();
        // The delta is old minus new, so a flinger that moves from Y 0 to 30 reports -30.
        int delta = scroller.lastScrollY - currY;
        scroller.lastScrollY = currY;
        if (delta != 0) {
            scroller.listener.onScroll(delta);
        }

        // 滚动是否完成？
        if (Math.abs(currY - scroller.flinger.getFinalY()) < 1) {
            currY = scroller.flinger.getFinalY();
            scroller.flinger.forceFinished(true); // 强制完成
        }
        if (!scroller.flinger.isFinished()) {
            scroller.handler.sendEmptyMessage(msg.what); // 立即重发消息以继续滚动
        } else if (msg.what == 0) {
            scroller.finishScrolling();
        } else {
            scroller.justify();
        }
    }
}
