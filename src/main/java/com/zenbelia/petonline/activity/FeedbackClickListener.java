/*
 * Opens the feedback screen from settings by starting FeedbackActivity with an explicit intent,
 * without finishing the settings screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener implements View.OnClickListener {

	final SettingActivity activity;

	FeedbackClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedbackActivity.class);
		activity.startActivity(intent);
	}

}
