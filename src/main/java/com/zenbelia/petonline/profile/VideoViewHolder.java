/*
 * Holds a video cell's cover view; VideoAdapter keeps it in the row's tag so the view can be
 * reused.
 */
package com.zenbelia.petonline.profile;

import android.widget.ImageView;

class VideoViewHolder {
	final VideoAdapter adapter;
	VideoViewHolder(VideoAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView coverView;
}
