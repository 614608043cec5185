/*
 * Shows an option dialog with photograph, local pick and cancel buttons when the avatar is tapped.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.view.OptionDialogBuilder;

/**
 * 头像选择按钮点击监听
 */
class AvatarPickClickListener implements View.OnClickListener {

	final PetEditActivity activity;

	AvatarPickClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// A new picker is made on each click, and that one object receives the clicks of all three
		// buttons.
		ImagePicker imagePicker = new ImagePicker(activity);
		new OptionDialogBuilder(activity)
				.setPrimaryButton(R.string.button_common_photograph,
						imagePicker)
				.setSecondaryButton(R.string.button_common_local_pick,
						imagePicker)
				.setCancelButton(R.string.button_common_cancel,
						imagePicker).create().show();
	}
}
