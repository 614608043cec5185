/*
 * Reacts to every broadcast it is registered for, but starts the profile load at most once for
 * each receiver.
 */
package com.zenbelia.petonline.profile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenbelia.petonline.util.CommonUtils;

/**
 * Waits for the network to come back, then loads the signed-in user once.
 */
class ConnectivityReceiver extends BroadcastReceiver {

	final UserProfileFragment fragment;
	private boolean loaded;

	ConnectivityReceiver(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!loaded && fragment.getActivity() != null && CommonUtils.isNetworkConnected(fragment.getActivity())) {
			// The flag is set before the call, so a later broadcast never starts a second load,
			// even if this one fails. A detached fragment, whose activity is null, is skipped.
			loaded = true;
			fragment.loadMeWithRetry();
		}
	}
}
