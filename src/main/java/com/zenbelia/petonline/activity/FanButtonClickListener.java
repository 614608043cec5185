/*
 * Toggles following for the user in one friend-list row. The click reads that row's user, then
 * runs a follow-toggle task on the user's id, with a result callback that holds this listener.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.AddDelFanTask;

class FanButtonClickListener implements View.OnClickListener {
	final FriendListAdapter adapter;
	final int position;

	FanButtonClickListener(FriendListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		AUser user = (AUser) adapter.getItem(position);
		long otherId = user.getUserId();
		AddDelFanTask task = new AddDelFanTask(adapter.activity, new ToggleResultCallback(this));
		task.execute(otherId);
	}
}
