package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类名: ItemViewHolder
 * 说明: 条目容器
 */
class ItemViewHolder {

    /**
     * Holds one row's views for FriendListAdapter.
     */
    final FriendListAdapter owner;

    ImageView iconView;
    ImageView badgeView;
    TextView nameView;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;

    ItemViewHolder(FriendListAdapter owner) {
        this.owner = owner;
    }
}
