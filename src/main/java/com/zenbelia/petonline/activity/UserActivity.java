/*
 * Hosts a UserProfileFragment for one user, configured from the user_id, has_attention and
 * get_attention_state extras. On back it returns user_id, plus the fragment's follow state as
 * has_attention when that state is known.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.profile.UserProfileFragment;
import com.zenbelia.petonline.util.PageTracker;

public class UserActivity extends BaseFragmentActivity {
	private UserProfileFragment userFragment;
	private long userId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user);
		initStatusBar();
		initFragment();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initFragment() {
		userFragment = new UserProfileFragment();
		Intent intent = getIntent();
		// A missing user_id reads as 0, and that 0 is passed on to the fragment as well.
		userId = intent.getLongExtra("user_id", 0);
		userFragment.setUserState(userId,
				intent.getBooleanExtra("has_attention", false),
				intent.getBooleanExtra("get_attention_state", false));
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_user, userFragment).commit();
	}

	public void returnResult(){
		Intent intent = new Intent();
		intent.putExtra("user_id", userId);
		Boolean followerState = userFragment.getFollowState();
		// A null follow state gives RESULT_CANCELED, yet the caller still receives user_id in the
		// intent.
		if(followerState == null ){
			setResult(RESULT_CANCELED, intent);
		}else{
			intent.putExtra("has_attention", followerState.booleanValue());
			setResult(RESULT_OK, intent);
		}
	}
	
	@Override
	public void onBackPressed() {
		// The result must be set before super.onBackPressed finishes the activity, or the caller
		// would not receive it.
		returnResult();
		super.onBackPressed();
	}
}
