/*
 * Keeps VISIBLE_ITEMS child views for the items around currentItem and shifts them with scrollTo
 * during a drag or fling. shiftItems adds the pixel distances from WheelScroller's listener to
 * scrollOffset. Each full item height passed changes currentItem by one and rebuilds the children,
 * and the leftover pixels stay in the offset. A ViewRecycler takes back removed views so the
 * adapter can reuse them.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical picker wheel that shows a few items of its adapter around the current one and
 * scrolls between them.
 */
public class WheelView extends LinearLayout {

    /**
     * Number of rows built. The current item sits in the middle, at index 2 of 5.
     */
    private static final int VISIBLE_ITEMS = 5;

    boolean isScrolling;
    int scrollOffset;
    final WheelScroller scroller;
    private final ViewRecycler recycler = new ViewRecycler(this);
    private WheelViewAdapter viewAdapter;
    private boolean cyclic;
    private int currentItem;
    private int firstItem;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new WheelScroller(context, new WheelViewScrollListener(this));
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public boolean isCyclic() {
        return cyclic;
    }

    private int itemHeight() {
        // The height of a built row, or a fifth of the view's height before any row has one. It is
        // never 0, since shiftItems divides by it.
        return getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight() : Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    /** Lays out the items around the current one again; clearCaches also drops recycled views. */
    void rebuildItems(boolean clearCaches) {
        if (clearCaches) {
            recycler.clearAll();
        }
        firstItem = recycler.recycleItems(this, firstItem, new ItemRange(0, 0));
        if (viewAdapter == null) {
            return;
        }
        // With currentItem 0 the rows run from -2 to 2. In a cyclic wheel of 10 items, -2 shows
        // item 8 through ((-2 % 10) + 10) % 10; otherwise rows out of range get the adapter's
        // empty item.
        firstItem = currentItem - VISIBLE_ITEMS / 2;
        for (int i = firstItem; i < firstItem + VISIBLE_ITEMS; i++) {
            int count = viewAdapter.getItemsCount();
            View item;
            if (count > 0 && (cyclic || (i >= 0 && i < count))) {
                item = viewAdapter.getItem(((i % count) + count) % count, recycler.getRecycledItem(), this);
            } else {
                item = viewAdapter.getEmptyItem(recycler.getRecycledEmptyItem(), this);
            }
            addView(item);
        }
        invalidate();
    }

    /** Moves the wheel by distance pixels, changing the current item per item height passed. */
    void shiftItems(int distance) {
        scrollOffset += distance;
        // Integer division drops partial rows. With 40 px rows, an offset of 95 gives 2 steps and
        // leaves 15 px, and an offset of -95 gives -2.
        int steps = scrollOffset / itemHeight();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // A positive offset moves to earlier items, a negative one to later items.
        int target = currentItem - steps;
        if (!cyclic) {
            // Without cycling, the target is clamped into 0..count-1. With cycling, the modulo
            // below wraps it instead.
            target = Math.max(0, Math.min(count - 1, target));
        }
        if (steps != 0 && count > 0) {
            currentItem = ((target % count) + count) % count;
            scrollOffset -= steps * itemHeight();
            rebuildItems(false);
        }
        // scrollTo takes the negated offset, so the rows move with the leftover pixels.
        scrollTo(0, -scrollOffset);
    }

    void notifyScrollingStarted() {
    }

    void notifyScrollingFinished() {
        // Puts the children back at their unshifted position when a run ends.
        scrollTo(0, 0);
    }
}
