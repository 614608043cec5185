/*
 * Calls fixNicknameWidth on the profile fragment after each layout pass of the view tree it is
 * registered on.
 */
package com.zenbelia.petonline.profile;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final UserProfileFragment fragment;
	GlobalLayoutListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		fragment.fixNicknameWidth();
	}

}
