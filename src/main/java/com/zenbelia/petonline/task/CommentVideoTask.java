/*
 * Posts a review with the given text on a video, identified by a Video bean that holds only its
 * id. The server's ObjectResult is kept in a field so onPostExecute can hand it to onSucc or
 * onFail.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class CommentVideoTask extends BaseTask {
    private String content;
    private Long videoId;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground finishes.
     */
    private ObjectResult result;
    public CommentVideoTask(Context context, Long videoId, String content) {
        super(context);
        this.videoId = videoId;
        this.content = content;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        Review review = new Review();
        review.setContent(content);
        Video mVideo = new Video();
        mVideo.setVideoId(videoId);
        review.setVideo(mVideo);
        result = ApiClient.addReview(review);
        // The status match here is case-sensitive, unlike the BaseAsyncTask subclasses, which use
        // equalsIgnoreCase.
        return result != null && result.getStatus().equals("ok");
    }



    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(mOnTaskFinished != null){
            if(result){
                // this.result is the server response, while the parameter result is only the
                // success flag.
                mOnTaskFinished.onSucc(this.result);
            }else{
                mOnTaskFinished.onFail(this.result);
                // The toast appears only on failure and only when a listener is set; onFail may
                // receive null.
                CommonUtils.showToast(mContext, failureMessage(this.result));
            }
        }
    }
}
