/*
 * Looks up the five title bar views once in the constructor and afterwards only changes them.
 * Setters show a view but never hide one, so each side starts with whatever visibility the layout
 * gives it, and setting both an icon and a text on one side shows both.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.petonline.R;

/**
 * Fills the title bar (layout include_titlebar) of an activity or a fragment's view: the title,
 * a left and a right button shown as an icon or a text, and their click listeners. Every setter
 * returns the builder so calls can be chained.
 */
public class TitleBarBuilder {

	private final TextView title;
	private final ImageView leftImage;
	private final TextView leftText;
	private final ImageView rightImage;
	private final TextView rightText;

	public TitleBarBuilder(Activity activity) {
		// The activity's layout must contain rl_titlebar; if it does not, the lookup gives null
		// and the other constructor throws NullPointerException.
		this(activity.findViewById(R.id.rl_titlebar));
	}

	public TitleBarBuilder(View rootView) {
		title = (TextView) rootView.findViewById(R.id.titlebar_tv);
		leftImage = (ImageView) rootView.findViewById(R.id.titlebar_iv_left);
		leftText = (TextView) rootView.findViewById(R.id.titlebar_tv_left);
		rightImage = (ImageView) rootView.findViewById(R.id.titlebar_iv_right);
		rightText = (TextView) rootView.findViewById(R.id.titlebar_tv_right);
	}

	public TitleBarBuilder setTitle(int resId) {
		title.setText(resId);
		return this;
	}

	public TitleBarBuilder setLeftIcon(int resId) {
		leftImage.setImageResource(resId);
		leftImage.setVisibility(View.VISIBLE);
		return this;
	}

	public TitleBarBuilder setLeftText(String text) {
		leftText.setText(text);
		leftText.setVisibility(View.VISIBLE);
		return this;
	}

	public TitleBarBuilder setLeftClickListener(OnClickListener listener) {
		// The icon and the text share one listener, so a tap works on whichever of them is shown.
		leftImage.setOnClickListener(listener);
		leftText.setOnClickListener(listener);
		return this;
	}

	public TitleBarBuilder setRightButton(int resId) {
		rightImage.setImageResource(resId);
		rightImage.setVisibility(View.VISIBLE);
		return this;
	}

	public TitleBarBuilder setRightText(String text) {
		rightText.setText(text);
		rightText.setVisibility(View.VISIBLE);
		return this;
	}

	public TitleBarBuilder setRightClickListener(OnClickListener listener) {
		rightImage.setOnClickListener(listener);
		rightText.setOnClickListener(listener);
		return this;
	}
}
