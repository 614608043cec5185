/*
 * Fetches the counts of new messages in the background from three timestamps. A null response and
 * a response whose status is not "ok" (compared ignoring case) both become a null result, so
 * callers get one value for either failure.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.server.controller.data.form.CusNewMsgCountForm;

public class GetNewMessageTask extends BaseAsyncTask<Long, Void, ObjectResult> {

	public GetNewMessageTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetNewMessageTask(Context context) {
		super(context);
	}

	@Override
	protected ObjectResult doInBackground(Long... params) {
		CusNewMsgCountForm form = new CusNewMsgCountForm();
		// params must hold at least three values, in the order notice, fond and review time; fewer
		// values throw ArrayIndexOutOfBoundsException before any request is sent.
		form.setNoticeTime(params[0]);
		form.setFondTime(params[1]);
		form.setReviewTime(params[2]);
		ObjectResult result = ApiClient.getNewMsgCount(form);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		return result;
	}
}
