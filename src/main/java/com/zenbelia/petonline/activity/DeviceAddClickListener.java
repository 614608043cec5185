/*
 * Opens PetEditActivity from the device manager screen with the extra pet_action set to 1. It uses
 * startActivity, so no result comes back to this screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class DeviceAddClickListener implements View.OnClickListener {
    final DeviceManagerActivity activity;

    DeviceAddClickListener(DeviceManagerActivity deviceManagerActivity) {
        this.activity = deviceManagerActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, PetEditActivity.class);
        intent.putExtra("pet_action", 1);
        activity.startActivity(intent);
    }
}
