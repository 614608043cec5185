/*
 * On/off switch for the light: the current state comes from isBluetoothWarnOn, and a click stores
 * the opposite in PetOnlineApp, swaps the button icon and sends the device a command.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.profile.DeviceFragment;

class CbLightingSwitchListener implements View.OnClickListener {

	final CbLightingActivity activity;

	CbLightingSwitchListener(CbLightingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isBluetoothWarnOn()) {
			activity.bluetoothButton
					.setBackgroundResource(R.drawable.icon_close);
			PetOnlineApp.getInstance().setIsBluetoothWarnOn(false);
			DeviceFragment
					.sendCommand(activity, "LIGTH+OFF=0");
		} else {
			activity.bluetoothButton
					.setBackgroundResource(R.drawable.icon_open);
			PetOnlineApp.getInstance().setIsBluetoothWarnOn(true);
			// Turning on sends the row kept in selectedLight, e.g. "LIGTH+ON=2;" for row 2;
			// turning off always sends "LIGTH+OFF=0".
			DeviceFragment
					.sendCommand(
							activity,
							"LIGTH+ON=" + activity.selectedLight
									+ ";");
		}
	}

}
