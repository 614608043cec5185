/*
 * Reuses the rounded-rectangle clip of IosIconImageView and changes only the radius that its
 * onDraw asks for, so the picture is clipped round.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cropped to a circle.
 */
public class CircleImageView extends IosIconImageView {

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected float cornerRadius(int width, int height) {
		// Half the shorter side. A 100 by 60 view clips with radius 30, which gives a circle on
		// square views and a pill shape on others.
		return Math.min(width, height) / 2f;
	}
}
