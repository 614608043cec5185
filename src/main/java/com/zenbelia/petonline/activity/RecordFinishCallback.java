/*
 * Ends recording when the recorder reports that it finished on its own. The hasRecording flag it
 * shares with RecordTouchListener means only the first of the two sends message 1 to the handler.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.widget.MovieRecorderView.OnRecordFinishListener;

class RecordFinishCallback implements OnRecordFinishListener
{
	final RecordTouchListener touchListener;
	
	RecordFinishCallback(RecordTouchListener touchListener)
	{
		this.touchListener = touchListener;
	}
	
	@Override
	public void onRecordFinish()
	{
		if (!touchListener.activity.hasRecording)
		{
			touchListener.activity.hasRecording = true;
			// Only the what value 1 is sent; the handler reacts to any message.
			touchListener.activity.handler.sendEmptyMessage(1);
		}
	}
}
