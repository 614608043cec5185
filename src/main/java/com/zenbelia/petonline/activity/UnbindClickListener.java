/*
 * Click handler that asks its CbSettingsActivity to unbind the device by calling unbindDevice.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class UnbindClickListener implements View.OnClickListener {

	UnbindClickListener(CbSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.unbindDevice();
	}

	final CbSettingsActivity activity;
}
