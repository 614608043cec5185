/*
 * Fetches the fond list of the video id given at construction through ApiClient.listVideoFonds.
 * The ListResult goes to onSucc or onFail, and a failure also toasts failureMessage.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

public class GetFondListTask extends BaseTask {
    private Long videoId;
    private ListResult result;
    public GetFondListTask(Context context, Long videoId) {
        super(context);
        this.videoId = videoId;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        // The arguments 1 and 100 are fixed, so every run issues the same request for the video.
        result = ApiClient.listVideoFonds(videoId,1,100);
        return result != null && result.getStatus().equals("ok");
    }



    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(mOnTaskFinished != null){
            if(result){
                mOnTaskFinished.onSucc(this.result);
            }else{
                // onFail still receives the stored ListResult, which may be null.
                mOnTaskFinished.onFail(this.result);
                CommonUtils.showToast(mContext, failureMessage(this.result));
            }
        }
    }
}
