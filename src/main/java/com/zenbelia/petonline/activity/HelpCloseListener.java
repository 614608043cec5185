/*
 * Close button handler for the help screen; each click finishes the help activity.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;

    HelpCloseListener(HelpActivity helpActivity) {
        this.activity = helpActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
