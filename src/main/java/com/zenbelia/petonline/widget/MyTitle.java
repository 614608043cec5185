/*
 * Builds its back button in code rather than from a layout: a white, padded TextView added as the
 * first child and centred vertically. Its click listener is set from outside through
 * setLeftOnclickListener.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A title bar with a back button on the left.
 */
public class MyTitle extends LinearLayout {

	private final TextView leftButton;

	public MyTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		leftButton = new TextView(context);
		leftButton.setText("返回");
		leftButton.setTextColor(0xFFFFFFFF);
		// Padding values are raw pixels, not dp.
		leftButton.setPadding(24, 16, 24, 16);
		addView(leftButton);
	}

	public void setLeftOnclickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}
}
