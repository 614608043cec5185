/*
 * Applies the name typed in the dialog on confirm: empty text is ignored, otherwise the name is
 * set on the activity's pet and shown in its label.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenbelia.petonline.common.entity.beans.Pet;

/**
 * 名字输入监听
 */
class NameInputListener implements DialogInterface.OnClickListener {
	
	final NameEditClickListener owner;
	final EditText nameInput;
	
	NameInputListener(NameEditClickListener nameEditClickListener,
			EditText nameInput) {
		this.owner = nameEditClickListener;
		this.nameInput = nameInput;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		String str = this.nameInput.getEditableText()
				.toString();
		if (!TextUtils.isEmpty(str)) {
			owner.activity.pet.setName(str);
			owner.activity.nameText.setText(
					owner.activity.pet.getName());
			// With action 0 the name is saved at once, sent as a Pet carrying only the name.
			if (owner.activity.action == 0) {
				Pet pet = new Pet();
				pet.setName(str);
				owner.activity.savePet(pet);
			}
		}
	}
}
