/*
 * Reads the recording's duration, then runs VideoClipper with the app data directory as its
 * working directory. Each shell output line's time field becomes a progress value published to the
 * UI. processComplete sets clipResult, which doInBackground returns once clip returns, so the
 * result depends on clip calling back before it returns. onPostExecute gives the output file to
 * mOnTaskFinished in both outcomes.
 */
package com.zenbelia.petonline.task;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.util.Log;

import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.common.UrlParams;
import com.zenbelia.petonline.util.VideoClipper;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ffmpeg.android.ShellUtils.ShellCallback;

/**
 * Clips the recorded video into a file with the same name in a zenbelia folder on external storage,
 * and reports progress as a percentage.
 */
public class ClipVideoTask extends BaseTask {
    File recordVideo;
    File clipVideoFile;
    /**
     * Stays false if clip throws or never reports completion.
     */
    Boolean clipResult = false;
    public ClipVideoTask(final Context context, File video) {
        super(context);

        recordVideo = video;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(recordVideo.getPath());
        // Duration metadata is in milliseconds, and Integer.valueOf throws if it is missing.
        final int videoTime = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        clipVideoFile = new File(Environment.getExternalStorageDirectory()+ File.separator + "/zenbelia/", recordVideo.getName());
        clipVideoFile.getParentFile().mkdirs();
        try{
            // The retriever is released before clipping, since only the duration was needed from
            // it.
            retr.release();
            File workingDirectory = new File(mContext.getApplicationInfo().dataDir);
            VideoClipper clipper = new VideoClipper(mContext, workingDirectory);

            clipper.clip(recordVideo.getCanonicalPath(), clipVideoFile.getCanonicalPath(), 0, 0, new ShellCallback() {
                @Override
                public void shellOut(String shellLine) {
                    // Reads a value named time from the shell line via UrlParams.getQueryParam;
                    // lines where it is empty publish nothing.
                    String time = UrlParams.getQueryParam(shellLine,"time");
                    Log.e("VideoClip",time+"得到的时间");
                    if(!CommonUtils.isEmpty(time)){
                        String result = "";
                        // All digit runs are joined, dropping separators: a time of 00:00:05.20
                        // gives "00000520", read as 520.
                        Pattern p = Pattern.compile("[0-9]+");
                        Matcher m = p.matcher(time);
                        while (m.find()) {
                            result +=m.group();
                        }
                        Log.e("VideoClip",result+"执行时间");
                        Log.e("VideoClip","数字"+(CommonUtils.isEmpty(result) ? 0 : Integer.valueOf(result)*10*100/videoTime));
                        // Progress is digits*10*100/duration: with 520 and a 10400 ms video,
                        // 520*1000/10400 = 50.
                        publishProgress(CommonUtils.isEmpty(result) ? 0 : Integer.valueOf(result)*10*100/videoTime);
                    }
                }

                @Override
                public void processComplete(int exitValue) {
                    // Any non-zero exit code counts as a failed clip.
                    if (exitValue != 0) {
                        // there was a problem! take appropriate action
                        Log.e("VideoClip","视频转化错误"+exitValue);
                        clipResult = false;
                    }else{
                        clipResult = true;
                        Log.e("VideoClip","视频转化完成");
                    }
                }

            });

        }catch(Exception e){
            e.printStackTrace();
        }

        return clipResult;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // values[0] is the integer computed in shellOut, shown with a percent sign.
        updateText("视频转换完成"+values[0]+"%");
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // The cast requires mContext to be an Activity.
        if(isCancelled()){
            ((Activity)mContext).finish();
        }else if(mOnTaskFinished != null){
            // Both branches pass the same output file, which after a failure may be partial or
            // absent.
            if(result){
                mOnTaskFinished.onSucc(clipVideoFile);
            }else{
                mOnTaskFinished.onFail(clipVideoFile);
            }
        }
    }

}
