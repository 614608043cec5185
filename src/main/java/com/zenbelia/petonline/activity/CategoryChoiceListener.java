/*
 * Handles a tap in the category dialog: the tapped entry becomes the activity's current category,
 * the dialog closes and the entries under it are loaded.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

import com.zenbelia.petonline.common.entity.beans.Category;

import java.util.List;

/**
 * 动物类别选择监听
 */
class CategoryChoiceListener implements DialogInterface.OnClickListener {
	
	final CategoryLoadCallback owner;
	final List choices;
	
	CategoryChoiceListener(CategoryLoadCallback categoryLoadCallback,
			List choices) {
		this.owner = categoryLoadCallback;
		this.choices = choices;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// which indexes choices in the same order as the names CategoryLoadCallback put in the
		// dialog.
		owner.activity.category =  (Category) choices.get(which);
		dialog.dismiss();
		owner.activity.loadVarieties();
	}
}
