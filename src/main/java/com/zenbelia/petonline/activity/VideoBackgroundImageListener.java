/*
 * Sets the video page's background to the video cover once the image loader finishes: the loaded
 * bitmap is wrapped as a drawable and applied to backgroundView. Failed loads fall through to the
 * empty default handlers of SimpleImageLoadingListener.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenbelia.petonline.common.CommonUtils;

class VideoBackgroundImageListener extends SimpleImageLoadingListener {

	final VideoDetailCallback parent;

	VideoBackgroundImageListener(VideoDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		parent.activity.backgroundView.setBackgroundDrawable(CommonUtils
				.bitmapToDrawable(loadedImage));
	}
}
