/*
 * Handles the reply to a pet save. Null shows a fetch error toast; otherwise the portrait returned
 * by the server is copied onto the activity's pet and an edit_pet_action broadcast is sent.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 宠物数据保存后的回调处理
 */
class PetEditSaveCallback implements OnFinished {
	
	final PetEditActivity activity;
	
	PetEditSaveCallback(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		ObjectResult result = (ObjectResult) data;
		if (result == null) {
			CommonUtils.showToast(activity,
					R.string.toast_common_data_fetch_error);
		}
		if (result != null) {
			// The returned portrait replaces the local address even when the save carried some
			// other field, such as only the age.
			activity.pet.setPortraitUrl(((Pet) result
					.getResult()).getPortrait());
			Intent intent = new Intent("com.zenbelia.petonline.edit_pet_action");
			activity.sendBroadcast(intent);
		}
	}

}
