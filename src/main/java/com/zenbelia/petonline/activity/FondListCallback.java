/*
 * Receives one page of Fond entries and appends them to the activity's loves list, then refreshes
 * the adapter.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.List;

class FondListCallback implements OnFinished
{	
	final LoveActivity activity;
	
	FondListCallback(LoveActivity activity)
	{
		this.activity = activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onFinished(Object result)
	{
		// A null result leaves the lists and pageInfo as they were.
		ListResult listResult = (ListResult)result;
		if (null != listResult)
		{
			// pageInfo is replaced with the newest page while the entries are appended, not
			// swapped in, so earlier pages stay in the lists.
			activity.pageInfo = listResult.getPageInfo();
			List<Fond> aFonds = (List<Fond>)listResult.getResult();
			// Each fond adds one entry to all three lists, so loves, loveUsers and loveVideos stay
			// index-aligned for the adapter.
			for (Fond fond : aFonds)
			{
				activity.loves.add(fond);
				activity.loveUsers.add(new AUser(fond.getUser()));
				activity.loveVideos.add(fond.getVideo());
			}
			// Called once after the whole page is added, so the list redraws one time per page.
			activity.adapter.notifyDataSetChanged();
		}
	}
}
