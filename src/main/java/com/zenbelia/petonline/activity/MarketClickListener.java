/*
 * Opens this app's page in an app store through a market: link built from the package name. When
 * no installed app handles that link, it shows a failure toast instead.
 */
package com.zenbelia.petonline.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenbelia.petonline.R;

class MarketClickListener implements View.OnClickListener {
	final SettingActivity activity;

	MarketClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Uri uri = Uri.parse("market://details?id="
					+ activity.getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// NEW_TASK launches the store activity in its own task rather than in the settings
			// screen's task.
			goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.software_conmment_fail,
					Toast.LENGTH_SHORT).show();
		}
	}
}
