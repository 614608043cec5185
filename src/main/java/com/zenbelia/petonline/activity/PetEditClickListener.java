/*
 * Opens the pet edit screen for the pet on show.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

class PetEditClickListener implements View.OnClickListener
{
	final PetActivity activity;
	
	PetEditClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, PetEditActivity.class);
		intent.putExtra("pet_id", activity.petId);
		// pet_action 0 is sent together with the pet id.
		intent.putExtra("pet_action", 0);
		activity.startActivity(intent);
	}
}
