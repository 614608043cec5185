/*
 * Receives QQ SDK login callbacks. A null or empty JSON reply, an error and a cancel each show a
 * message, and any other reply goes to handleJson for subclasses to act on.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQLoginUiListener implements IUiListener {

	final QQLoginActivity activity;

	QQLoginUiListener(QQLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Object object) {
		if (object == null) {
			activity.showMessage(R.string.tencent_login_error);
			return;
		}
		JSONObject result = (JSONObject) object;
		if (result != null && result.length() == 0) {
			activity.showMessage(R.string.tencent_login_error);
		} else {
			handleJson((JSONObject) object);
		}
	}

	/**
	 * Does nothing here; QQLoginResultListener overrides it to forward the reply to the activity.
	 */
	protected void handleJson(JSONObject result) {

	}

	@Override
	public void onError(UiError error) {
		activity.showMessage(R.string.tencent_login_error);
	}

	@Override
	public void onCancel() {
		activity.showMessage(R.string.tencent_login_cancel);
	}
}
