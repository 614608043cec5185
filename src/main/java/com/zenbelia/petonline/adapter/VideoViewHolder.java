/*
 * Keeps the cover, portrait and description views of one video row built by VideoAdapter, together
 * with that adapter.
 */
package com.zenbelia.petonline.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class VideoViewHolder {

	ImageView cover;
	ImageView avatar;
	TextView descText;

	final VideoAdapter adapter;

	VideoViewHolder(VideoAdapter adapter) {
		this.adapter = adapter;
	}
}
