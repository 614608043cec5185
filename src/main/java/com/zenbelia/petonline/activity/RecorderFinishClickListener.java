/*
 * Closes the recorder screen when a dialog button is pressed, whatever button it was.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

class RecorderFinishClickListener implements DialogInterface.OnClickListener
{
	final MoveRecorderActivity activity;
	
	RecorderFinishClickListener(MoveRecorderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.finish();
	}
}
