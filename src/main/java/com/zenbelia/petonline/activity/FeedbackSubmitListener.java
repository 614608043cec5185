/*
 * Submit button handler for the feedback screen. Empty text is rejected with a toast; otherwise it
 * gathers app and device details and starts AddFeedbackTask, whose result goes to
 * FeedbackSubmitCallback.
 */
package com.zenbelia.petonline.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.AddFeedbackTask;
import com.zenbelia.petonline.util.CommonUtils;

class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.feedbackEdit.getEditableText().toString();
        if (TextUtils.isEmpty(content)) {
            CommonUtils.showToast(activity, R.string.toast_feedback_no_text);
        } else {
            // The app name and the version name are joined with no separator between them.
            String appInfo = activity.getString(R.string.app_name)
                    + CommonUtils.getVersionName(activity);
            String phoneType = Build.MODEL;
            // Example: a release value of 9 gives android9.
            String osVersion = "android" + Build.VERSION.RELEASE;

            AddFeedbackTask task = new AddFeedbackTask(activity,
                    new FeedbackSubmitCallback(this));
            // The task receives the four values in this order: app info, content, phone model, OS
            // version.
            task.execute(appInfo, content, phoneType, osVersion);
        }
    }
}
