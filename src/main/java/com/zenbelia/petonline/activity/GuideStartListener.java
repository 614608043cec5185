/*
 * Ends the guide. It records that the guide was shown and opens CheckLoginActivity unless the
 * intent carries FROM_ABOUT_US equal to 1. In every case it closes the guide.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class GuideStartListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideStartListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    @Override
    public void onClick(View v) {
        activity.markGuideShown();
        // A missing extra reads as 0, so the login check opens.
        if (activity.getIntent().getIntExtra("FROM_ABOUT_US", 0) != 1) {
            Intent intent = new Intent();
            intent.setClass(activity, CheckLoginActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
