/*
 * Click handler that closes the owning BuyActivity by finishing it, whatever view was clicked.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class BuyCloseListener implements View.OnClickListener {

	final BuyActivity activity;

	BuyCloseListener(BuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
