/*
 * Builds a Feedback bean from four strings and posts it with ApiClient.addFeedback on the
 * background thread. OnFinished gets true only when the returned status is ok, ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Feedback;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class AddFeedbackTask extends BaseAsyncTask<String, Void, Boolean> {

    public AddFeedbackTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }
    public AddFeedbackTask(Context context) {
        super(context);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The order of params matters: app, content, dev, os. Fewer than four strings throws
        // ArrayIndexOutOfBoundsException.
        Feedback feedback = new Feedback();
        feedback.setApp(params[0]);
        feedback.setContent(params[1]);
        feedback.setDev(params[2]);
        feedback.setOs(params[3]);
        StatusResult result = ApiClient.addFeedback(feedback);
        // A null result and any status other than ok both map to false, never null.
        if (result == null || !result.getStatus().equalsIgnoreCase("ok")) {
            return false;
        } else {
            return true;
        }
    }
}
