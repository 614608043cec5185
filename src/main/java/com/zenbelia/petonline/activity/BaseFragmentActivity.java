/*
 * Gives activities that host support-library fragments the same lifecycle bookkeeping and
 * status-bar tinting as BaseActivity: each instance joins ActivityStack in onCreate and leaves it
 * in onDestroy.
 */
package com.zenbelia.petonline.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.view.WindowManager;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.ActivityStack;
import com.zenbelia.petonline.util.StatusBarTintHelper;

public class BaseFragmentActivity extends FragmentActivity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

	public void initStatusBar(){
	 setStatusBarColor(R.color.title_background);	
	}
	
	/**
	 * Takes a colour resource id; on KitKat and later the translucent-status flag is set before
	 * StatusBarTintHelper is created, and on older versions nothing changes.
	 */
	public void setStatusBarColor(int color){
	 if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT){
		setTranslucentStatus(true);
		StatusBarTintHelper tintManager=new StatusBarTintHelper(this);
		tintManager.setEnabled(true);
		tintManager.setTintResource(color);
	}
  }
	@TargetApi(android.os.Build.VERSION_CODES.KITKAT)
	private void setTranslucentStatus(boolean on){
		Window win=getWindow();
		WindowManager.LayoutParams winParams=win.getAttributes();
		final int bits=WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		// on sets FLAG_TRANSLUCENT_STATUS and off clears only that bit, keeping the other window
		// flags as they were.
		if(on){
			winParams.flags|=bits;
		}else{
			winParams.flags&=~bits;
		}
		win.setAttributes(winParams);
	}
}
