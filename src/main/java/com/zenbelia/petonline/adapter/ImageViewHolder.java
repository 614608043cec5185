/*
 * Caches the ImageView of a row built by ImageAdapter, along with that adapter.
 */
package com.zenbelia.petonline.adapter;

import android.widget.ImageView;

class ImageViewHolder {
	final ImageAdapter adapter;
	ImageView image;

	ImageViewHolder(ImageAdapter adapter) {
		this.adapter = adapter;
	}
}
