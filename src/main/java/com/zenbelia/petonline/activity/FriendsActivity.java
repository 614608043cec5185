/*
 * Pages through the signed-in user's friends in a pull-to-refresh list. onCreate loads page 1 only
 * for a valid user and otherwise prompts for login or reports a network error. A footer pull asks
 * for the next page until pageInfo shows the last one, and a header pull reloads nothing. friends
 * and attentions are read together by index, so a result for request code 1 can change the
 * attention flag of the matching friend and redraw the list.
 */
package com.zenbelia.petonline.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.GetFriendsTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends StatusBarActivity implements 
	OnFooterRefreshListener, OnHeaderRefreshListener {

	private PullToRefreshView refreshView;

	private ListView friendListView;
	
	FriendsAdapter adapter = new FriendsAdapter(this);
	
	/**
	 * Starts null. While it is null, a footer pull loads nothing and only ends its animation.
	 */
	PageInfo pageInfo = null;
	
	List friends = new ArrayList();
	
	/**
	 * Holds one flag per entry of friends, at the same index. onActivityResult calls
	 * attentions.set(i, ...) for friend i, so this list must be at least as long as friends.
	 */
	List<Boolean> attentions = new ArrayList<Boolean>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_friends);
		this.initStatusBar();
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_friends);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new FriendsCloseListener(this));
		
		this.initViews();
		if (!AUser.isMeInvalidUser()) {
			this.loadFriends(1);
		} else {
			CommonUtils.promptLoginOrNetworkError(this);
		}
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
	
	private void initViews() {
		this.refreshView = (PullToRefreshView)this.findViewById(R.id.refresh_view);
		this.refreshView.setOnFooterRefreshListener(this);
		this.refreshView.setOnHeaderRefreshListener(this);
		
		this.friendListView = (ListView)this.findViewById(R.id.friend_list);
		this.friendListView.setAdapter(this.adapter);
		this.friendListView.setEmptyView(this.findViewById(R.id.empty_hint_container));
		this.friendListView.setOnItemClickListener(new FriendItemClickListener(this));
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Example: nowPage 2 of totalPage 3 loads page 3, while at 3 of 3 the pull only stops its
		// animation.
		if (this.pageInfo == null || this.pageInfo.getTotalPage() == this.pageInfo.getNowPage()) {
			view.onFooterRefreshComplete();
			return;
		}
		this.loadFriends(this.pageInfo.getNowPage() + 1);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete();
	}
	
	private void loadFriends(int page) {
		// Both refresh indicators are ended right after the task starts, not when its result
		// arrives.
		new GetFriendsTask(this, new FriendsLoadCallback(this)).execute(page);
		this.refreshView.onHeaderRefreshComplete();
		this.refreshView.onFooterRefreshComplete();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(1 == requestCode && Activity.RESULT_OK == resultCode && data != null) {
			// Missing extras default to user id 0 and no attention. The loop stops at the first
			// friend with that id.
			long userId = data.getLongExtra("user_id", 0);
			boolean hasAttention = data.getBooleanExtra("has_attention", false);
			for (int i = 0; i < this.friends.size(); i++) {
				AUser user = (AUser)this.friends.get(i);
				if (user.getUserId() == userId) {
					this.attentions.set(i, hasAttention);
					this.adapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

}
