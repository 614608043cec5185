/*
 * Pages through the user's liked videos in a pull-to-refresh list. It loads page 1 on create and
 * the next page on each footer pull until pageInfo shows the last page. A header pull only ends
 * its animation, and the list is redrawn on every resume.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.task.GetLoveTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LoveActivity extends StatusBarActivity implements OnFooterRefreshListener, OnHeaderRefreshListener {

	private PullToRefreshView refreshView;
	
	private ListView loveListView;
	
	FondListAdapter adapter = new FondListAdapter(this);
	
	/**
	 * Starts null. While it is null, a footer pull loads nothing and only ends its animation.
	 */
	PageInfo pageInfo = null;
	
	List loves = new ArrayList();
	
	/**
	 * loves, loveUsers and loveVideos are parallel lists. They are cleared together so their indexes
	 * stay aligned.
	 */
	List<AUser> loveUsers = new ArrayList<AUser>();
	
	List<Video> loveVideos = new ArrayList<Video>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_loves);
		this.initStatusBar();
		
		TitleBarBuilder builder = new TitleBarBuilder(this);
		builder.setTitle(R.string.title_like);
		builder.setLeftIcon(R.drawable.actionbar_left_return);
		builder.setLeftClickListener(new LoveCloseListener(this));
		
		this.initViews();
		this.loadLoves(1);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
		// Runs on every resume, including the first one right after onCreate, when the lists may
		// still be empty.
		this.adapter.notifyDataSetChanged();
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
		this.refreshView = (PullToRefreshView)this.findViewById(R.id.love_refresh_view);
		this.refreshView.setOnFooterRefreshListener(this);
		this.refreshView.setOnHeaderRefreshListener(this);
		this.loveListView = (ListView)this.findViewById(R.id.love_list);
		this.loveListView.setEmptyView(this.findViewById(R.id.love_empty_hint_container));
		this.loveListView.setAdapter(this.adapter);
		this.loveListView.setOnItemClickListener(new LoveItemClickListener(this));
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Example: nowPage 1 of totalPage 4 requests page 2, while at 4 of 4 only the animation
		// stops.
		if (this.pageInfo == null || this.pageInfo.getTotalPage() == this.pageInfo.getNowPage()) {
			view.onFooterRefreshComplete();
			return;
		}
		this.loadLoves(this.pageInfo.getNowPage() + 1);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete();
	}
	
	
	private void loadLoves(int page) {
		// Page 1 starts over, so all three lists are emptied together first. Later pages keep what
		// is already there.
		if(1 == page) {
			this.loves.clear();
			this.loveUsers.clear();
			this.loveVideos.clear();
		}
		// Refresh indicators are closed as soon as the task starts, not when it completes.
		new GetLoveTask(this, new FondListCallback(this)).execute(page);
		this.refreshView.onHeaderRefreshComplete();
		this.refreshView.onFooterRefreshComplete();
	}

}
