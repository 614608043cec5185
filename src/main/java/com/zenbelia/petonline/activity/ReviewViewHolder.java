/*
 * Holds the row views of one comment item so ReviewListAdapter can rebind recycled rows without
 * repeated lookups.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ReviewViewHolder {
    final ReviewListAdapter adapter;
    ImageView avatar, sexIcon, cover;
    TextView nickname, content, time;

    ReviewViewHolder(ReviewListAdapter reviewListAdapter) {
        this.adapter = reviewListAdapter;
    }
}
