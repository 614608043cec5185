/*
 * Closes the pet edit screen when tapped, with no save step of its own.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * 关闭动作监听
 */
class PetEditCloseListener implements View.OnClickListener {

	final PetEditActivity activity;
	
	PetEditCloseListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
