/*
 * Finishes LoveActivity when its close button is clicked.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class LoveCloseListener implements View.OnClickListener {
    final LoveActivity activity;

    LoveCloseListener(LoveActivity loveActivity) {
        this.activity = loveActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
