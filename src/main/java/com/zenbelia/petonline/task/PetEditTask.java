/*
 * Saves a Pet on the server in the background and returns the ObjectResult. Only params[0] is
 * sent, and the result is null when the call fails or the status is not "ok", ignoring case.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.common.entity.beans.Pet;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;

public class PetEditTask extends BaseAsyncTask<Pet, Void, ObjectResult> {

	public PetEditTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	public PetEditTask(Context context) {
		super(context);
	}

	@Override
	protected ObjectResult doInBackground(Pet... params) {
		ObjectResult result = ApiClient.savePet(params[0]);
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		return result;
	}
}
