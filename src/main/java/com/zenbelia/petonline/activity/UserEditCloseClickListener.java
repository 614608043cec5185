/*
 * Close handler for the user edit screen; like the back handler, it just finishes the activity
 * with no result.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class UserEditCloseClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditCloseClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
