/*
 * Stateless static helpers, most of them thin wrappers: time text comes from TimeUtils, file paths
 * from PublishVideoActivity.getVideoPath, and the bitmap helpers use Android's own encoder and
 * drawable classes.
 */
package com.zenbelia.petonline.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.zenbelia.petonline.activity.PublishVideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class CommonUtils {

    public static boolean isEmpty(String text) {
        // Only zero length counts as empty; a string of spaces does not.
        return text == null || text.length() == 0;
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static String timeAgo(Long time) {
        return TimeUtils.timeAgo(time);
    }

    /** PNG bytes of the bitmap. */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Built without Resources, so the drawable assumes the default density rather than the
        // screen's.
        return new BitmapDrawable(bitmap);
    }

    /** The file behind a file or content Uri; with no path behind it, a file that does not exist. */
    public static File uriToFile(Uri uri, Context context) {
        String path = PublishVideoActivity.getVideoPath(context, uri);
        return new File(path == null ? "" : path);
    }
}
