/*
 * Handles the server reply to a device-binding request made from CbSearchActivity. Errors become
 * toasts. On success it stores the bound device, broadcasts its Bluetooth name and address, and
 * closes the search screen with an OK result.
 */
package com.zenbelia.petonline.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class BindDeviceCallback implements OnFinished {
	BindDeviceCallback(CbSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		// The progress dialog is dismissed before any branch runs, so it goes away on failure as
		// well as on success.
		activity.dismissProgress();
		ObjectResult objectResult = (ObjectResult) result;
		if (objectResult == null) {
			CommonUtils.showToast(activity, R.string.network_error);
		} else if (!objectResult.getStatus().equalsIgnoreCase("ok")) {
			CommonUtils.showToast(activity, objectResult.getMessage());
		} else {
			Dev dev = (Dev) objectResult.getResult();
			PetOnlineApp.saveDev(activity, dev);
			Intent intent = new Intent("com.example.bluetooth.le.ACTION_ADDRESS");
			intent.putExtra("DEVICE_NAME", activity.deviceName);
			intent.putExtra("DEVICE_ADDRESS", activity.deviceAddress);
			activity.sendBroadcast(intent);
			// The launching intent is reused as the result, so its original extras go back to the
			// caller along with BINDPET.
			Intent result_intent = activity.getIntent();
			result_intent.putExtra("BINDPET", true);
			activity.setResult(Activity.RESULT_OK, result_intent);
			activity.finish();
		}
	}

	final CbSearchActivity activity;
}
