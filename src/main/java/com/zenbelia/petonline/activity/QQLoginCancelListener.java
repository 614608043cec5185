/*
 * Closes the QQ login screen when its cancel control is clicked, without logging in.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class QQLoginCancelListener implements View.OnClickListener {
	final QQLoginActivity activity;

	QQLoginCancelListener(QQLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
