/*
 * Runnable that ends CbSearchActivity's Bluetooth LE scan. It first clears the scanning flag, then
 * stops the scan that uses the activity's callback.
 */
package com.zenbelia.petonline.activity;

import android.os.Build;

class StopScanTask implements Runnable {

	StopScanTask(CbSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.scanning = false;
		// stopLeScan exists only from API 18 on; on older versions only the flag is cleared.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			activity.bluetoothAdapter.stopLeScan(activity.scanCallback);
		}
	}

	final CbSearchActivity activity;
}
