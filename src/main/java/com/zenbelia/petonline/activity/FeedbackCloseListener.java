/*
 * Closes the feedback screen on click by finishing the activity passed to the constructor; typed
 * text is not saved.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class FeedbackCloseListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackCloseListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
