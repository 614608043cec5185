/*
 * Appends one page of official notices to the activity's items and refreshes the list.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.Collection;

class OfficialLoadCallback implements OnFinished
{
	final OfficialActivity activity;
	
	OfficialLoadCallback(OfficialActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onFinished(Object result)
	{
		@SuppressWarnings("unchecked")
		ListResult listResult = (ListResult)result;
		// A null result changes nothing, so a failed load keeps what is already shown.
		if (null != listResult)
		{
			// pageInfo always reflects the latest page received.
			activity.pageInfo = listResult.getPageInfo();
			// The raw Collection cast trusts that the result list holds notices, as NoticeAdapter
			// casts each item to Notice.
			activity.items.addAll((Collection)listResult.getResult());
			activity.adapter.notifyDataSetChanged();
		}
	}
}
