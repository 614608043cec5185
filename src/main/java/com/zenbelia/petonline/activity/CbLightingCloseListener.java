/*
 * Click handler that finishes the owning CbLightingActivity, closing the lighting screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class CbLightingCloseListener implements View.OnClickListener {

	final CbLightingActivity activity;

	CbLightingCloseListener(CbLightingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
