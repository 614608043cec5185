/*
 * Receives the result of the feedback submit task. False shows a failure toast and leaves the
 * screen open so the text can be sent again. True shows a success toast and closes the feedback
 * screen.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class FeedbackSubmitCallback implements BaseAsyncTask.OnFinished {
    final FeedbackSubmitListener listener;

    FeedbackSubmitCallback(FeedbackSubmitListener feedbackSubmitListener) {
        this.listener = feedbackSubmitListener;
    }

    @Override
    public void onFinished(Object result) {
        boolean succ = (Boolean) result;
        if (!succ) {
            CommonUtils.showToast(listener.activity, R.string.toast_feedback_fail);
        } else {
            CommonUtils.showToast(listener.activity,
                    R.string.toast_feedback_success);
            listener.activity.finish();
        }
    }
}
