/*
 * Once the pet portrait loads, it shows the image and sets a blurred copy as the badge layout's
 * background.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zenbelia.petonline.common.FastBlur;

class PortraitLoadingListener extends SimpleImageLoadingListener
{	
	final PetActivity activity;
	
	PortraitLoadingListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		// The superclass hook runs first, then both views are set from the same loaded bitmap.
		super.onLoadingComplete(imageUri, view, loadedImage);
		activity.badgeLayout.setBackground(FastBlur.blur(loadedImage));
		activity.petImage.setImageBitmap(loadedImage);
	}
}
