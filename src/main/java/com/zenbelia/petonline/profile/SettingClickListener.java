/*
 * Opens SettingActivity with no extras on each click. The host activity starts it, not the
 * fragment, so any result would go back to the activity.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.SettingActivity;

class SettingClickListener implements View.OnClickListener {

	final UserProfileFragment fragment;
	SettingClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), SettingActivity.class);
		fragment.getActivity().startActivity(intent);
	}

}
