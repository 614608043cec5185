/*
 * Click handler that finishes the owning CbLocateActivity, closing the locate screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class CbLocateCloseListener implements View.OnClickListener {

	final CbLocateActivity activity;

	CbLocateCloseListener(CbLocateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
