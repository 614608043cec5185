/*
 * Calls ApiClient.addFond for the video id given at construction and keeps the StatusResult.
 * onPostExecute passes it to onSucc or onFail, and on failure also shows a toast built by
 * failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class FondTask extends BaseTask {
    private Long videoId;
    private StatusResult result;
    public FondTask(Context context, Long videoId) {
        super(context);
        this.videoId = videoId;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        result = ApiClient.addFond(videoId);
        // The ok check is case-sensitive, and a null result counts as failure and is passed on as
        // null.
        return result != null && result.getStatus().equals("ok");
    }



    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(mOnTaskFinished != null){
            if(result){
                mOnTaskFinished.onSucc(this.result);
            }else{
                mOnTaskFinished.onFail(this.result);
                CommonUtils.showToast(mContext, failureMessage(this.result));
            }
        }
    }
}
