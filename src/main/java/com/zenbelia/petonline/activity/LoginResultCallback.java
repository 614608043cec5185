/*
 * Shows a login failure toast when the task returns null or false. A true result needs no action
 * from this callback.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class LoginResultCallback implements BaseAsyncTask.OnFinished {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFinished(Object result) {
        if (result == null || !((Boolean) result)) {
            CommonUtils.showToast(activity, R.string.toast_login_fail);
        }
    }
}
