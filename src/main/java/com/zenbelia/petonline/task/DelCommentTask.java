/*
 * Deletes one review by the id given at construction and keeps the StatusResult. onPostExecute
 * passes it to the listener's onSucc or onFail, and on failure toasts failureMessage of it.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;

public class DelCommentTask extends BaseTask {
    private Long commentId;
    private StatusResult result;
    public DelCommentTask(Context context, Long commentId) {
        super(context);
        this.commentId = commentId;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        result = ApiClient.deleteReview(commentId);
        // Success needs a non-null result whose status is exactly ok, case-sensitive.
        return result != null && result.getStatus().equals("ok");
    }



    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Without a listener, neither callback nor toast happens.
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
