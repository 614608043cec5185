/*
 * Handles the Boolean result of a delete request, with a toast reporting success or failure. On
 * success the pet is removed from the current user's list, a delete broadcast is sent and
 * ActivityStack.finishTo(2) unwinds the stack.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.ActivityStack;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 删除宠物后回调
 */
class DeletePetCallback implements OnFinished {

	final DeletePetConfirmListener owner;

	DeletePetCallback(DeletePetConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFinished(Object data) {
		boolean bool = ((Boolean) data).booleanValue();
		// The activity is reached through two owner links: this confirm listener, then the delete
		// button listener that created it.
		CommonUtils
				.showToast(
						owner.owner.activity,
						bool ? R.string.toast_common_del_pet_success
								: R.string.toast_common_del_pet_fail);
		if (bool) {
			AUser.getMe().deletePetById(
					owner.owner.activity.petId);
			Intent intent = new Intent("com.zenbelia.petonline.del_pet_action");
			owner.owner.activity.sendBroadcast(intent);
			ActivityStack.getInstance().finishTo(2);
		}
	}

}
