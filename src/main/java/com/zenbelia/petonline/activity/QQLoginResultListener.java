/*
 * Passes a non-empty QQ login JSON reply on to the login screen's own handleJson.
 */
package com.zenbelia.petonline.activity;

import org.json.JSONObject;

class QQLoginResultListener extends QQLoginUiListener {

	QQLoginResultListener(QQLoginActivity activity) {
		super(activity);
	}

	@Override
	protected void handleJson(JSONObject result) {
		activity.handleJson(result);
	}
}
