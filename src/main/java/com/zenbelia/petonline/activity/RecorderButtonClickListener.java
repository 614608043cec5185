/*
 * Asks the recorder screen to confirm leaving when this view is clicked.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class RecorderButtonClickListener implements View.OnClickListener
{
	final MoveRecorderActivity activity;
	
	RecorderButtonClickListener(MoveRecorderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.confirmExit();
	}
}
