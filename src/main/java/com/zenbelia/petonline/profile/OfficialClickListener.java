/*
 * Opens the official notice screen, hides its badge and stores the current time as the last
 * official visit for loadUnreadCounts. Unlike the love and comment listeners, it runs without a
 * login check.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.OfficialActivity;
import com.zenbelia.petonline.util.PreferenceHelper;

import java.util.Date;

class OfficialClickListener implements View.OnClickListener {
	
	final MessageFragment owner;

	OfficialClickListener(MessageFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), OfficialActivity.class);
		owner.startActivity(intent);
		owner.officialBadge.setVisibility(View.INVISIBLE);
		
		PreferenceHelper.getInstance().putLong(owner.getActivity(), "new_official_time", new Date().getTime());
	}
}
