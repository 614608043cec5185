/*
 * Lists nearby BLE devices for a pet and starts binding the one the user taps. onCreate resolves
 * the pet from the "pet_id" extra, shows its portrait, requires BLE support and binds
 * BluetoothLeService. onResume registers the GATT receiver, asks for Bluetooth to be switched on,
 * empties the list and starts a three-second scan; onPause unregisters the receiver and stops
 * scanning. A tap records the device's name and address, connects through leService and shows the
 * binding dialog. The package-visible fields hold the shared state, and the scan callback, service
 * connection, GATT receiver, stop task and bind callback are each built with this activity.
 */
package com.zenbelia.petonline.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothAdapter.LeScanCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.BluetoothLeService;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.profile.DeviceFragment;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.mode.Btdev;
import com.zenbelia.petonline.task.DevBindTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.widget.RoundImageView;

import java.util.List;
import java.util.UUID;

/**
 * Scans for BLE devices, binds BluetoothLeService and writes the pet characteristic once a device
 * connects. The newer BLE calls sit behind SDK_INT >= JELLY_BEAN_MR2 checks.
 */
@SuppressLint("NewApi")
public class CbSearchActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	public static final UUID petServiceUuid = UUID
			.fromString("000030cc-0000-1000-8000-00805f9b34fb");
	public static final UUID genericAccessServiceUuid = UUID
			.fromString("00001800-0000-1000-8000-00805f9b34fb");
	public static final UUID genericAttributeServiceUuid = UUID
			.fromString("00001801-0000-1000-8000-00805f9b34fb");
	public static final UUID linkLossServiceUuid = UUID
			.fromString("00001803-0000-1000-8000-00805f9b34fb");
	public static final UUID fitnessServiceUuid = UUID
			.fromString("000018a0-0000-1000-8000-00805f9b34fb");
	public static final UUID txPowerServiceUuid = UUID
			.fromString("00001804-0000-1000-8000-00805f9b34fb");
	public static final UUID immediateAlertServiceUuid = UUID
			.fromString("00001802-0000-1000-8000-00805f9b34fb");
	public static final UUID petCharacteristicUuid = UUID
			.fromString("00004112-0000-1000-8000-00805f9b34fb");

	/**
	 * Stays 0 when the intent carries no "pet_id"; if findPet returns null the portrait keeps the
	 * layout's image.
	 */
	long petId = 0;
	private APet pet = null;

	RoundImageView petPortrait;

	UUID[] serviceUuids = { genericAccessServiceUuid,
			genericAttributeServiceUuid, linkLossServiceUuid,
			fitnessServiceUuid, txPowerServiceUuid, immediateAlertServiceUuid,
			petServiceUuid };

	/**
	 * One instance is used both for bindService in onCreate and for unbindService in onDestroy,
	 * which is how the binding is matched.
	 */
	private final ServiceConnection serviceConnection = new CbSearchServiceConnection(
			this);

	private final BroadcastReceiver bleReceiver = new CbSearchGattReceiver(
			this);

	private Handler handler;

	/**
	 * Set true when a scan starts and false when it stops, on every API level, even where no scan
	 * call is made.
	 */
	boolean scanning;

	ListView deviceList;
	BluetoothAdapter bluetoothAdapter;
	BluetoothLeService leService;

	LeScanCallback scanCallback;

	/**
	 * Raw list of Btdev cast in onItemClick; a position from the list view is used as its index,
	 * so it must stay in the adapter's order. onResume calls deviceAdapter whenever this is
	 * non-null.
	 */
	List devices;
	DeviceListAdapter deviceAdapter;
	DevBindTask bindTask;
	private ProgressDialog progressDialog;

	String deviceName;
	String deviceAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cb_search);
		setStatusBarColor(R.color.bg_statusbar_transparent);

		petId = getIntent().getLongExtra("pet_id", 0);
		pet = AUser.getMe().findPet(petId);
		petPortrait = (RoundImageView) findViewById(R.id.image_cb_search_head);

		if (pet != null) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.img_portrait_default)
					.showImageForEmptyUri(R.drawable.img_portrait_default)
					.showImageOnFail(R.drawable.img_portrait_default)
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

			ImageLoader.getInstance().displayImage(
					pet.getPortraitUrl(), petPortrait, options);
		}

		handler = new Handler();
		new TitleBarBuilder(this).setLeftIcon(R.drawable.ic_titlebar_close)
				.setLeftClickListener(new CbSearchCloseListener(this));

		bindViews();

		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			Toast.makeText(this, R.string.not_support_ble, Toast.LENGTH_SHORT)
					.show();
			finish();
		}

		// Below API 18 the adapter is never fetched, so the null check that follows finishes the
		// activity; BLE scanning here needs API 18 or later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			bluetoothAdapter = bluetoothManager.getAdapter();
			scanCallback = new CbSearchScanCallback(this);
			Intent bindIntent = new Intent(this, BluetoothLeService.class);
			// BIND_AUTO_CREATE starts the service if it is not running; leService is null until
			// the connection reports it.
			bindService(bindIntent, serviceConnection, BIND_AUTO_CREATE);
		}
		if (bluetoothAdapter == null) {
			Toast.makeText(this, R.string.error_bluetooth_not_supported, Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
		// Registered here and unregistered in onPause so the receiver is live only while the
		// activity is in the foreground.
		registerReceiver(bleReceiver, DeviceFragment.createGattIntentFilter());
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Request code 1 is matched in onActivityResult, where a refusal finishes the
			// activity.
			startActivityForResult(enableBtIntent, 1);
		}
		if (devices != null) {
			devices.clear();
			deviceAdapter.notifyDataSetChanged();
		}
		// Each resume rescans from an empty list.
		scanLeDevice(true);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
		unregisterReceiver(bleReceiver);
		scanLeDevice(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(serviceConnection);
		leService = null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other request, or an accepted Bluetooth request, goes to the default handling.
		if (requestCode == 1 && resultCode == RESULT_CANCELED) {
			finish();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Creates a new dialog on every call; dismissProgress closes only the latest one and needs
	 * showProgress to have run first.
	 */
	void showProgress() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(getString(R.string.message_binding));
		progressDialog.show();
	}

	void dismissProgress() {
		progressDialog.dismiss();
	}

	/**
	 * Returns false without writing when the service is not bound, when the pet service is absent
	 * (the user gets a toast) or when the characteristic is absent (only logged). Otherwise it
	 * returns what leService.writeCharacteristic reports for the write.
	 */
	public boolean writePetCharacteristic() {
		if (leService == null) {
			return false;
		}
		BluetoothGattService petService = leService.getGattService(petServiceUuid);
		if (petService == null) {
			CommonUtils.showToast(this, "不支持的蓝牙设备");
			return false;
		}
		BluetoothGattCharacteristic characteristic = petService
				.getCharacteristic(petCharacteristicUuid);
		if (characteristic == null) {
			Log.e(CbSearchActivity.class.getName(), "char not found!");
			return false;
		}
		// The bind request; the collar answers it with its IMSI.
		characteristic.setValue("BIND");
		return leService.writeCharacteristic(characteristic);
	}

	private void bindViews() {
		deviceList = (ListView) findViewById(R.id.listView_cbbind_device);
		View emptyView = findViewById(R.id.emptyView_cbbind_device);
		deviceList.setEmptyView(emptyView);
	}

	// 开始或停止扫描蓝牙设备
	private void scanLeDevice(boolean on) {
		if (on) {
			handler.postDelayed(new StopScanTask(this), 3000);
			scanning = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bluetoothAdapter.startLeScan(scanCallback);
			}
		} else {
			scanning = false;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				bluetoothAdapter.stopLeScan(scanCallback);
			}
		}
	}

	/**
	 * The bind task is created with its own progress hidden, because the activity shows its
	 * dialog, and is kept in bindTask without being executed here.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		bindTask = new DevBindTask(this, new BindDeviceCallback(this));
		bindTask.setProgressVisiable(false);

		deviceName = ((Btdev) devices.get(position)).getBt_name();
		deviceAddress = ((Btdev) devices.get(position)).getAddress();
		// Needs leService already bound; the connection result arrives later as a broadcast to
		// bleReceiver.
		leService.connect(deviceAddress);
		showProgress();
	}
}
