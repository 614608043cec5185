/*
 * Entry screen that starts LoginTask, then at once opens MainActivity if a user id is stored or
 * LoginMethodActivity otherwise, finishing itself either way.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.LoginTask;

public class CheckLoginActivity extends BaseActivity {

	private LoginTask loginTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_check);

		loginTask = new LoginTask(this, new LoginCheckCallback(this));
		// The route below is chosen from the stored id without waiting for this task's result.
		loginTask.execute();

		long userId = PetOnlineApp.getCurrentUserId();
		// Any id of 0 or more counts as logged in; -1 or less goes to the login choice.
		if (userId > -1) {
			goToMain();
		} else {
			goToLogin();
		}
	}

	private void goToLogin() {
		Intent intent = new Intent(this, LoginMethodActivity.class);
		startActivity(intent);
		finish();
	}

	private void goToMain() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
