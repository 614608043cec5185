/*
 * Sends a finished recording to the publish screen with the pet id, a "recorder" source tag and
 * the video file's URI. Both outcomes start the same screen with the same keys, and they differ
 * only in where the file comes from.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenbelia.petonline.task.OnTaskFinished;

import java.io.File;

class RecordResultCallback implements OnTaskFinished
{
	final MoveRecorderActivity activity;
	
	RecordResultCallback(MoveRecorderActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onSucc(Object result)
	{
		// On success the task result is taken to be the recorded File.
		File recordFile = (File)result;
		Intent intent = new Intent(activity.context, PublishVideoActivity.class);
		Bundle data = new Bundle();
		data.putLong("publish_pet_id", activity.petId);
		data.putString("from_path", "recorder");
		data.putString("video_uri", Uri.fromFile(recordFile).toString());
		intent.putExtras(data);
		activity.startActivity(intent);
	}
	
	@Override
	public void onFail(Object result)
	{
		Intent intent = new Intent(activity.context, PublishVideoActivity.class);
		Bundle data = new Bundle();
		data.putLong("publish_pet_id", activity.petId);
		data.putString("from_path", "recorder");
		// On failure the URI comes from the recorder's own file, so it requires that the recorder
		// still holds one.
		data.putString("video_uri", Uri.fromFile(activity.recorder.getmVecordFile()).toString());
		intent.putExtras(data);
		activity.startActivity(intent);
	}
}
