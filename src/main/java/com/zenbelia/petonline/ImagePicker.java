/*
 * Each step is started with startActivityForResult on the host, so results never come back to this
 * object; the listener keeps only that activity, and startCrop needs none.
 */
package com.zenbelia.petonline;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Gets a square portrait picture: the chooser's first button takes a photo into temp.jpg on
 * external storage (request 1), the second picks one from the gallery (request 2, the Uri in the
 * result's data), and startCrop crops a picture into cropPath (request 3). The host activity's
 * onActivityResult moves from one step to the next.
 */
public class ImagePicker implements DialogInterface.OnClickListener {

	/**
	 * Evaluated once when the class loads; the crop result lands in this file, not in the result
	 * Intent.
	 */
	public static final String cropPath = Environment.getExternalStorageDirectory() + "/crop.jpg";

	private final Activity activity;

	public ImagePicker(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button, the negative one included, starts nothing.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the camera writes the full picture to that file instead of
			// returning it.
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/temp.jpg")));
			activity.startActivityForResult(intent, 1);
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
		}
	}

	public static void startCrop(Activity activity, Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect and a 128 by 128 output make the square portrait; return-data false keeps
		// the bitmap out of the result.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 128);
		intent.putExtra("outputY", 128);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cropPath)));
		activity.startActivityForResult(intent, 3);
	}
}
