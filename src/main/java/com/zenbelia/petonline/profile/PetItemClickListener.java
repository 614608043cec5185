/*
 * Handles taps on the profile pet grid. The add cell opens PetEditActivity with pet_action 1 when
 * the profile user is valid; otherwise it prompts for login or reports a network error. Any other
 * cell opens PetActivity with that pet's id.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.activity.PetActivity;
import com.zenbelia.petonline.activity.PetEditActivity;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;

@SuppressWarnings("rawtypes")
class PetItemClickListener implements AdapterView.OnItemClickListener {

	final UserProfileFragment fragment;
	PetItemClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The type comes from PetAdapter, so an add cell is only found where the adapter adds one,
		// in the main activity.
		if (1 == fragment.petAdapter.getItemViewType(position)) {// 新增宠物
			if(!AUser.isInvalidUser(fragment.user)) {
				Intent intent = new Intent(fragment.getActivity(), PetEditActivity.class);
				intent.putExtra("pet_action", 1);
				fragment.startActivity(intent);
			} else {
				CommonUtils.promptLoginOrNetworkError(fragment.getActivity());
			}
		} else {
			Intent intent = new Intent(fragment.getActivity(), PetActivity.class);
			intent.putExtra("pet_id",
					((APet) fragment.petAdapter.getItem(position))
							.getId());
			fragment.startActivity(intent);
		}
	}

}
