/*
 * Plain holder for the image and text views of one friend-list row, tied to the FriendListAdapter
 * that made it; it has no logic.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 类名: ItemViewHolder
 * 说明: 条目容器
 */
class ItemViewHolder {

    final FriendListAdapter owner;

    ImageView portrait;
    ImageView sexIcon;
    TextView nicknameText;
    TextView idText;
    TextView levelText;
    TextView actionButton;

    ItemViewHolder(FriendListAdapter owner) {
        this.owner = owner;
    }
}
