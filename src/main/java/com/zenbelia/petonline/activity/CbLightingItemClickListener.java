/*
 * Row-click handler that makes the clicked light the only checked row and at once sends the device
 * an on command for it through DeviceFragment.sendCommand.
 */
package com.zenbelia.petonline.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.profile.DeviceFragment;

class CbLightingItemClickListener implements AdapterView.OnItemClickListener {

	final CbLightingActivity activity;

	CbLightingItemClickListener(CbLightingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		for (int key : activity.checkedStates.keySet()) {
			activity.checkedStates.put(key, false);
		}
		// Unlike the check box, clicking a checked row keeps it checked; clicking row 2 sends
		// "LIGTH+ON=2".
		activity.checkedStates.put(position, true);
		activity.adapter.notifyDataSetChanged();
		Log.i("map", activity.lightItems.get(position).toString());
		activity.selectedLight = position;
		DeviceFragment
				.sendCommand(
						activity,
						"LIGTH+ON="
								+ activity.selectedLight);
	}
}
