/*
 * Shows the bound device's status (a liveness ring, pace, battery, and the device pet's name and
 * portrait), or a no-device panel when no device is bound. On resume it registers a GATT broadcast
 * receiver, binds BluetoothLeService through BleServiceConnection, and connects to the saved
 * address if the service is already set. It then starts DevInfoUpdateTask, whose
 * DeviceInfoCallback stores the server's copy of the device. The static bluetoothService is also
 * used by the public static sendCommand, which writes a text command to the pet characteristic.
 * onDestroy unregisters, unbinds and clears it.
 */
package com.zenbelia.petonline.profile;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.BluetoothLeService;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.activity.BuyActivity;
import com.zenbelia.petonline.activity.CbLightingActivity;
import com.zenbelia.petonline.activity.CbLocateActivity;
import com.zenbelia.petonline.activity.CbSearchActivity;
import com.zenbelia.petonline.activity.CbSettingsActivity;
import com.zenbelia.petonline.activity.DeviceManagerActivity;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.task.DevInfoUpdateTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PreferenceHelper;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.widget.CirclepProgressView.CirclepProgressView;
import com.zenbelia.petonline.widget.CirclepProgressView.ProgressSeries;
import com.zenbelia.petonline.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collection;

public class DeviceFragment extends Fragment implements View.OnClickListener {
	private View rootView;
	private Button manageButton;
	private Button buyButton;
	private FrameLayout noDeviceLayout;
	private FrameLayout deviceLayout;
	private ImageView locateButton;
	private ImageView lightButton;
	private ImageView settingsButton;

	private ImageView batteryIcon;
	private TextView batteryText;
	private TextView paceText;
	private RoundImageView portraitView;
	private TextView nameText;
	private TextView livenessText;

	String deviceName;
	/**
	 * Address passed to bluetoothService.connect. It is read from the DeviceAddress preference on
	 * each resume with a bound device; when it is null, no connect is attempted.
	 */
	String deviceAddress;
	CirclepProgressView progressView = null;
	/**
	 * Device drawn by refreshDeviceInfo. It is taken from PetOnlineApp.getCurrentDev on resume or
	 * unhide, and replaced by DeviceInfoCallback with the server's copy.
	 */
	Dev device = null;
	/**
	 * Static so that sendCommand can reach it without a fragment instance. sendCommand returns
	 * false while it is null, and onDestroy resets it to null.
	 */
	public static BluetoothLeService bluetoothService;
	/**
	 * The same connection object must be passed to bindService and unbindService.
	 */
	private final ServiceConnection serviceConnection = new BleServiceConnection(
			this);
	/**
	 * Listens for the actions in createGattIntentFilter. It is kept as one instance so that
	 * onDestroy can unregister exactly what was registered.
	 */
	private final BroadcastReceiver receiver = new GattUpdateReceiver(this);
	TextView statusText;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment system adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.fragment_device, container, false);
		new TitleBarBuilder(rootView).setTitle(R.string.device_manage);

		initViews();

		return rootView;
	}

	/**
	 * On every resume this listens for GATT broadcasts; with a bound device it also binds the BLE
	 * service, shows the cached device, and then asks the server for fresh info.
	 */
	@Override
	public void onResume() {
		super.onResume();

		// Registered even with no device, so the address of a first bind is saved.
		getActivity().registerReceiver(receiver, createGattIntentFilter());
		// The service is bound again on every resume; BIND_AUTO_CREATE creates the service if it
		// is not already running.
		if (PetOnlineApp.getCurrentDev() != null) {
			Intent gattServiceIntent = new Intent(getActivity(),
					BluetoothLeService.class);
			getActivity().bindService(gattServiceIntent, serviceConnection,
					Context.BIND_AUTO_CREATE);
			deviceAddress = PreferenceHelper.getInstance().getString(getActivity(),
					"DeviceAddress", null);
			// 获取绑定设备
			device = PetOnlineApp.getCurrentDev();
			// Draws the cached device at once. The server's copy fetched by requestDeviceInfo is
			// only stored by its callback, not drawn here, so it appears on a later resume or
			// unhide.
			showConnectedLayout();
			// bindService delivers its connection asynchronously, so bluetoothService can still be
			// null here, and then this method sends no connect.
			if (bluetoothService != null && deviceAddress != null) {
				boolean result = bluetoothService.connect(deviceAddress);
				Log.d(DeviceFragment.class.getName(), "Connect request result=" + result);
			}
			// Runs only when a device is bound, because requestDeviceInfo calls device.getDevId()
			// and needs device to be non-null.
			requestDeviceInfo();
		} else {
			showNoDeviceLayout();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// unbindService throws IllegalArgumentException when nothing was bound, for example when no
		// device was bound during onResume.
		try {
			getActivity().unregisterReceiver(receiver);
			getActivity().unbindService(serviceConnection);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		// Cleared so that sendCommand no longer writes through a service this fragment has
		// unbound.
		bluetoothService = null;
	}

	/**
	 * Called when a fragment transaction shows or hides this fragment, which does not run
	 * onResume. The panel is therefore chosen again here, without rebinding the service or asking
	 * the server.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (PetOnlineApp.getCurrentDev() != null) {
				// 获取绑定设备
				device = PetOnlineApp.getCurrentDev();
				showConnectedLayout();
			} else {
				showNoDeviceLayout();
			}
		}
	}

	/**
	 * Finds the views, sends all five buttons to onClick, and fixes the progress ring's range at 0
	 * to 100. It starts on the no-device panel until onResume decides which panel to show.
	 */
	private void initViews() {
		manageButton = (Button) rootView.findViewById(R.id.manageButton);
		manageButton.setOnClickListener(this);

		buyButton = (Button) rootView.findViewById(R.id.buyButton);
		buyButton.setOnClickListener(this);

		noDeviceLayout = (FrameLayout) rootView
				.findViewById(R.id.noDeviceLayout);
		deviceLayout = (FrameLayout) rootView.findViewById(R.id.deviceLayout);

		locateButton = (ImageView) rootView.findViewById(R.id.locateButton);
		locateButton.setOnClickListener(this);

		lightButton = (ImageView) rootView.findViewById(R.id.lightingButton);
		lightButton.setOnClickListener(this);

		settingsButton = (ImageView) rootView
				.findViewById(R.id.settingsButton);
		settingsButton.setOnClickListener(this);

		batteryIcon = (ImageView) rootView.findViewById(R.id.batteryIcon);
		batteryText = (TextView) rootView.findViewById(R.id.batteryText);
		paceText = (TextView) rootView.findViewById(R.id.paceText);
		portraitView = (RoundImageView) rootView
				.findViewById(R.id.portraitView);
		nameText = (TextView) rootView.findViewById(R.id.nameText);
		livenessText = (TextView) rootView.findViewById(R.id.livenessText);

		statusText = (TextView) rootView.findViewById(R.id.statusText);
		progressView = (CirclepProgressView) rootView
				.findViewById(R.id.progresssbar);
		progressView.setMinValue(0f);
		progressView.setMaxValue(100f);

		showNoDeviceLayout();
	}

	/**
	 * The null checks make this do nothing if the layouts have not been found yet.
	 */
	private void showConnectedLayout() {
		if (deviceLayout != null && noDeviceLayout != null) {
			noDeviceLayout.setVisibility(View.GONE);
			deviceLayout.setVisibility(View.VISIBLE);
			refreshDeviceInfo();
		}
	}

	/**
	 * Sends the device id as a string to DevInfoUpdateTask; DeviceInfoCallback handles the reply
	 * when the task finishes. device must be set first, or getDevId throws a NullPointerException.
	 */
	private void requestDeviceInfo() {
		DevInfoUpdateTask task = new DevInfoUpdateTask(getActivity(),
				new DeviceInfoCallback(this));
		task.execute(device.getDevId().toString());
	}

	private void refreshDeviceInfo() {
		if (device != null) {
			// 设置宠物进度
			float value = device.getLiveness().intValue();
			Resources res = getResources();
			Collection<ProgressSeries> series = new ArrayList<ProgressSeries>();
			// There is a single series, so the ring fills to the liveness value on the 0–100
			// scale; for example, liveness 42 fills 42 of 100.
			ProgressSeries p1 = new ProgressSeries(value,
					res.getColor(R.color.main_green));
			series.add(p1);
			progressView.setValues(series);
			paceText.setText(device.getPace().toString());
			livenessText.setText(device.getLiveness().toString());

			// The name and portrait are those of the device's pet, as the server reports it.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.default_portrait)
					.showImageForEmptyUri(R.drawable.default_portrait)
					.showImageOnFail(R.drawable.default_portrait)
					.cacheInMemory(true).cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();
			ImageLoader.getInstance().displayImage(device.getPet().getPortrait(),
					portraitView, options);
			nameText.setText(device.getPet().getName());

			// The electric value sets both the battery image level and the percent text; for
			// example, 80 gives level 80 and shows "80%".
			batteryIcon.setImageLevel(device.getElectric());
			batteryText.setText(device.getElectric() + "%");
		}
	}

	/**
	 * Same null guard as showConnectedLayout. It only hides the device panel, so the old values
	 * stay in its views.
	 */
	private void showNoDeviceLayout() {
		if (deviceLayout != null && noDeviceLayout != null) {
			noDeviceLayout.setVisibility(View.VISIBLE);
			deviceLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buyButton:
			// 去购买
			CommonUtils.launchActivity(getActivity(), BuyActivity.class);
			break;
		case R.id.manageButton:
			// 管理
			CommonUtils.launchActivity(getActivity(),
					DeviceManagerActivity.class);
			break;
		case R.id.locateButton:
			CommonUtils.launchActivity(getActivity(), CbLocateActivity.class);
			break;
		case R.id.lightingButton:
			CommonUtils.launchActivity(getActivity(), CbLightingActivity.class);
			break;
		case R.id.settingsButton:
			CommonUtils.launchActivity(getActivity(), CbSettingsActivity.class);
		}
	}

	/**
	 * Lists the actions broadcast for GATT connect, disconnect, service discovery, incoming data
	 * and address. It is static so the filter can be built without a fragment instance.
	 */
	public static IntentFilter createGattIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_CONNECTED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_GATT_DISCONNECTED");
		intentFilter
		.addAction("com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_DATA_AVAILABLE");
		intentFilter.addAction("com.example.bluetooth.le.ACTION_ADDRESS");
		return intentFilter;
	}

	/**
	 * 发送命令
	 */
	@SuppressLint("NewApi")
	public static boolean sendCommand(Context context, String message) {
		// Stays false unless bluetoothService.writeCharacteristic returns true. It is false below
		// API 18, with no service, with no pet service, or with no characteristic.
		boolean result = false;
		// BluetoothGattService lookups like this need API 18 (JELLY_BEAN_MR2), which explains both
		// this check and the NewApi suppression.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			if (bluetoothService != null) {
				BluetoothGattService service = bluetoothService
						.getGattService(CbSearchActivity.petServiceUuid);
				if (service != null) {
					BluetoothGattCharacteristic characteristic = service
							.getCharacteristic(CbSearchActivity.petCharacteristicUuid);

					if (characteristic == null) {
						Log.e(CbSearchActivity.class.getName(),
								"char not found!");
					} else {
						characteristic.setValue(message);
						result = bluetoothService
								.writeCharacteristic(characteristic);
					}
				} else {
					// Only a missing GATT service shows this toast. A null bluetoothService shows
					// nothing, and a missing characteristic only writes to the log.
					Toast.makeText(context, "蓝牙未连接", Toast.LENGTH_LONG).show();
				}
			}
		}
		return result;
	}
}
