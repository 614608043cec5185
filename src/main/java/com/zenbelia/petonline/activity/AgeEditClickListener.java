/*
 * Opens a dialog for editing the pet's age. It uses a numeric EditText prefilled with the current
 * age, hands confirm to AgeInputListener and lets cancel just close.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zenbelia.petonline.R;

/**
 * 年龄编辑点击监听
 */
class AgeEditClickListener implements View.OnClickListener {
	final PetEditActivity activity;

	AgeEditClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		EditText ageInput = new EditText(activity);
		ageInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The length filter holds the text to three characters, so the largest value it lets
		// through is 999.
		InputFilter lengthFilter = new InputFilter.LengthFilter(3);
		ageInput.setFilters(new InputFilter[] { lengthFilter });
		ageInput.setText(String.valueOf(activity.pet.getAge()));
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setTitle(R.string.dialog_message_pet_age_input);
		builder.setView(ageInput);
		
		builder.setPositiveButton(R.string.button_common_confirm,new AgeInputListener(this,ageInput));
		builder.setNegativeButton(R.string.button_common_cancel, null);
		builder.create().show();
	}
}
