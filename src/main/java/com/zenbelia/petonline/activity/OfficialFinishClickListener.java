/*
 * Closes the official notices screen when its view is clicked.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class OfficialFinishClickListener implements View.OnClickListener
{
	final OfficialActivity activity;
	
	OfficialFinishClickListener(OfficialActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
