/*
 * Keeps views removed from the wheel's layout for reuse, in two pools: one for real items and one
 * for empty placeholders outside the adapter's range on a non-cyclic wheel. recycleItems strips
 * children whose index falls outside a range, and getRecycledItem or getRecycledEmptyItem hands
 * them back oldest first. Each pool is created on first use.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 视图重用器
 */
public class ViewRecycler {
    private WheelView wheelView;

    // 回收的视图
    private List recycledItems;
    private List recycledEmptyItems;

    /**
     * 构造函数
     */
    public ViewRecycler(WheelView wv) {
        this.wheelView = wv;
    }

    /**
     * 回收项目
     */
    public int recycleItems(LinearLayout layout, int firstItemIndex, ItemRange range) {
        // Children are visited in layout order, and index tracks the item index of child i. A
        // removal does not advance i, because the next child shifts into slot i.
        int index = firstItemIndex;
        for (int i = 0; i < layout.getChildCount(); ) {
            if (!range.contains(index)) {
                recycleView(layout.getChildAt(i), index);
                layout.removeViewAt(i);
                // Only removing the head raises the returned first index. For example, children
                // 5..9 with range (6, 3) remove 5 (first becomes 6), keep 6, 7 and 8, then remove
                // 9, and the method returns 6.
                if (i == 0) { // 头视图删除了，firstItem增加
                    firstItemIndex++;
                }
            } else {
                i++; // 继续
            }
            index++;
        }
        return firstItemIndex;
    }

    /**
     * 获取回收项目
     */
    public View getRecycledItem() {
        return pollFirst(recycledItems);
    }

    /**
     * 获取回收的空项目
     */
    public View getRecycledEmptyItem() {
        return pollFirst(recycledEmptyItems);
    }

    /**
     * 清理全部回收的项目
     */
    public void clearAll() {
        if (recycledItems != null) {
            recycledItems.clear();
        }

        if (recycledEmptyItems != null) {
            recycledEmptyItems.clear();
        }
    }

    /**
     * 添加视图到列表
     */
    private List addToList(View view, List list) {
        if (list == null) {
            list = new LinkedList();
        }

        list.add(view);
        return list;
    }

    /**
     * 回收视图
     */
    private void recycleView(View view, int index) {
        int count = wheelView.getViewAdapter().getItemsCount();

        // An index outside 0..count-1 means an empty slot, unless the wheel is cyclic.
        if ((index < 0 || index >= count) && !wheelView.isCyclic()) {
            // 空项目
            recycledEmptyItems = addToList(view, recycledEmptyItems);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            recycledItems = addToList(view, recycledItems);
        }
    }

    /**
     * 从列表返回第一个元素并删除其
     */
    private View pollFirst(List list) {
        View view = null;
        if (list != null && list.size() > 0) {
            view = (View) list.get(0);
            list.remove(0);
        }
        return view;
    }
}
