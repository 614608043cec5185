/*
 * Receives a background task's result for a CheckLoginActivity and reads that result as a Boolean
 * value.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class LoginCheckCallback implements OnFinished {

	LoginCheckCallback(CheckLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object result) {
		((Boolean) result).booleanValue();
	}

	final CheckLoginActivity activity;
}
