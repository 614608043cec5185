/*
 * Binds CbSearchActivity to the Bluetooth LE service: on connect it stores and initialises the
 * service from the LocalBinder, and on disconnect it clears the reference.
 */
package com.zenbelia.petonline.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.zenbelia.petonline.LocalBinder;

class CbSearchServiceConnection implements ServiceConnection {

	final CbSearchActivity activity;

	CbSearchServiceConnection(CbSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder service) {
		activity.leService = ((LocalBinder) service).getService();
		// A failed initialize is only logged and leService stays set, so later calls cannot assume
		// Bluetooth is ready.
		if (!activity.leService.initialize()) {
			Log.e(CbSearchActivity.class.getName(),
					"Unable to initialize Bluetooth");
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {
		activity.leService = null;
	}

}
