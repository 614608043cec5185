/*
 * Closes the pet screen when its view is clicked.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class PetFinishClickListener implements View.OnClickListener
{
	final PetActivity activity;
	
	PetFinishClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
