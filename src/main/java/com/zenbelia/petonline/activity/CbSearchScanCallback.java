/*
 * Bluetooth LE scan callback that hands each found device to the UI thread as a
 * CbSearchDeviceRunnable, since that runnable updates the device list.
 */
package com.zenbelia.petonline.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class CbSearchScanCallback implements  BluetoothAdapter.LeScanCallback {

	final CbSearchActivity activity;
	
	
	CbSearchScanCallback(CbSearchActivity activity){
		this.activity=activity;
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		activity.runOnUiThread(new CbSearchDeviceRunnable(this, device));
	}
	

	
}
