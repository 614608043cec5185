package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.view.View;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.ASex;

/**
 * 性别编辑点击监听
 */
class SexClickListener implements View.OnClickListener {

	final PetEditActivity activity;

	SexClickListener(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getString(R.string.dialog_message_pet_sex_choice));
		String[] sexNames = {
				activity.getString(R.string.sex_male),
				activity.getString(R.string.sex_female) };
		// selectedSex doubles as the selected index: 0 is male and 1 is female, matching the
		// sexNames order. An unset sex becomes MALE here and stays MALE even if the dialog is
		// cancelled.
		switch (activity.pet.getSex()) {
		case MALE:
			activity.selectedSex = 0;
			break;
		case FEMALE:
			activity.selectedSex = 1;
			break;
		default:
			activity.pet.setSex(ASex.MALE);
			activity.selectedSex = 0;
			break;
		}
		builder.setSingleChoiceItems(sexNames, activity.selectedSex,new SexChoiceListener(this));
		builder.setPositiveButton(R.string.button_common_confirm, new SexConfirmListener(this));
		builder.setNegativeButton(R.string.button_common_cancel, null);
		builder.create().show();
	}
}
