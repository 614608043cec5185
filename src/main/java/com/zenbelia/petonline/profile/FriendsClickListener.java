/*
 * Left title-bar handler for MessageFragment that starts FriendsActivity from the fragment's
 * activity; it has no login check and keeps no state.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.activity.FriendsActivity;

/**
 * 跳转到好友列表界面
 */
class FriendsClickListener implements View.OnClickListener {

	final MessageFragment owner;

	FriendsClickListener(MessageFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(), FriendsActivity.class);
		owner.startActivity(intent);
	}

}
