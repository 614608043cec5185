package com.zenbelia.petonline.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Any message stops the recording, but only while hasRecording is still set.
 */
class RecorderHandler extends Handler
{	
	final MoveRecorderActivity activity;
	
	RecorderHandler(MoveRecorderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg)
	{
		if (activity.hasRecording)
			activity.stopRecording();
	}
}
