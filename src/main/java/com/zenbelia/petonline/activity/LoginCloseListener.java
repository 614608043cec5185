/*
 * Closes the login screen when its close button is clicked, by finishing the login activity.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class LoginCloseListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCloseListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
