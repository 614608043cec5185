package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.mode.AUser;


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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(activity, UserActivity.class);
		AUser user = (AUser)activity.adapter.getItem(position);
		intent.putExtra("user_id", user.getUserId());
		intent.putExtra("has_attention", activity.checkedStates.get(position));
		intent.putExtra("get_attention_state", false);
		// The request code marks this return in the activity's onActivityResult.
		activity.startActivityForResult(intent, AddFriendActivity.REQUESTCODE_ATTENTION);
	}
}
