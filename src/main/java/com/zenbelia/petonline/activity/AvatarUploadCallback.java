/*
 * Handles the result of an avatar upload. A non-null String is the uploaded image address and null
 * means failure; a toast reports which.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

/**
 *  头像图片上传后回调
 */
class AvatarUploadCallback implements OnFinished {
	final PetEditActivity activity;

	AvatarUploadCallback(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		String str = (String) data;
		int i = str != null ? R.string.toast_common_photo_upload_success
				: R.string.toast_common_photo_upload_fail;
		CommonUtils.showToast(activity, i);
		if (str != null) {
			// With action 1 the address goes onto the full pet, which is then submitted whole.
			// With action 0 only a Pet holding the portrait is saved, and other values just show
			// the toast.
			if (1 == activity.action) {
				activity.pet.setPortraitUrl(str);
				activity.submitPet(activity.pet.getWrapPet());
			} else if (activity.action == 0) {
				Pet pet = new Pet();
				pet.setPortrait(str);
				activity.savePet(pet);
			}
		}
	}
}
