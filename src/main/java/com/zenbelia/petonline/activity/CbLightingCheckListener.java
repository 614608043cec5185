/*
 * Row check-box handler that keeps at most one row checked in checkedStates and records a newly
 * checked row as selectedLight.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class CbLightingCheckListener implements View.OnClickListener {

	final CbLightingAdapter adapter;
	final int position;

	CbLightingCheckListener(CbLightingAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Toggles this row; with row 1 checked, clicking it again clears every row while
		// selectedLight stays 1.
		boolean checkState = (adapter.activity.checkedStates.get(position)) ? false
				: true;

		for (int key : adapter.activity.checkedStates.keySet()) {
			adapter.activity.checkedStates.put(key, false);
		}
		adapter.activity.checkedStates.put(position, checkState);
		// The switch turns on the light that is ticked here.
		if (checkState)
			adapter.activity.selectedLight = position;
		adapter.notifyDataSetChanged();
	}

}
