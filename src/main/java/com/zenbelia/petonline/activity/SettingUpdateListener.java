package com.zenbelia.petonline.activity;

import android.widget.Toast;

import com.zenbelia.petonline.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * Receives the result of the check started in SettingSyncClickListener. Status 0 shows the update
 * dialog, and 1 to 3 show a toast.
 */
class SettingUpdateListener implements UmengUpdateListener {

    final SettingActivity activity;

    SettingUpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0: //has update
                UmengUpdateAgent.showUpdateDialog(activity, updateInfo);
                break;
            case 1: //no
                Toast.makeText(activity, R.string.update_is_latest_version, Toast.LENGTH_SHORT).show();
                break;
            case 2: //none wifi
                Toast.makeText(activity, R.string.update_is_no_wifi, Toast.LENGTH_SHORT).show();
                break;
            case 3: //time out
                Toast.makeText(activity, R.string.update_is_timeout, Toast.LENGTH_SHORT).show();
                break;
        }
        // This runs for every status, including unlisted ones, so the spinner started before the
        // check is always stopped.
        activity.showUpdateChecking(false);
        // Clears the global listener so later update checks don't report into this activity.
        UmengUpdateAgent.setUpdateListener(null);
    }
}
