/*
 * Closes the settings screen when its back control is clicked, returning to the previous screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class SettingBackListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingBackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
