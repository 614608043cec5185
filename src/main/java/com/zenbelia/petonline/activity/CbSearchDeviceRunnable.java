package com.zenbelia.petonline.activity;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.zenbelia.petonline.mode.Btdev;

import java.util.ArrayList;

/**
 * Runs on the UI thread for one scan result and adds a matching device to the activity's list.
 */
class CbSearchDeviceRunnable implements Runnable {

	final CbSearchScanCallback owner;

	final BluetoothDevice device;

	CbSearchDeviceRunnable(CbSearchScanCallback owner, BluetoothDevice device) {
		this.owner = owner;
		this.device = device;
	}

	@Override
	public void run() {
		// getUuids returns null when no UUIDs are known for the device.
		if (null != device.getUuids()) {
			for (int i = 0; i < device.getUuids().length; i++) {

				Log.e("zhangsan",
						"uuid:" + device.getUuids()[i].getUuid().toString());
			}
		}
		Btdev btdev = new Btdev(device.getName(), device.getAddress());
		Log.e("zhangsan", "uuid:" + device.getName());
		// only devices whose name marks them as the pet tracker are listed
		if (device.getName() != null && device.getName().contains("ChongLv")) {
			// The first match creates the list, the adapter and the click listener. Later matches
			// append a device whose address is not listed yet.
			if (null == owner.activity.devices) {
				owner.activity.devices = new ArrayList<Btdev>();
				owner.activity.devices.add(btdev);
				owner.activity.deviceAdapter = new DeviceListAdapter(
						owner.activity, owner.activity, owner.activity.devices);
				owner.activity.deviceList
						.setAdapter(owner.activity.deviceAdapter);
				owner.activity.deviceAdapter.notifyDataSetChanged();
				owner.activity.deviceList
						.setOnItemClickListener(owner.activity);
			} else {
				for (Object listed : owner.activity.devices) {
					if (((Btdev) listed).getAddress().equals(btdev.getAddress()))
						return;
				}
				owner.activity.devices.add(btdev);
				owner.activity.deviceAdapter.notifyDataSetChanged();
			}
		}
	}

}
