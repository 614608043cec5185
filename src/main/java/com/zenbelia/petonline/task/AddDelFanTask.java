/*
 * Background task that sends one id to ApiClient.addOrDelFans and reports the outcome through the
 * OnFinished callback inherited from BaseAsyncTask.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class AddDelFanTask extends BaseAsyncTask<Long, Void, Boolean> {
    public AddDelFanTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }
    public AddDelFanTask(Context context) {
        super(context);
    }

    @Override
    protected Boolean doInBackground(Long... params) {
        StatusResult result = ApiClient.addOrDelFans(params[0]);
        // A null StatusResult yields null, not false, so the callback can tell it apart from a
        // status other than ok, which yields false.
        if (result == null){
            return null;
        }
        return result.getStatus().equalsIgnoreCase("ok");
    }
}
