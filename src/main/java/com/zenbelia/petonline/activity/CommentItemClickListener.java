/*
 * Opens the profile of a review's author when a row in CommentActivity's list is tapped. The
 * review is read from the activity's commentAdapter at the tapped position.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.common.entity.beans.Review;

/**
 * @ClassName: CommentItemClickListener 
 * @Description: 关联评论用户
 *  
 */
class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final CommentActivity activity;

	CommentItemClickListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent(activity, UserActivity.class);
		intent.putExtra("user_id", ((Review) activity.commentAdapter.getItem(position))
				.getUserByUserId().getUserId());
		// UserActivity hands get_attention_state on to UserProfileFragment.setUserState, together
		// with this has_attention value.
		intent.putExtra("has_attention", false);
		intent.putExtra("get_attention_state",true);
		activity.startActivity(intent);
	}
}
