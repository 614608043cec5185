/*
 * Loads a full user profile by id and builds an AUser. The AUser holds an APet for each pet in the
 * user's set, and each APet points back at the owner. An id of 0 or a failed call yields null.
 * Cancellation is checked between steps, so a cancelled task returns null rather than a partly
 * filled user.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.mode.AUser;

import java.util.List;
import java.util.Set;

public class GetUserTask extends BaseAsyncTask<Long, Void, AUser> {

	public GetUserTask(Context context) {
		super(context);
	}

	public GetUserTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	@Override
	protected AUser doInBackground(Long... params) {
		// An id of 0 returns at once without a network call.
		if (0L == params[0])
			return null;
		ObjectResult result = ApiClient.getUserFull(params[0]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;

		User user = (User) result.getResult();
		AUser mUser = new AUser(user);
		if (isCancelled())
			return null;
		List pets = mUser.getPets();
		// getPets is cast to Set<Pet>, so the order of the list follows the set's iteration order.
		for (Pet pet : (Set<Pet>) user.getPets()) {
			APet aPet = new APet(pet);
			aPet.setMaster(mUser);
			if (isCancelled()) {
				return null;
			}
			pets.add(aPet);
		}

		if (isCancelled()) {
			return null;
		}
		return mUser;
	}
}
