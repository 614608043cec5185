/*
 * Shows one short toast and must run on the UI thread; a toast still on screen from an earlier
 * call is cancelled first, so quick messages replace each other instead of queueing.
 */
package com.zenbelia.petonline.util;

import android.app.Activity;
import android.widget.Toast;

final class ToastRunnable
    implements Runnable {

    ToastRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    public void run() {
        if (CommonUtils.toast != null) {
            CommonUtils.toast.cancel();
            CommonUtils.toast = null;
        }
        CommonUtils.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT);
        CommonUtils.toast.show();
    }

    final Activity activity;
    final String message;
}
