/*
 * Broadcast receiver for CbSearchActivity that reacts to Bluetooth LE events by action string.
 * Once services are discovered it asks the activity to write the pet characteristic, and when the
 * device sends data back, the pet id and that data go to the activity's bindTask.
 */
package com.zenbelia.petonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

class CbSearchGattReceiver extends BroadcastReceiver {

	final CbSearchActivity activity;

	CbSearchGattReceiver(CbSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
			Log.e(CbSearchActivity.class.getName(), "ACTION_GATT_CONNECTED");
		} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
				.equals(action)) {
			Log.e(CbSearchActivity.class.getSimpleName(),
					"ACTION_GATT_SERVICES_DISCOVERED");
			activity.writePetCharacteristic();
		} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE"
				.equals(action)) {
			Log.e(CbSearchActivity.class.getSimpleName(),
					"ACTION_DATA_AVAILABLE");
			String data = intent
					.getStringExtra("com.example.bluetooth.le.EXTRA_DATA");
			// Empty or missing data is only logged, so bindTask runs only for non-empty replies.
			if (!TextUtils.isEmpty(data)) {
				activity.bindTask.execute(Long
						.toString(activity.petId), data);
			}
			Log.e(CbSearchActivity.class.getSimpleName(), String.valueOf(data));

		}
	}
}
