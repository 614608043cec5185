/*
 * Click handler for CbSettingsActivity's close control. A click finishes that settings screen and
 * saves nothing itself.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * @ClassName: SettingsCloseListener 
 * @Description: 返回监听
 *  
 */

class SettingsCloseListener implements View.OnClickListener {
	SettingsCloseListener(CbSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

	final CbSettingsActivity activity;
}
