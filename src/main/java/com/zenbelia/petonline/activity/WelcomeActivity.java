/*
 * Launch screen that chooses one of two paths from a stored preference. It either sends message
 * 1001 to WelcomeHandler, or it shows a full-screen splash and schedules a WelcomeStartTimerTask
 * with a CheckLoginActivity intent.
 */
package com.zenbelia.petonline.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.zenbelia.petonline.R;

import java.util.Timer;

public class WelcomeActivity extends Activity {
	@SuppressLint("HandlerLeak")
	public Handler splashHandler = new WelcomeHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (shouldShowGuide(this, getClass().getName())) {
			splashHandler.sendEmptyMessage(1001);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// requestWindowFeature has to come before setContentView, because Android rejects it
			// once content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_wellcome);
			Intent intent = new Intent(this, CheckLoginActivity.class);
			// Timer runs the task on its own background thread after 2000 ms.
			new Timer()
					.schedule(new WelcomeStartTimerTask(this, intent), 2000L);
		}
	}

	private boolean shouldShowGuide(Context context, String component) {
		if (context == null || component == null
				|| "".equalsIgnoreCase(component)) {
			return false;
		}
		SharedPreferences preferences = context
					.getSharedPreferences("my_pref",
							Context.MODE_PRIVATE);
		String guide = preferences.getString("guide_activity", "");
		// A missing key reads as "", which is not "false", so the handler path is taken until
		// "false" is stored under guide_activity.
		return !guide.equalsIgnoreCase("false");
	}
}
