/*
 * Fetches fonds for the id from CommonUtils.getCurrentUserId with ApiClient.listUserFonds, passing
 * the Integer in params[0] as the second argument.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.util.CommonUtils;

public class GetLoveTask extends BaseAsyncTask<Integer, Void, ListResult> {
    public GetLoveTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }

    public GetLoveTask(Context context){
        super(context);
    }

    @Override
    protected ListResult doInBackground(Integer... params) {
        ListResult result = ApiClient.listUserFonds(CommonUtils.getCurrentUserId(), params[0]);
        // A null response or any status not equal to ok, ignoring case, is turned into null before
        // it reaches OnFinished.
        if (result == null || !result.getStatus().equalsIgnoreCase("ok")) {
            result = null;
        }
        return result;
    }
}
