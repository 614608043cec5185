/*
 * Holds the ImageView of one image row together with the adapter that created it.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;

/**
 * 单张图片 View Holder
 */
class PetEditImageHolder {
	ImageView avatarView;
	final PetVideoAdapter adapter;

	PetEditImageHolder(PetVideoAdapter adapter) {
		this.adapter = adapter;
	}
}
