/*
 * Lists regions in the background: top-level regions when the given id is 0, otherwise the
 * children of that parent. It returns the bare list from the ListResult, or null on failure.
 */
package com.zenbelia.petonline.task;

import android.content.Context;

import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.framework.jackson.result.ListResult;

import java.util.List;

public class GetRegionTask extends BaseAsyncTask<Long, Void, List> {
	
	public GetRegionTask(Context context) {
		super(context);
	}
	
	public GetRegionTask(Context context, OnFinished onFinished) {
		super(context, onFinished);
	}

	@Override
	protected List doInBackground(Long... params) {
		ListResult result;
		// For example, execute(0L) calls listTopRegions and execute(12L) calls
		// listRegionsByParent(12). The comparison unboxes params[0], so a null id throws.
		if (0L == params[0]) {
			result = ApiClient.listTopRegions();
		} else {
			result = ApiClient.listRegionsByParent(params[0]);
		}
		
		if (result == null || !result.getStatus().equalsIgnoreCase("ok"))
			return null;
		return result.getResult();
	}
}
