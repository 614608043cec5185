/*
 * BluetoothLeService.onBind returns one of these, so a client in the same process calls the
 * service's methods directly.
 */
package com.zenbelia.petonline;

import android.os.Binder;

/**
 * Hands a bound client the running BluetoothLeService.
 */
public class LocalBinder extends Binder {

	private final BluetoothLeService service;

	public LocalBinder(BluetoothLeService service) {
		this.service = service;
	}

	public BluetoothLeService getService() {
		return service;
	}
}
