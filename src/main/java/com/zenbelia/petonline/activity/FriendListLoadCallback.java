/*
 * Appends a page of users from the server to AddFriendActivity and refreshes the list. A null
 * result leaves everything unchanged.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.Iterator;
import java.util.List;

/**
 * 朋友列表加载完成后 回调处理
 */
class FriendListLoadCallback implements OnFinished {

	final AddFriendActivity activity;

	FriendListLoadCallback(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		ListResult listResult = (ListResult) data;
		if (listResult != null) {
			this.activity.pageInfo = listResult.getPageInfo();
			Iterator<User> iterator = ((List<User>) listResult.getResult()).iterator();
			while (iterator.hasNext()) {
				User user = iterator.next();
				activity.users.add(new AUser(user));
				// Each user gets a matching false entry, so checkedStates keeps the same length as
				// users and stays index for index in step.
				activity.checkedStates.add(false);
			}
			// Called once after the loop, so the list redraws a single time per page.
			activity.adapter.notifyDataSetChanged();
		}
	}
}
