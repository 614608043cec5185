package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.mode.AUser;

import java.io.Serializable;

/**
 * Opens the tapped user's profile. checkedStates is read at the adapter's position, so the two
 * must stay aligned.
 */
class AddFriendItemClickListener implements AdapterView.OnItemClickListener
{
	final AddFriendActivity activity;
	
	AddFriendItemClickListener(AddFriendActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		Intent intent = new Intent(activity, UserActivity.class);
		AUser user = (AUser)activity.adapter.getItem(arg2);
		intent.putExtra("user_id", user.getUserId());
		intent.putExtra("has_attention", (Serializable)activity.checkedStates.get(arg2));
		intent.putExtra("get_attention_state", false);
		// Request code 1 marks this return in the activity's onActivityResult.
		activity.startActivityForResult(intent, 1);
	}
}
