/*
 * Sends a tapped cover image, with its view and position, to the same selection method that
 * scrolling uses.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.widget.PsHorizontalScrollView.OnItemClickListener;

class PublishImageItemClickListener implements OnItemClickListener {
	final PublishVideoActivity activity;

	PublishImageItemClickListener(PublishVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, int pos) {
		PublishVideoActivity.onImageSelected(activity, v, pos);
	}
}
