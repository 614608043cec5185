/*
 * Starts loading the variety list for the current category when the category button is tapped.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * 类别编辑按钮点击监听
 */
class CategoryButtonClickListener implements View.OnClickListener {
	
	final PetEditActivity activity;

	CategoryButtonClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.loadVarieties();
	}
}
