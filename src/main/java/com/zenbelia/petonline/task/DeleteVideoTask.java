/*
 * Deletes the video whose id is params[0] with ApiClient.deleteVideo. OnFinished gets true only
 * when a result came back with status ok, ignoring case, and false otherwise, never null.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class DeleteVideoTask extends BaseAsyncTask<Long, Void, Boolean> {

    public DeleteVideoTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }

    public DeleteVideoTask(Context context) {
        super(context);
    }
    @Override
    protected Boolean doInBackground(Long... params) {
        StatusResult result = ApiClient.deleteVideo(params[0]);
        if(result == null || !result.getStatus().equalsIgnoreCase("ok")){
            return false;
        }else{
            return true;
        }
    }
}
