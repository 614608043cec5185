/*
 * Handles the server reply after a new pet is submitted. A non-null ObjectResult counts as
 * success: the returned portrait is copied onto the activity's pet, and a toast reports the
 * outcome either way.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 添加新的宠物并提交至服务器信息后的回调处理
 */
class AddPetCallback implements OnFinished {

	final PetEditActivity activity;

	AddPetCallback(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		ObjectResult objectResult = (ObjectResult) data;
		if (objectResult != null)
			activity.pet.setPortraitUrl(((Pet) objectResult
					.getResult()).getPortrait());
		int i = objectResult != null ? R.string.toast_common_add_pet_success
				: R.string.toast_common_data_submit_error;
		CommonUtils.showToast(activity, i);
		// Only a reply whose Pet carries an id takes these steps: the pet gets that id, joins the
		// current user's pet list, a broadcast is sent and the screen closes.
		if (objectResult != null
				&& ((Pet) objectResult.getResult()).getPetId() != null) {
			activity.pet.setId(((Pet) objectResult
					.getResult()).getPetId().longValue());
			AUser.getMe().getPets().add(activity.pet);
			Intent intent = new Intent("com.zenbelia.petonline.add_pet_action");
			activity.sendBroadcast(intent);
			activity.finish();
		}
	}
}
