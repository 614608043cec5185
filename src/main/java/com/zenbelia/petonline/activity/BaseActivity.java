/*
 * Registers each instance with the shared ActivityStack in onCreate and removes it in onDestroy,
 * so subclasses must call super in both. On KitKat and later it can tint the status bar: the
 * window first gets the translucent-status flag, then StatusBarTintHelper paints the given colour
 * resource behind it.
 */
package com.zenbelia.petonline.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.ActivityStack;
import com.zenbelia.petonline.util.StatusBarTintHelper;

public class BaseActivity extends Activity {

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		ActivityStack.getInstance().addActivity(this);
	}

	public void initStatusBar() {
		setStatusBarColor(R.color.title_background);
	}

	/**
	 * color is a colour resource id passed to setTintResource, not an ARGB value; below KitKat the
	 * call changes nothing.
	 */
	public void setStatusBarColor(int color) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			StatusBarTintHelper tintManager = new StatusBarTintHelper(this);
			tintManager.setEnabled(true);
			tintManager.setTintResource(color);
		}
	}

	@TargetApi(android.os.Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
