/*
 * Binds DeviceFragment to the Bluetooth service. On connect, it stores the binder's service in the
 * fragment's static field, which every DeviceFragment shares. It then initializes the service and
 * connects to the fragment's current device address.
 */
package com.zenbelia.petonline.profile;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.zenbelia.petonline.LocalBinder;

/**
 * 蓝牙服务连接接口
 */
class BleServiceConnection implements ServiceConnection {

	final DeviceFragment owner;

	BleServiceConnection(DeviceFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onServiceConnected(ComponentName componentName,
			IBinder service) {
		DeviceFragment.bluetoothService = ((LocalBinder) service).getService();
		if (!DeviceFragment.bluetoothService.initialize()) {
			Log.e(DeviceFragment.class.getName(), "Unable to initialize Bluetooth");
		}
		//服务连接成功后连接指定的地址
		DeviceFragment.bluetoothService.connect(owner.deviceAddress);
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		// Clearing the static field removes the service for every reader of
		// DeviceFragment.bluetoothService.
		DeviceFragment.bluetoothService = null;
	}

}
