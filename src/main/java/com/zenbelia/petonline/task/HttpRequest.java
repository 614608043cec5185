package com.zenbelia.petonline.task;

import android.graphics.Bitmap;

import com.zenbelia.petonline.util.CommonUtils;

public class HttpRequest {

	/**
	 * Static helper that hands the bitmap download to CommonUtils.downloadBitmap.
	 */
	public static Bitmap getHttpBitmap(final String url) {
		return CommonUtils.downloadBitmap(url);
	}
}
