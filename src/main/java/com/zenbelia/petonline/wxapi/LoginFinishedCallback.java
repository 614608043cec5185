/*
 * Acts on the token task's Boolean result. On true it records the WEIXIN login type, starts
 * MainActivity and calls ActivityStack.finishAll. On false it shows the auth-cancelled message and
 * closes the entry activity.
 */
package com.zenbelia.petonline.wxapi;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.activity.MainActivity;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.ActivityStack;

/**
 * 登录结束后回调
 */
class LoginFinishedCallback implements BaseAsyncTask.OnFinished {

	final WXEntryActivity activity;

	LoginFinishedCallback(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		if ((Boolean) result) {
			LoginType.setLoginType(LoginType.WEIXIN);
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			ActivityStack.getInstance().finishAll();
		} else {
			activity.showMessageAndFinish(R.string.cancel_auth_wxaccount);
		}
	}

}
