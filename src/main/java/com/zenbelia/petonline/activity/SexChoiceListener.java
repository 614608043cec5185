/*
 * Records the tapped row index in selectedSex; the pet itself changes only when SexConfirmListener
 * runs.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

/**
 * 性别选择监听
 */
class SexChoiceListener implements DialogInterface.OnClickListener {
	
	final SexClickListener owner;
	
	SexChoiceListener(SexClickListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
		owner.activity.selectedSex = which;
	}
}
