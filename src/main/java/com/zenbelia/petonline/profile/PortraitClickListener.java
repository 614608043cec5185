/*
 * Opens PortraitAcitivy for the profile user, passing the portrait URL as the portrait_url extra.
 * The URL is read from fragment.user when the tap happens.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.PortraitAcitivy;

class PortraitClickListener implements View.OnClickListener {

	final UserProfileFragment fragment;
	PortraitClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), PortraitAcitivy.class);
		intent.putExtra("portrait_url", fragment.user.getPortraitUrl());
		fragment.startActivity(intent);
	}

}
