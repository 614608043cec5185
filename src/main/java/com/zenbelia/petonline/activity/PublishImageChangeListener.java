/*
 * Forwards scroll-driven changes of the current cover image to the activity's selection method,
 * the same path a tap takes, so scrolling and tapping select alike.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.widget.PsHorizontalScrollView.CurrentImageChangeListener;

class PublishImageChangeListener implements CurrentImageChangeListener {
	final PublishVideoActivity activity;

	PublishImageChangeListener(PublishVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCurrentImgChanged(int currentIndex, View view) {
		PublishVideoActivity.onImageSelected(activity, view, currentIndex);
	}
}
