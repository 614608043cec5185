/*
 * Watches content changes for the login screen and asks the activity to fill the SMS code on every
 * change. The handler passed in decides which thread runs onChange.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

class LoginSmsObserver extends ContentObserver {

    final LoginActivity activity;

    public LoginSmsObserver(LoginActivity activity, Context context, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        activity.fillSmsCode();
    }
}
