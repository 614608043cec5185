/*
 * Handles the server reply to an unbind request from CbSettingsActivity. On "ok" it clears the
 * saved device and closes the settings screen; otherwise it shows the server's message.
 */
package com.zenbelia.petonline.activity;


import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class UnbindCallback implements OnFinished {
	UnbindCallback(CbSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		StatusResult statusResult = (StatusResult) result;
		// This comparison is case-sensitive, so only an exact "ok" clears the device.
		if (statusResult.getStatus().equals("ok")) {
			PetOnlineApp.saveDev(activity, null);
			activity.finish();
		} else {
			CommonUtils.showToast(activity, statusResult.getMessage());
		}
	}

	final CbSettingsActivity activity;
}
