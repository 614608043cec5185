package com.zenbelia.petonline.common;

import android.app.Activity;

public class MessageUtils {

    /** Shows a server message to the user, from any thread. */
    public static void showMessage(Activity activity, String msg) {
        com.zenbelia.petonline.util.CommonUtils.showToast(activity, msg);
    }
}
