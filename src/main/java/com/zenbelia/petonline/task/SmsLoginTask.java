/*
 * Logs in with the phone and verification code given to the constructor, and reports the raw
 * StatusResult through mOnTaskFinished. A failure also shows a toast from failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class SmsLoginTask extends BaseTask<String, Void, Boolean> {

	private String phone;
	private String verificationCode;
	/**
	 * Written in doInBackground and read in onPostExecute. It is null if no response arrived.
	 */
	private StatusResult result;

	public SmsLoginTask(Context context, String phone, String verificationCode) {
		super(context);
		this.phone = phone;
		this.verificationCode = verificationCode;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		result = ApiClient.loginSms(phone, verificationCode);
		// The match is case-sensitive, unlike SendSmsTask, so a status of "OK" passes when sending
		// the code but counts as a failed login.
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
