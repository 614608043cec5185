/*
 * Title-bar click handler for MessageFragment that opens AddFriendActivity, using the owning
 * fragment both to supply the intent's context and to start the activity.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.AddFriendActivity;

/**
 * 跳转到添加好友界面
 */
class AddFriendClickListener implements View.OnClickListener {

	final MessageFragment owner;

	AddFriendClickListener(MessageFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), AddFriendActivity.class);
		owner.startActivity(intent);
	}

}
