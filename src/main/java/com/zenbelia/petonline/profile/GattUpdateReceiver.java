/*
 * Turns Bluetooth GATT broadcasts into DeviceFragment state. It writes connect and disconnect
 * status into the status text. On the address action, it stores the device's name and address on
 * the fragment.
 */
package com.zenbelia.petonline.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.petonline.util.PreferenceHelper;

/**
 * 蓝牙状态监听器
 */
class GattUpdateReceiver extends BroadcastReceiver {

	final DeviceFragment owner;

	GattUpdateReceiver(DeviceFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null action matches no branch, so nothing changes; the services-discovered and
		// data-available actions are matched but do nothing.
		final String action = intent.getAction();
		if ("com.example.bluetooth.le.ACTION_GATT_CONNECTED".equals(action)) {
			owner.statusText.setText("连接正常");

		} else if ("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED".equals(action)) {
			owner.statusText.setText("断开连接");
		} else if ("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {

		} else if ("com.example.bluetooth.le.ACTION_DATA_AVAILABLE".equals(action)) {

		} else if ("com.example.bluetooth.le.ACTION_ADDRESS".equals(action)) {
			owner.deviceName = intent.getStringExtra("DEVICE_NAME");
			// BleServiceConnection connects to this field, so a later service bind uses the
			// address received here.
			owner.deviceAddress = intent.getStringExtra("DEVICE_ADDRESS");
			//将设备地址缓存起来，下次启动时自动去连接设备
			PreferenceHelper.getInstance().putString(owner.getActivity(), "DeviceAddress", owner.deviceAddress);
		}
	}
}
