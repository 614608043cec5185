/*
 * Acts on the Boolean result of the QQ binding task. True records QQ as the login type, opens the
 * main screen, finishes every tracked activity and then notifies the login screen. False shows a
 * login error.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.ActivityStack;

class QQLoginFinishedCallback implements OnFinished {

	final QQLoginActivity activity;

	QQLoginFinishedCallback(QQLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		if ((Boolean) result) {
			LoginType.setLoginType(LoginType.QQ);
			Intent intent = new Intent(activity, MainActivity.class);
			activity.startActivity(intent);
			ActivityStack.getInstance().finishAll();
			activity.onLoginComplete();
		} else {
			activity.showMessage(R.string.tencent_login_error);
		}
	}
}
