/*
 * Opens the portrait viewer with the current pet's portrait URL.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class PetPortraitClickListener implements View.OnClickListener
{
	final PetActivity activity;
	
	PetPortraitClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, PortraitAcitivy.class);
		// pet is null until PetLoadCallback has run.
		intent.putExtra("portrait_url", activity.pet.getPortraitUrl());
		activity.startActivity(intent);
	}
}
