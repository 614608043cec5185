/*
 * Sends the Dev bean in params[0] to ApiClient.editDev and forwards the returned StatusResult,
 * unchecked and possibly null, to OnFinished. Only the first bean passed is sent.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Dev;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class DevSettingsTask extends BaseAsyncTask<Dev, Void, StatusResult> {

	
	public DevSettingsTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}
	@Override
	protected StatusResult doInBackground(Dev... params) {
		return ApiClient.editDev(params[0]);
	}

}
