/*
 * Asks for confirmation before deleting a pet. The dialog message is the confirm text followed by
 * the pet's name and a question mark; confirm passes on to DeletePetConfirmListener and cancel
 * does nothing.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.view.View;

import com.zenbelia.petonline.R;

/**
 * 删除宠物按钮点击监听
 */
class DeletePetClickListener implements View.OnClickListener {

	final PetEditActivity activity;

	DeletePetClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.dialog_message_confirm);
		builder.setMessage(activity
				.getString(R.string.dialog_message_del_pet_confirm)
				+ activity.pet.getName() + "?");
		builder.setPositiveButton(R.string.button_common_confirm,
				new DeletePetConfirmListener(this));
		builder.setNegativeButton(R.string.button_common_cancel, null);
		builder.create().show();
	}
}
