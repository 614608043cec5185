package com.zenbelia.petonline.activity;

import org.json.JSONObject;

/**
 * Routes a non-empty login response to the activity's handleJson.
 */
class QQLoginResultListener extends QQLoginUiListener {

	final QQLoginActivity activity2;

	QQLoginResultListener(QQLoginActivity activity) {
		super(activity);
		activity2 = activity;
	}

	@Override
	protected void handleJson(JSONObject result) {
		activity2.handleJson(result);
	}
}
