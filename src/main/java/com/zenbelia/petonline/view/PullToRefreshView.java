/*
 * Touch handling has two stages. onInterceptTouchEvent watches the child's gestures and takes over
 * once a drag passes the touch slop towards an edge the child cannot scroll past; onTouchEvent
 * then fires a listener when the finger lifts. The refreshing flag blocks further requests until
 * either complete call clears it, whichever kind of refresh was running.
 */
package com.zenbelia.petonline.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one scrollable child. A pull down while the child is at its top asks the header listener
 * to refresh; a pull up while it is at its bottom asks the footer listener to load more. Both
 * listeners are called on the UI thread; the complete calls may come at any time.
 */
public class PullToRefreshView extends LinearLayout {

    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;
    private final int touchSlop;
    private float downY;
    private boolean refreshing;

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        headerListener = listener;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
        footerListener = listener;
    }

    public void onHeaderRefreshComplete() {
        refreshing = false;
    }

    public void onFooterRefreshComplete() {
        refreshing = false;
    }

    private View content() {
        // Only the first child is checked; with no child, nothing is intercepted.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && content() != null) {
            float dy = e.getY() - downY;
            // canScrollVertically(-1) false means the child is at its top. For example, with a
            // slop of 16, a finger moving down 40 at the top gives dy 40, which passes, and the
            // gesture is taken.
            return dy > touchSlop && !content().canScrollVertically(-1)
                    || dy < -touchSlop && !content().canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // On interception the ACTION_DOWN reached only onInterceptTouchEvent, which already
            // set downY; it arrives here when no child takes the touch.
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP && !refreshing) {
            float dy = e.getY() - downY;
            // Only the release decides, so a drag that passed the slop but came back before
            // lifting requests nothing.
            if (dy > touchSlop && headerListener != null) {
                refreshing = true;
                headerListener.onHeaderRefresh(this);
            } else if (dy < -touchSlop && footerListener != null) {
                refreshing = true;
                footerListener.onFooterRefresh(this);
            }
        }
        // Always consumes the event, so the parent never gets these touches.
        return true;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }
}
