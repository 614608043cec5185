package com.zenbelia.petonline.task;

import android.graphics.Bitmap;

import com.zenbelia.petonline.util.HttpUtils;

public class HttpRequest {

	/**
	 * Static helper that hands the bitmap download to HttpUtils.downloadBitmap.
	 */
	public static Bitmap getHttpBitmap(final String url) {
		return HttpUtils.downloadBitmap(url);
	}
}
