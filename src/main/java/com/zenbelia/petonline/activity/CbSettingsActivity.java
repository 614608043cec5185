/*
 * Shows and edits the settings of the current device, PetOnlineApp.getCurrentDev(), and sends the
 * whole device object to DevSettingsTask after every change. Each toggle writes its flag into dev,
 * and onCheckedChanged saves it at once. The period row starts RateChoiceListener, and the chosen
 * value comes back through onActivityResult under "RATE". unbindDevice is package-visible and runs
 * DevUnBindTask with the device id, reporting to UnbindCallback.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.task.DevSettingsTask;
import com.zenbelia.petonline.task.DevUnBindTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

/**
 * 设备设置页面
 */
public class CbSettingsActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	private Button unbindButton;
	private ToggleButton bluetoothWarnToggle;
	private ToggleButton livenessToggle;
	private ToggleButton locateToggle;
	private TextView periodText;
	private TextView imsiText;
	private LinearLayout periodLayout;
	/**
	 * Null when there is no current device; refreshViews guards against that, but the toggle,
	 * period and unbind paths use it directly.
	 */
	Dev dev = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cb_settings);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.title_cb_settings)
				.setLeftIcon(R.drawable.ic_titlebar_close)
				.setLeftClickListener(new SettingsCloseListener(this));
		dev = PetOnlineApp.getCurrentDev();
		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	private void bindViews() {
		imsiText = (TextView) findViewById(R.id.textView_cb_settings_phone);
		periodText = (TextView) findViewById(R.id.textView_cb_settings_time);

		bluetoothWarnToggle = (ToggleButton) findViewById(R.id.toggle_cb_settings_bluetooth);
		bluetoothWarnToggle.setOnCheckedChangeListener(this);

		livenessToggle = (ToggleButton) findViewById(R.id.toggle_cb_settings_liveness);
		livenessToggle.setOnCheckedChangeListener(this);

		locateToggle = (ToggleButton) findViewById(R.id.toggle_cb_settings_locate);
		locateToggle.setOnCheckedChangeListener(this);

		unbindButton = (Button) findViewById(R.id.button_cb_settings_unbind);
		unbindButton.setOnClickListener(new UnbindClickListener(this));

		periodLayout = (LinearLayout) findViewById(R.id.button_cb_settings_time);
		periodLayout.setOnClickListener(new RateChoiceListener(this));

		// Runs after the listeners are attached, so each setChecked there that changes a toggle's
		// initial state also calls onCheckedChanged and saves.
		refreshViews();
	}

	/**
	 * The switch picks which flag of dev to set from the toggle's id; an unmatched id still saves
	 * the unchanged device.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.toggle_cb_settings_liveness:
			dev.setIsLivenessOn(isChecked);
			break;
		case R.id.toggle_cb_settings_bluetooth:
			dev.setIsBluetoothWarnOn(isChecked);
			break;
		case R.id.toggle_cb_settings_locate:
			dev.setIsLocatOn(isChecked);
			break;
		}
		saveSettings();
	}

	private void refreshViews() {
		if (dev != null) {
			imsiText.setText(dev.getImsi());
			bluetoothWarnToggle.setChecked(dev.getIsBluetoothWarnOn());
			livenessToggle.setChecked(dev.getIsLivenessOn());
			locateToggle.setChecked(dev.getIsLocatOn());
			// The period is shown in minutes: a stored 30 shows "30分钟".
			periodText.setText(dev.getLocatPeriod() + "分钟");
		}
	}

	final void unbindDevice() {
		DevUnBindTask unbindTask = new DevUnBindTask(this,
				new UnbindCallback(this));
		unbindTask.execute(dev.getDevId());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is taken as the rate choice; -1 marks a missing extra. A RATE of 60 sets
		// the period to 60, refreshes the text and saves.
		if (requestCode == 0) {
			if (data != null) {
				Integer rate = data.getIntExtra("RATE", -1);
				if (rate != -1) {
					dev.setLocatPeriod(rate);
					refreshViews();
					saveSettings();
				}
			}
		}
	}

	private void saveSettings() {
		DevSettingsTask updateTask = new DevSettingsTask(this,
				new PeriodSaveCallback(this));
		updateTask.execute(dev);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
