/*
 * Does nothing until setEnabled(true) is called, so enable it before setTintResource.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Tints the status bar of an activity whose window has the translucent status flag set: a view
 * of the status bar's height in the given colour is laid behind the bar, and the content below it.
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
			int heightId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
			// If the dimen is missing, the id is 0 and so is the height, which means no padding
			// and a zero-height tint.
			int height = heightId > 0 ? activity.getResources().getDimensionPixelSize(heightId) : 0;
			// The content starts below the bar, which the translucent flag lets it run under.
			activity.findViewById(android.R.id.content).setPadding(0, height, 0, 0);
			// Each call adds another tint view and sets the padding again, replacing all four
			// padding values the content view had.
			View tint = new View(activity);
			// Top gravity in the decor view's frame keeps the strip over the bar area.
			tint.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
			tint.setBackgroundColor(activity.getResources().getColor(colorResId));
			((ViewGroup) activity.getWindow().getDecorView()).addView(tint);
		}
	}
}
