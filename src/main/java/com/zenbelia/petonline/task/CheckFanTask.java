/*
 * Asks ApiClient.existsFans whether a fan relation exists between the id from
 * CommonUtils.getCurrentUserId and the id in params[0]. It returns the server's Boolean, or null
 * when the result is null or its status is not ok.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class CheckFanTask extends BaseAsyncTask<Long, Void, Boolean> {
    public CheckFanTask(Context context) {
        super(context);
    }
    public CheckFanTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }
    @Override
    protected Boolean doInBackground(Long... params) {
        ObjectResult result = ApiClient.existsFans(CommonUtils.getCurrentUserId(), params[0]);
        if (result == null || !result.getStatus().equalsIgnoreCase("ok")) {
            return null;
        } else {
            // The cast assumes the payload is a Boolean; any other type throws ClassCastException
            // on the background thread.
            return (Boolean) result.getResult();
        }
    }

}
