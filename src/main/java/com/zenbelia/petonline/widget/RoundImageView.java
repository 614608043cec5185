/*
 * Adds nothing of its own and draws exactly as CircleImageView does.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round portrait: the same circle crop as CircleImageView.
 */
public class RoundImageView extends CircleImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
