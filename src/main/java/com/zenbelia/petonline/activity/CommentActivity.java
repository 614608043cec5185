/*
 * Shows a paged list of comments with pull-to-refresh. loadComments(page) runs GetCommentTask for
 * that page, reporting to CommentLoadCallback. The footer pull asks for the next page while
 * pageInfo shows pages left, and the header pull only ends its animation. pageInfo and the three
 * lists are package-visible and not filled in this class; it only clears them.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.task.GetCommentTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements
		OnHeaderRefreshListener, OnFooterRefreshListener {
	private PullToRefreshView refreshView;
	private ListView commentList;

	/**
	 * Created during construction with this activity, so it is ready before initViews attaches it
	 * to the list.
	 */
	ReviewListAdapter commentAdapter = new ReviewListAdapter(this);
	PageInfo pageInfo = null;
	List comments = new ArrayList();
	List<AUser> commentUsers = new ArrayList<AUser>();
	List<Video> commentVideos = new ArrayList<Video>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.title_comment)
				.setLeftIcon(R.drawable.ic_titlebar_close)
				.setLeftClickListener(new CommentCloseListener(this));

		initViews();
		loadComments(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
		// Refreshes rows on every return to the screen, picking up changes to the lists made while
		// it was hidden.
		commentAdapter.notifyDataSetChanged();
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
		refreshView = (PullToRefreshView) findViewById(R.id.refreshView_comment);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);
		commentList = (ListView) findViewById(R.id.listView_comment);
		commentList.setAdapter(commentAdapter);
		commentList.setEmptyView(findViewById(R.id.emptyView_comment));
		commentList.setOnItemClickListener(new CommentItemClickListener(this));
	}

	/**
	 * No pageInfo, as before any result, just ends the animation. With nowPage 2 of totalPage 5 it
	 * loads page 3; on the last page it only ends the animation.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (pageInfo == null) {
			view.onFooterRefreshComplete();
			return;
		}
		if (pageInfo.getTotalPage() != pageInfo.getNowPage()) {
			loadComments(pageInfo.getNowPage() + 1);
		} else {
			view.onFooterRefreshComplete();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete();
	}

	/**
	 * Page 1 empties the comment, user and video lists so a first load starts clean; other pages
	 * leave them as they are. Both refresh animations are ended as soon as the task is started,
	 * not when it finishes.
	 */
	private void loadComments(int page) {
		if (1 == page) {
			comments.clear();
			commentUsers.clear();
			commentVideos.clear();
		}
		GetCommentTask commentTask = new GetCommentTask(this,
				new CommentLoadCallback(this));
		commentTask.execute(Integer.valueOf(page));
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}
}
