/*
 * Click handler that finishes the owning CbSearchActivity, closing the device search screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class CbSearchCloseListener implements View.OnClickListener{
	
	final CbSearchActivity activity;
	
	
	CbSearchCloseListener(CbSearchActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
