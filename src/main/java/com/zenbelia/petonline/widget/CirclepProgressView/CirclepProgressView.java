/*
 * Draws a full grey ring first, then one arc per series. Each arc starts at the top and sweeps by
 * the share of the min to max range that its value covers. Series are drawn in list order, so a
 * later series paints over an earlier one where they overlap. setValues copies the collection and
 * redraws at once, while setMinValue and setMaxValue take effect on the next draw.
 */
package com.zenbelia.petonline.widget.CirclepProgressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A ring chart: a grey ring from the minimum to the maximum value, with each series drawn as an
 * arc from the top, clockwise, up to its value in its colour.
 */
public class CirclepProgressView extends View {

	/**
	 * One Paint serves the ring and every arc. Only its colour and stroke width change from one
	 * draw to the next.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private float minValue = 0;
	private float maxValue = 100;
	private List<ProgressSeries> values = new ArrayList<ProgressSeries>();

	public CirclepProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setMinValue(float minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(float maxValue) {
		this.maxValue = maxValue;
	}

	public void setValues(Collection<ProgressSeries> series) {
		values = new ArrayList<ProgressSeries>(series);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the shorter side, and the oval is inset by a full stroke on
		// each side so the outer half of the stroke stays inside the view. A 200 by 200 view gets
		// a 20 px stroke on a 160 px circle.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		paint.setStrokeWidth(stroke);
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(0xFFE0E0E0);
		canvas.drawArc(oval, 0, 360, false, paint);
		for (ProgressSeries s : values) {
			paint.setColor(s.color);
			// Clamps the value into the range before scaling. With 0..100, a value of 130 gives 1
			// (a full ring), -5 gives 0, and 25 gives 0.25, which is a 90 degree arc.
			float fraction = (Math.max(minValue, Math.min(maxValue, s.value)) - minValue) / (maxValue - minValue);
			canvas.drawArc(oval, -90, 360 * fraction, false, paint);
		}
	}
}
