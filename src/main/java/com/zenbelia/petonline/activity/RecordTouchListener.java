/*
 * Drives hold-to-record on the record button. Pressing starts recording, with a
 * RecordFinishCallback for when it ends by itself, and releasing either stops it through the
 * handler or, if too short, discards the file. The hasRecording flag it shares with
 * RecordFinishCallback makes the stop message go out once.
 */
package com.zenbelia.petonline.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.zenbelia.petonline.R;

class RecordTouchListener implements View.OnTouchListener
{
	final MoveRecorderActivity activity;
	
	RecordTouchListener(MoveRecorderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (MotionEvent.ACTION_DOWN == event.getAction())
		{
			activity.recordButton.setBackgroundResource(R.drawable.pressed_recorder_button);
			activity.recorder.startRecord(new RecordFinishCallback(this));
		}
		else if (MotionEvent.ACTION_UP == event.getAction())
		{
			long recordTime = activity.recorder.getTimeCount();
			// The threshold compares getTimeCount against 5, in whatever units the recorder
			// counts.
			if (recordTime >= 5)
			{
				if (!activity.hasRecording)
				{
					activity.hasRecording = true;
					activity.handler.sendEmptyMessage(1);
				}
			}
			else
			{
				// A too-short take clears the flag, restores the button look, deletes any file and
				// stops recording here rather than through the handler.
				activity.hasRecording = false;
				activity.recordButton
						.setBackgroundResource(R.drawable.only_hover_recorder_button);
				if (null != activity.recorder.getmVecordFile())
					activity.recorder.getmVecordFile().delete();
				activity.recorder.stopRecord();
				Toast.makeText(activity, "视频录制时间太短", Toast.LENGTH_SHORT).show();
			}
		}
		// Every touch is consumed, so the button gets no other touch handling.
		return true;
	}
}
