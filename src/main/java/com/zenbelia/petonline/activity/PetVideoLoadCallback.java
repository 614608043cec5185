/*
 * Appends one page of the pet's videos, then updates the count and refreshes the grid.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.Collection;

class PetVideoLoadCallback implements OnFinished
{
	final PetActivity activity;
	
	PetVideoLoadCallback(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onFinished(Object result)
	{
		ListResult listResult = (ListResult)result;
		// A null result leaves the videos and pageInfo unchanged.
		if (null != listResult)
		{
			activity.pageInfo = listResult.getPageInfo();
			// Videos are appended, not replaced, so pages build up in the list.
			activity.videos.addAll((Collection)listResult.getResult());
			activity.updateVideoCount();
			activity.refreshVideoList();
			// Every page after the first also calls scrollDownLater.
			if (1 != activity.pageInfo.getNowPage())
				activity.scrollDownLater();
		}
	}
}
