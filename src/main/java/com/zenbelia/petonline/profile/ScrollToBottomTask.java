/*
 * Runnable posted after a later video page arrives; it scrolls the profile's scroll view all the
 * way down.
 */
package com.zenbelia.petonline.profile;

import android.widget.ScrollView;

class ScrollToBottomTask implements Runnable {
	final UserProfileFragment fragment;

	ScrollToBottomTask(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
	}
}
