/*
 * Refreshes the pet screen when other screens broadcast a change. An edited pet rebinds its info,
 * and an added or deleted video reloads the videos from page 1.
 */
package com.zenbelia.petonline.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class PetActionReceiver extends BroadcastReceiver
{
	final PetActivity activity;
	
	PetActionReceiver(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		// The action constants are compared as literal strings, so they must match the senders,
		// such as DeleteVideoCallback, exactly.
		if (action.equals("com.zenbelia.petonline.edit_pet_action"))
			activity.bindPetInfo();
		else if (action.equals("com.zenbelia.petonline.add_video_action"))
			activity.loadVideos(1);
		else if (action.equals("com.zenbelia.petonline.del_video_action"))
			activity.loadVideos(1);
	}
}
