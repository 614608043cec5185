/*
 * Fits the text on every layout by starting again from the size set at inflation and stepping down
 * one pixel at a time.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text, down to a minimum size, until it fits its width (a badge).
 */
public class AutoScaleTextView extends TextView {

	private static final float MIN_TEXT_SIZE = 6;

	private final float maxTextSize;

	public AutoScaleTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		float available = getWidth() - getPaddingLeft() - getPaddingRight();
		float size = maxTextSize;
		getPaint().setTextSize(size);
		while (available > 0 && size > MIN_TEXT_SIZE && getPaint().measureText(getText().toString()) > available) {
			// Sizes are in pixels, with 6 as the floor. A width of 0 skips the loop and restores
			// the full size. setTextSize lays out again, but that pass reaches the same size and
			// changes nothing, which ends the cycle.
			size--;
			getPaint().setTextSize(size);
		}
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
