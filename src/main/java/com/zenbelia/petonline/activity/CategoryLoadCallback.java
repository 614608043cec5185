/*
 * Receives the sub-category list for the activity's current category and drives a drill-down. Each
 * tapped entry becomes the new current category and triggers another load, until a level with no
 * entries is reached.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Category;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.List;

/**
 * 宠物动物分类列表获取完毕后的回调
 */
class CategoryLoadCallback implements OnFinished {

	final PetEditActivity activity;
	
	CategoryLoadCallback(PetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		List<Category> categories = (List<Category>) data;
		// An empty list means the current category is final. It is written to the pet and its
		// label, saved at once when action is 0, then cleared.
		if (categories.size() == 0) {
			activity.pet.setCategory(activity.category);
			activity.categoryText
					.setText(activity.getCategoryName());
			if (activity.action == 0) {
				Pet pet = new Pet();
				pet.setCategory(activity.category);
				activity.savePet(pet);
			}
			activity.category = null;
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle(activity
					.getString(R.string.dialog_message_pet_variety_choice));
			String[] names = new String[categories.size()];
			
			// The loop fills names and, once i reaches the size, shows the dialog with entry 0
			// preselected. A tap on any entry is what fires CategoryChoiceListener.
			for (int i = 0;; i++) {
				if (i >= categories.size()) {
					builder.setSingleChoiceItems(names, 0,
							new CategoryChoiceListener(this,categories));
					builder.create().show();
					break;
				}
				names[i] = categories.get(i).getName();
			}
		}
	}
}
