/*
 * Stores a loaded pet and its owner on the activity, then binds the pet info and loads page 1 of
 * its videos.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class PetLoadCallback implements OnFinished
{
	final PetActivity activity;
	
	PetLoadCallback(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFinished(Object result)
	{
		APet pet = (APet)result;
		// A null result leaves the screen unbound and starts no video load.
		if (null != pet)
		{
			// pet and owner are set before bindPetInfo and loadVideos, and the portrait click
			// listeners read them later.
			activity.pet = pet;
			activity.owner = pet.getMaster();
			activity.bindPetInfo();
			activity.loadVideos(1);
		}
	}
}
