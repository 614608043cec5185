/*
 * An immutable pair that CirclepProgressView reads directly when it draws. The colour is an ARGB
 * int handed to Paint.setColor.
 */
package com.zenbelia.petonline.widget.CirclepProgressView;

/**
 * One value of a ring chart and the colour it is drawn in.
 */
public class ProgressSeries {

	final float value;
	final int color;

	public ProgressSeries(float value, int color) {
		this.value = value;
		this.color = color;
	}
}
