/*
 * Loads the current user's pet list in the background and reports the outcome through
 * mOnTaskFinished in onPostExecute. The raw ListResult is kept in a field so the UI-thread step
 * can hand it to onSucc or onFail. A failure also shows a toast built by failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class GetPetListTask extends BaseTask<String, Void, Boolean> {

	/**
	 * Written by doInBackground and read by onPostExecute. It is null after a call that returned
	 * nothing.
	 */
	private ListResult result;

	public GetPetListTask(Context context) {
		super(context);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		result = ApiClient.listMyPets();
		// The status match here is case-sensitive, unlike the BaseAsyncTask tasks that use
		// equalsIgnoreCase.
		return result != null && result.getStatus().equals("ok");
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (mOnTaskFinished != null) {
			if (result) {
				mOnTaskFinished.onSucc(this.result);
			} else {
				mOnTaskFinished.onFail(this.result);
				CommonUtils.showToast(mContext, failureMessage(this.result));
			}
		}
	}
}
