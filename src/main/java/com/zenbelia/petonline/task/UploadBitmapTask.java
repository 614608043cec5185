/*
 * Compresses the first bitmap in memory, sends it as one multipart body, and unpacks the URL from
 * the TextPair in the reply. The task must be run with at least one argument, because params[0] is
 * read without a length check.
 */
package com.zenbelia.petonline.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.client.model.TextPair;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

import org.apache.http.entity.mime.content.ByteArrayBody;

import java.io.ByteArrayOutputStream;

/**
 * Uploads a bitmap as a JPEG and yields the stored file's URL, or null when there is no bitmap or
 * the upload fails.
 */
public class UploadBitmapTask extends BaseAsyncTask<Bitmap, Void, String> {

    public UploadBitmapTask(Context context, OnFinished onFinished) {
        super(context, onFinished);
    }

    @Override
    protected String doInBackground(Bitmap... params) {
        if (params[0] == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 90; the whole image is held in memory as bytes before it is
        // sent.
        params[0].compress(Bitmap.CompressFormat.JPEG, 90, out);
        ObjectResult result = ApiClient.uploadContent(new ByteArrayBody(out.toByteArray(), "portrait.jpg"));
        // The status is compared ignoring case, unlike in GetVideoListTask, and a missing result
        // also counts as failure.
        if (result == null || !result.getStatus().equalsIgnoreCase("ok") || result.getResult() == null) {
            return null;
        }
        return ((TextPair) result.getResult()).getSecond();
    }
}
