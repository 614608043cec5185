/*
 * Back handler for CommentActivity's close control. Each click finishes the activity it was built
 * with.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * @ClassName: CommentCloseListener 
 * @Description: 返回监听
 *  
 */
class CommentCloseListener implements View.OnClickListener {
	final CommentActivity activity;

	CommentCloseListener(CommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
