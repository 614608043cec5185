/*
 * Unbinds the device id in params[0] through ApiClient.unbindDev and passes the StatusResult to
 * OnFinished unchecked, so the listener sees null and non-ok statuses as they come.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class DevUnBindTask extends BaseAsyncTask<Long, Void, StatusResult> {
    public DevUnBindTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }
    @Override
    protected StatusResult doInBackground(Long... params) {
        return ApiClient.unbindDev(params[0]);
    }
}
