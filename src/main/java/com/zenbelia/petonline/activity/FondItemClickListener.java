/*
 * Opens the profile of the user behind a tapped item in the likes gallery.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.widget.FondHorizontalScrollView.OnItemClickListener;

class FondItemClickListener implements OnItemClickListener {
	final FondGalleryCallback parent;

	FondItemClickListener(FondGalleryCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View view, int position) {
		// Taps at positions at or beyond fonds.size() are ignored, so a gallery holding more items
		// than the list cannot index out of range.
		if (position < parent.activity.fonds.size()) {
			parent.activity.openUserProfile(parent.activity.fonds.get(position)
					.getUser().getUserId(), false, true);
		}
	}
}
