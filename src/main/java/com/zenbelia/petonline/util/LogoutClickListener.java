/*
 * Signs the user out when the dialog's OK button is clicked. It clears the client session and the
 * cached user, stores -1 as the saved user id, opens the login screen and then closes the
 * activities tracked by ActivityStack.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.activity.LoginMethodActivity;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.mode.AUser;

final class LogoutClickListener
    implements android.content.DialogInterface.OnClickListener {

    LogoutClickListener(Activity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        ApiClient.logout();
        AUser.setMe(new AUser());
        PetOnlineApp.saveUserId(activity, Long.valueOf(-1L));
        
        Intent intent = new Intent(activity, LoginMethodActivity.class);
        activity.startActivity(intent);
        ActivityStack.getInstance().finishAll();
    }

    final Activity activity;
}
