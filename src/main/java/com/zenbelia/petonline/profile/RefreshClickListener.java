/*
 * A click only calls the fragment's finishActivity; no data is reloaded here.
 */
package com.zenbelia.petonline.profile;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final UserProfileFragment fragment;
	RefreshClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.finishActivity();
	}

}
