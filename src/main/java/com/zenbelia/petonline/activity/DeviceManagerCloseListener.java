/*
 * Close button handler for the device manager screen; a click finishes the activity it was built
 * with.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class DeviceManagerCloseListener implements View.OnClickListener {
    final DeviceManagerActivity activity;

    DeviceManagerCloseListener(DeviceManagerActivity deviceManagerActivity) {
        this.activity = deviceManagerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
