/*
 * Caches the row views of one friends-list item so FriendsAdapter can rebind a recycled row
 * without findViewById.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    ImageView avatar, sexIcon;
    TextView nickname, rank, idText, attentionButton;
    final FriendsAdapter adapter;

    FriendViewHolder(FriendsAdapter friendsAdapter) {
        this.adapter = friendsAdapter;
    }
}
