/*
 * Opens the likes list from MessageFragment for a valid user, hides the love badge and records the
 * visit time; an invalid user gets the login-or-network prompt.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.LoveActivity;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PreferenceHelper;

import java.util.Date;

class LoveClickListener implements View.OnClickListener {
	
	final MessageFragment owner;

	LoveClickListener(MessageFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onClick(View v) {
		if (!AUser.isMeInvalidUser()) {

			Intent intent = new Intent(owner.getActivity(), LoveActivity.class);
			owner.startActivity(intent);
			owner.loveBadge.setVisibility(View.INVISIBLE);
			
			// loadUnreadCounts reads this back and passes it to GetNewMessageTask as the love
			// time.
			PreferenceHelper.getInstance().putLong(owner.getActivity(), "new_love_time", new Date().getTime());
		} else {
			CommonUtils.promptLoginOrNetworkError(owner.getActivity());
		}
	}
}
