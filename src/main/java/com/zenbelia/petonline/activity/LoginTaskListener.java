/*
 * Handles the result of the phone login task. Success records the login type as PHONE, opens
 * MainActivity and then calls finishAll on ActivityStack. Failure shows the server message from
 * the StatusResult as a toast.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.framework.jackson.result.StatusResult;
import com.zenbelia.petonline.mode.LoginType;
import com.zenbelia.petonline.task.OnTaskFinished;
import com.zenbelia.petonline.util.ActivityStack;
import com.zenbelia.petonline.util.CommonUtils;

class LoginTaskListener implements OnTaskFinished {
    final LoginActivity activity;

    LoginTaskListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onSucc(Object result) {
        LoginType.setLoginType(LoginType.PHONE);
        ActivityStack activityStack = ActivityStack.getInstance();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activityStack.finishAll();
    }

    @Override
    public void onFail(Object result) {
        // onFail expects a StatusResult; a result of another type fails this cast.
        StatusResult status = (StatusResult) result;
        CommonUtils.showToast(activity, status.getMessage());
    }
}
