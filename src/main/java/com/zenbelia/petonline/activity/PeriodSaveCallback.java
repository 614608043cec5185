package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class PeriodSaveCallback implements OnFinished {
	PeriodSaveCallback(CbSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		StatusResult statusResult = (StatusResult) result;
		// On success, activity.dev is saved as it now stands; otherwise only the server's message,
		// or for no reply a network error, is shown.
		if (statusResult == null) {
			CommonUtils.showToast(activity, R.string.network_error_info);
		} else if (statusResult.getStatus().equalsIgnoreCase("ok")) {
			PetOnlineApp.saveDev(activity, activity.dev);
		} else {
			CommonUtils.showToast(activity, statusResult.getMessage());
		}
	}

	final CbSettingsActivity activity;
}
