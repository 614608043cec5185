/*
 * Calls ApiClient.bindDev with params[0] parsed as a long and params[1] as given, then hands the
 * unchecked ObjectResult to OnFinished. A non-numeric params[0] throws NumberFormatException.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class DevBindTask extends BaseAsyncTask<String, Void, ObjectResult> {


	public DevBindTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}
	
	
	@Override
	protected ObjectResult doInBackground(String... params) {
		return ApiClient.bindDev(Long.parseLong(params[0]), params[1]);
	}

}
