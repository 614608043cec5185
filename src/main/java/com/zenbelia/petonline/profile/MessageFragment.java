/*
 * Shows the message tab: official notices, likes and comments, each with an unread badge, plus
 * title-bar links to the friend list and add-friend screens. Unread counts refresh in a loop while
 * the fragment is resumed. loadUnreadCounts starts GetNewMessageTask; UnreadCountCallback fills
 * the badges and posts message 0x1234 (4660) to MessageHandler 30 seconds later, which loads
 * again. onPause breaks the loop, and badges and texts are package-private so the listeners and
 * callback can update them.
 */
package com.zenbelia.petonline.profile;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.GetNewMessageTask;
import com.zenbelia.petonline.util.PreferenceHelper;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.widget.AutoScaleTextView;

public class MessageFragment extends Fragment {

	private View rootView;

	private LinearLayout officialLayout;
	private LinearLayout loveLayout;
	private LinearLayout commentLayout;
	
	AutoScaleTextView officialBadge;
	AutoScaleTextView loveBadge;
	AutoScaleTextView commentBadge;
	
	TextView noticeText;
	TextView noticeTimeText;
	
	GetNewMessageTask unreadTask;
	
	/**
	 * Routes the delayed refresh message back to loadUnreadCounts.
	 */
	Handler refreshHandler = new MessageHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		TitleBarBuilder titleBar;

		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.message_layout, container, false);

		titleBar = new TitleBarBuilder(rootView);
		titleBar.setRightButton(R.drawable.navbar_button_add);
		titleBar.setRightText("添加好友");
		titleBar.setRightClickListener(new AddFriendClickListener(this));
		titleBar.setLeftText("好友列表");
		titleBar.setLeftClickListener(new FriendsClickListener(this));

		officialLayout = (LinearLayout) rootView.findViewById(R.id.official_layout);
		officialLayout.setOnClickListener(new OfficialClickListener(this));
		
		officialBadge = (AutoScaleTextView) rootView.findViewById(R.id.official_badge);
		
		noticeText = (TextView) rootView.findViewById(R.id.notice_text);
		noticeTimeText = (TextView) rootView.findViewById(R.id.notice_time);
		
		commentLayout = (LinearLayout) rootView.findViewById(R.id.comment_layout);
		commentLayout.setOnClickListener(new CommentClickListener(this));
		commentBadge = (AutoScaleTextView) rootView.findViewById(R.id.comment_badge);

		loveLayout = (LinearLayout) rootView.findViewById(R.id.love_layout);
		loveLayout.setOnClickListener(new LoveClickListener(this));
		loveBadge = (AutoScaleTextView) rootView.findViewById(R.id.love_badge);


		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadUnreadCounts();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		if(unreadTask != null && !unreadTask.isCancelled())
			unreadTask.cancel(true);
		
		// Removing the pending refresh stops the 30-second loop; otherwise it would keep calling
		// loadUnreadCounts while paused.
		refreshHandler.removeMessages(4660);
	}

	final void loadUnreadCounts(){
		// Each time is when the matching screen was last opened, or 0 if never. The task receives
		// them in official, love, comment order, not the order read here.
		long officialTime = PreferenceHelper.getInstance().getLong(getActivity(), "new_official_time", 0L);
		long commentTime = PreferenceHelper.getInstance().getLong(getActivity(), "new_comment_time", 0L);
		long loveTime = PreferenceHelper.getInstance().getLong(getActivity(), "new_love_time", 0L);
		// The reference is kept so onPause can cancel a running task.
		unreadTask = new GetNewMessageTask(getActivity(), new UnreadCountCallback(this));
		unreadTask.execute(officialTime, loveTime, commentTime);
	}
	
}
