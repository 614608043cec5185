/*
 * A bound client gets this service through LocalBinder, calls initialize and then connect, and
 * from then on hears only broadcasts: the callback turns each connection change, finished
 * discovery and received value into an Intent. The one BluetoothGatt and the address it was opened
 * for are the shared state, which connect reuses, replaces or creates and onDestroy closes.
 */
package com.zenbelia.petonline;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.zenbelia.petonline.activity.CbSearchActivity;

import java.util.UUID;

/**
 * Holds the GATT connection to the collar. It discovers the services once connected, turns on
 * notifications of the pet characteristic, and broadcasts the connection state, the discovery and
 * every value the collar sends (as text in EXTRA_DATA).
 */
public class BluetoothLeService extends Service {

	public static final String ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED";
	public static final String ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
	public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
	/**
	 * setCharacteristicNotification only enables delivery inside Android; writing
	 * ENABLE_NOTIFICATION_VALUE to this descriptor is what makes the collar start sending.
	 */
	private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

	private final IBinder binder = new LocalBinder(this);
	private BluetoothAdapter adapter;
	private BluetoothGatt gatt;
	private String address;

	private final BluetoothGattCallback callback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
			// Only newState is checked, and other states send nothing; discovery starts only here,
			// so the discovered broadcast always comes after a connected one.
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				sendBroadcast(new Intent(ACTION_GATT_CONNECTED));
				g.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				sendBroadcast(new Intent(ACTION_GATT_DISCONNECTED));
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt g, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				BluetoothGattService service = g.getService(CbSearchActivity.petServiceUuid);
				// If the pet service or its characteristic is absent, notifications stay off but
				// the discovered broadcast still goes out.
				BluetoothGattCharacteristic c = service == null ? null : service.getCharacteristic(CbSearchActivity.petCharacteristicUuid);
				if (c != null) {
					g.setCharacteristicNotification(c, true);
					BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
					if (d != null) {
						d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
						// Android runs one GATT request at a time, so a write issued before this
						// one completes can fail.
						g.writeDescriptor(d);
					}
				}
				sendBroadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
			}
		}

		@Override
		public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				broadcastData(c);
			}
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
			broadcastData(c);
		}
	};

	/**
	 * Null or empty values are dropped; the bytes decode with the platform default charset, so the
	 * ASCII bytes of "12" arrive as EXTRA_DATA "12".
	 */
	private void broadcastData(BluetoothGattCharacteristic c) {
		byte[] value = c.getValue();
		if (value != null && value.length > 0) {
			Intent intent = new Intent(ACTION_DATA_AVAILABLE);
			intent.putExtra(EXTRA_DATA, new String(value));
			sendBroadcast(intent);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Caches the adapter on the first success; while this returns false, connect always returns
	 * false too.
	 */
	public boolean initialize() {
		if (adapter == null) {
			BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			adapter = manager == null ? null : manager.getAdapter();
		}
		return adapter != null;
	}

	/** Connects to the device at the address, or reconnects to it; false without an address. */
	public boolean connect(String deviceAddress) {
		if (adapter == null || deviceAddress == null) {
			return false;
		}
		// Same address with a connection still held: reconnect it instead of opening another.
		if (gatt != null && deviceAddress.equals(address)) {
			return gatt.connect();
		}
		if (gatt != null) {
			gatt.close();
		}
		BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
		gatt = device.connectGatt(this, false, callback);
		address = deviceAddress;
		// address changes even if gatt is null, and a null gatt sends the next call down this path
		// again.
		return gatt != null;
	}

	/**
	 * Null until services are discovered, or while there is no connection.
	 */
	public BluetoothGattService getGattService(UUID uuid) {
		return gatt == null ? null : gatt.getService(uuid);
	}

	public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		return gatt != null && gatt.writeCharacteristic(characteristic);
	}

	@Override
	public void onDestroy() {
		if (gatt != null) {
			gatt.close();
			gatt = null;
		}
		super.onDestroy();
	}
}
