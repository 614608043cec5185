/*
 * Clips ImageView drawing to a rounded rectangle that covers the whole view. Subclasses change the
 * shape only through cornerRadius, which onDraw calls on every draw with the current size.
 */
package com.zenbelia.petonline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture with rounded corners, like an app icon.
 */
public class IosIconImageView extends ImageView {

	private final Path clip = new Path();
	private final RectF bounds = new RectF();

	public IosIconImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A fifth of the shorter side, so a 100 by 80 view gets 16 px corners.
	 */
	protected float cornerRadius(int width, int height) {
		return Math.min(width, height) / 5f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cornerRadius(getWidth(), getHeight());
		bounds.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		// save and restore bracket the clip, so it applies only to the image drawing and not to
		// anything drawn on the canvas afterwards.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
