/*
 * Drives the countdown on the login screen's send-code button with one message per second using
 * code 4660. Each message reads and decrements the activity's countdown field.
 */
package com.zenbelia.petonline.activity;

import android.os.Handler;
import android.os.Message;

import com.zenbelia.petonline.R;

class LoginCountdownHandler extends Handler {
    final LoginActivity activity;

    LoginCountdownHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (4660 == msg.what) {
            // Example: a countdown of 3 shows (3), (2) and (1) a second apart; the fourth message
            // then restores the button text and enables it.
            if (activity.countdown <= 0) {
                activity.sendCodeButton
                        .setText(activity.getString(R.string.send_sms_code));
                activity.sendCodeButton.setEnabled(true);
            } else {
                activity.sendCodeButton.setText("(" + activity.countdown
                        + ")" + activity.getString(R.string.countdown));
                activity.countdown--;
                sendEmptyMessageDelayed(4660, 1000);
            }
        }
    }
}
