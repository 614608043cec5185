/*
 * Finishes the friends screen when its close button is tapped; this handler sets no result for the
 * caller.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class FriendsCloseListener implements View.OnClickListener {
    final FriendsActivity activity;

    FriendsCloseListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
