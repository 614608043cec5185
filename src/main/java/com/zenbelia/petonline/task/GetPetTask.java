/*
 * Fetches one pet by id and wraps it, with its owner, into the APet and AUser model objects. It
 * returns null when the call fails or the status is not "ok".
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;

public class GetPetTask extends BaseAsyncTask<Long, Void, APet> {

	public GetPetTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public GetPetTask(Context context) {
		super(context);
	}

	@Override
	protected APet doInBackground(Long... params) {
		ObjectResult result = ApiClient.getPet(params[0]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;

		// The payload is cast to Pet, and the User it refers to becomes the owner wrapper.
		Pet pet = (Pet) result.getResult();
		User user = pet.getUser();
		AUser mUser = new AUser(user);

		APet petW = new APet(pet);
		// Links both directions: the owner's pet list gets the new APet and the APet points back
		// to the owner. The returned owner therefore holds only this one pet.
		mUser.getPets().add(petW);
		petW.setMaster(mUser);
		return petW;
	}
}
