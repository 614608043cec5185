package com.zenbelia.petonline.util;

import android.app.Activity;
import android.view.Window;

/**
 * Tints the status bar of an activity whose window has the translucent status flag set.
 */
public class StatusBarTintHelper {

	private final Activity activity;
	private boolean enabled;

	public StatusBarTintHelper(Activity activity) {
		this.activity = activity;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTintResource(int colorResId) {
		if (enabled) {
			Window window = activity.getWindow();
			window.setStatusBarColor(activity.getResources().getColor(colorResId));
		}
	}
}
