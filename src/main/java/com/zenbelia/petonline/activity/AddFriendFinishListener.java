/*
 * Click handler for an AddFriendActivity back control. Each click finishes that activity and
 * closes its screen.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * @ClassName: AddFriendFinishListener 
 * @Description: 返回监听
 *  
 */

class AddFriendFinishListener implements View.OnClickListener {
	final AddFriendActivity activity;

	AddFriendFinishListener(AddFriendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
