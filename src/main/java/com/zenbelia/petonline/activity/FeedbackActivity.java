/*
 * Feedback screen with a title bar. Its left button closes the screen and its right "完成" text
 * hands off to FeedbackSubmitListener, which receives this activity.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

public class FeedbackActivity extends StatusBarActivity {

	/**
	 * Package-visible and filled by initViews during onCreate, so it is null until onCreate has
	 * run.
	 */
	EditText feedbackEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_feedback);
		this.initStatusBar();
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_feedback);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new FeedbackCloseListener(this)).setRightText("完成").setRightClickListener(new FeedbackSubmitListener(this));
		
		this.initViews();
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
	
	private void initViews() {
		this.feedbackEdit = (EditText)this.findViewById(R.id.feedback_edit);
	}

}
