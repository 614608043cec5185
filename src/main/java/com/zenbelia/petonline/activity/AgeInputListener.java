/*
 * Applies the age typed in the dialog on confirm: empty text is ignored, otherwise the number is
 * stored on the activity's pet and the age label refreshed.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenbelia.petonline.common.entity.beans.Pet;

/**
 * 年龄输入监听
 */
class AgeInputListener implements DialogInterface.OnClickListener {
	final AgeEditClickListener owner;
	final EditText ageInput;

	AgeInputListener(AgeEditClickListener ageEditClickListener,EditText ageInput) {
		this.owner = ageEditClickListener;
		this.ageInput = ageInput;
	}

	public void onClick(DialogInterface dialog, int which) {
		String str = this.ageInput.getEditableText().toString();
		if (!TextUtils.isEmpty(str)) {
			int value = Integer.parseInt(str);
			owner.activity.pet.setAge(value);
			owner.activity.updateAgeText();
			// With action 0 the change is also saved at once, as a fresh Pet carrying only the
			// age.
			if (owner.activity.action == 0) {
				Pet pet = new Pet();
				pet.setAge(value);
				owner.activity.savePet(pet);
			}
		}
	}

}
