/*
 * Opens a dialog for editing the pet's name, prefilled with the current name. Confirm is handled
 * by NameInputListener and cancel just closes.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.zenbelia.petonline.R;

/**
 * 名字编辑点击监听
 */
class NameEditClickListener implements View.OnClickListener {
	
	final PetEditActivity activity;
	
	NameEditClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		EditText nameInput = new EditText(activity);
		// The filter applies to typed and pasted text alike, holding the name to at most seven
		// characters.
		InputFilter lengthFilter = new InputFilter.LengthFilter(7);
		nameInput.setFilters(new InputFilter[] { lengthFilter });
		nameInput.setText(activity.pet.getName());
		AlertDialog.Builder builder = new AlertDialog.Builder(
				activity);
		builder.setTitle(R.string.dialog_message_pet_name_input);
		builder.setView(nameInput);
		
		builder.setPositiveButton(
						R.string.button_common_confirm,
						new NameInputListener(this,nameInput));
		builder.setNegativeButton(
						R.string.button_common_cancel, null);
		builder.create().show();
	}
}
