/*
 * The page calls only write to the Android log under the tag PageTracker, one line per event,
 * naming the package or the activity's simple class name.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.util.Log;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;

/**
 * Page visits for the usage log, and the manual update check.
 */
public class PageTracker {

	private static final String TAG = "PageTracker";

	public static void onAppLaunch(Activity activity) {
		Log.i(TAG, "launch " + activity.getPackageName());
	}

	public static void onPageResume(Activity activity) {
		Log.i(TAG, "resume " + activity.getClass().getSimpleName());
	}

	public static void onPagePause(Activity activity) {
		Log.i(TAG, "pause " + activity.getClass().getSimpleName());
	}

	/** Asks for an update once; the listener gets the answer and shows any dialog itself. */
	public static void checkUpdate(Activity activity, UmengUpdateListener listener) {
		// The listener is set on the static agent, so it replaces any earlier one and stays in
		// place for later checks.
		UmengUpdateAgent.setUpdateListener(listener);
		UmengUpdateAgent.forceUpdate(activity);
	}
}
