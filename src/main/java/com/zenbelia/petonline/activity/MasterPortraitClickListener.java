/*
 * Opens the portrait viewer with the pet owner's portrait URL.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class MasterPortraitClickListener implements View.OnClickListener
{
	final PetActivity activity;
	
	MasterPortraitClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, PortraitAcitivy.class);
		// owner is set by PetLoadCallback, so this reads null until the pet has loaded.
		intent.putExtra("portrait_url", activity.owner.getPortraitUrl());
		activity.startActivity(intent);
	}
}
