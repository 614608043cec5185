/*
 * The constructor itself builds and shows the dialog, so creating the object is enough. The object
 * then serves as the item listener, and the cancel button, which has no listener, just closes the
 * dialog.
 */
package com.zenbelia.petonline.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.zenbelia.petonline.activity.MoveRecorderActivity;

/**
 * Shows at once the two ways to a video for a pet (0 for none chosen yet): record one, or pick
 * one from the gallery, which returns to the activity's onActivityResult with request 1.
 */
public class ActionDialog implements DialogInterface.OnClickListener {

	private final Activity activity;
	private final long petId;

	public ActionDialog(Activity activity, long petId) {
		this.activity = activity;
		this.petId = petId;
		new AlertDialog.Builder(activity)
				.setItems(new String[] { "录制视频", "本地视频" }, this)
				.setNegativeButton("取消", null)
				.show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index of the tapped item: 0 starts recording with the pet id passed as
		// publish_pet_id, and any other value opens the system video picker with request 1.
		if (which == 0) {
			Intent intent = new Intent(activity, MoveRecorderActivity.class);
			intent.putExtra("publish_pet_id", petId);
			activity.startActivity(intent);
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI), 1);
		}
	}
}
