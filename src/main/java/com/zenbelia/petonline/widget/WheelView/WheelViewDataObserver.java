/*
 * Forwards adapter data notifications to the wheel: a change rebuilds its items with false, and an
 * invalidation rebuilds them with true.
 */
package com.zenbelia.petonline.widget.WheelView;

import android.database.DataSetObserver;

/**
 * 数据集观察者
 */
class WheelViewDataObserver extends DataSetObserver {
    final WheelView wheelView;

    /**
     * 构造函数
     */
    WheelViewDataObserver(WheelView wv) {
        this.wheelView = wv;
    }

    @Override
    public void onChanged() {
        wheelView.rebuildItems(false);
    }

    @Override
    public void onInvalidated() {
        wheelView.rebuildItems(true);
    }
}
