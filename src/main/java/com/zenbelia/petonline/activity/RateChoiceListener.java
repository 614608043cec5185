/*
 * Opens SingleListChoiceActivity to pick the device's location period. The current period goes in
 * the RATE extra so the matching entry starts checked there, and the choice returns under request
 * code 0.
 */
package com.zenbelia.petonline.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

class RateChoiceListener implements View.OnClickListener {

	RateChoiceListener(CbSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("RATE", activity.dev.getLocatPeriod());
		intent.setComponent(new ComponentName(activity, SingleListChoiceActivity.class));
		activity.startActivityForResult(intent, 0);
	}

	final CbSettingsActivity activity;
}
