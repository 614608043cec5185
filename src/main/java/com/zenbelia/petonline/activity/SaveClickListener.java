/*
 * Validates the new pet when save is tapped and, if every check passes, starts the upload of the
 * pending photo.
 */
package com.zenbelia.petonline.activity;

import android.text.TextUtils;
import android.view.View;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.ASex;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 保存按钮点击监听
 */
class SaveClickListener implements View.OnClickListener {
	
	final PetEditActivity activity;
	
	SaveClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Checks run in the order name, photo, category, sex. Only the first missing item is
		// reported, and nothing is uploaded until all four are present.
		if (TextUtils.isEmpty(activity.pet.getName())) {
			CommonUtils.showToast(activity,R.string.toast_common_pet_name_required);
		} else if (activity.pendingBitmap == null) {
			CommonUtils.showToast(activity,R.string.toast_common_pet_avatar_required);
		} else if (activity.pet.getCategory() == null) {
			CommonUtils.showToast(activity,R.string.toast_common_pet_variety_required);
		} else if (ASex.UNKNOWN.equals(activity.pet.getSex())) {
			CommonUtils.showToast(activity,R.string.toast_common_pet_sex_required);
		} else {
			activity.uploadPendingPhoto();
		}
	}
}
