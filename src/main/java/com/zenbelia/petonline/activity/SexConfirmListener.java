/*
 * Writes the chosen sex to the pet when the sex dialog is confirmed and refreshes its label.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.mode.ASex;

/**
 * 性别选择确认监听
 */
class SexConfirmListener implements DialogInterface.OnClickListener {
	
	final SexClickListener owner;
	
	SexConfirmListener(SexClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Index 0 maps to MALE and 1 to FEMALE; any other value also falls back to MALE.
		if (owner.activity.selectedSex == 0) {
			owner.activity.pet.setSex(ASex.MALE);
		} else if (1 == owner.activity.selectedSex) {
			owner.activity.pet.setSex(ASex.FEMALE);
		} else {
			owner.activity.pet.setSex(ASex.MALE);
		}
		owner.activity.updateSexText();
		// With action 0 the sex is saved at once in a Pet holding only that field, converted with
		// ASex.toSex.
		if (owner.activity.action == 0) {
			Pet pet = new Pet();
			pet.setSex(ASex.toSex(owner.activity.pet
					.getSex()));
			owner.activity.savePet(pet);
		}
	}
}
