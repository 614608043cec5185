/*
 * Reports the outcome of a video delete task. A true result broadcasts the del_video_action
 * intent, which PetActionReceiver answers by reloading the pet's videos from page 1; a null or
 * false result shows a failure toast instead.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class DeleteVideoCallback implements OnFinished
{
	final VideoDeleteClickListener deleteClickListener;
	
	DeleteVideoCallback(VideoDeleteClickListener deleteClickListener)
	{
		this.deleteClickListener = deleteClickListener;
	}
	
	@Override
	public void onFinished(Object result)
	{
		// The task hands back an Object, so a null result and a false result are both treated as
		// failure.
		Boolean deleteResult = (Boolean)result;
		if (null != deleteResult && deleteResult)
		{
			Intent action = new Intent("com.zenbelia.petonline.del_video_action");
			// Reaches the activity through the delete listener and then the long-click listener
			// that made it.
			deleteClickListener.longClickListener.activity.sendBroadcast(action);
		}
		else
			CommonUtils.showToast(deleteClickListener.longClickListener.activity, R.string.delete_failed);
	}
}
