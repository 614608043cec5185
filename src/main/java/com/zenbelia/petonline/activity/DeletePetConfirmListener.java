/*
 * Starts the delete once the user confirms, running a new DeletePetTask on the activity's petId
 * with DeletePetCallback handling its Boolean result.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

import com.zenbelia.petonline.task.DeletePetTask;

/**
 * 删除宠物获得确认后监听
 */
class DeletePetConfirmListener implements DialogInterface.OnClickListener {
	
	final DeletePetClickListener owner;
	
	DeletePetConfirmListener(DeletePetClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new DeletePetTask(this.owner.activity,
				new DeletePetCallback(this)).execute(
				new Long[] { Long.valueOf(owner.activity.petId) });
	}
}
