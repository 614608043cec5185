// The collar stand-in (stubs/device): a PetOnline Bluetooth LE pet collar, a device, played on
// Robolectric's Bluetooth shadows. It advertises a name with "ChongLv" to running LE scans,
// accepts a GATT connection, offers service 0x30CC with characteristic 0x4112, answers the bind
// write ("BIND") with its IMSI as a notification, and keeps every command text it is sent (the
// light commands). Its positions reach the app through the replacement server's tracks for its IMSI.
package com.zenbelia.petonline.collar;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Collar {

    public static final UUID SERVICE = UUID.fromString("000030cc-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("00004112-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address;
    public final String imsi;
    public final BluetoothDevice device;
    /** Out of range, the collar does not answer a new connection. */
    public boolean inRange = true;
    /** The texts the app wrote to the collar, in order. */
    public final List<String> received = new ArrayList<String>();

    public Collar(BluetoothAdapter adapter, String address, String imsi) {
        this.address = address;
        this.imsi = imsi;
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName("ChongLv-" + address.substring(address.length() - 2));
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** Sends one advertisement to every LE scan running on the adapter. */
    public void advertise(BluetoothAdapter adapter) {
        for (BluetoothAdapter.LeScanCallback scan : shadowOf(adapter).getLeScanCallbacks()) {
            scan.onLeScan(device, -60, new byte[0]);
        }
    }

    private void accept(final BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(characteristic);
        final BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicWrite(g, c, status);
                String text = new String(c.getValue(), StandardCharsets.US_ASCII);
                received.add(text);
                if (text.equals("BIND")) {
                    c.setValue(imsi.getBytes(StandardCharsets.US_ASCII));
                    app.onCharacteristicChanged(g, c);
                }
            }
        });
        if (inRange) {
            new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
        }
    }

    /** The collar goes out of range. */
    public void disconnect() {
        for (BluetoothGatt gatt : shadowOf(device).getBluetoothGatts()) {
            shadowOf(gatt).notifyDisconnection(address);
        }
    }
}
