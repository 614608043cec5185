/*
 * Shows a pull-to-refresh list of official notices, fetched 20 per page by GetOfficialTask, which
 * hands its results to OfficialLoadCallback. Page 1 loads on create. Pulling the footer asks for
 * the next page until pageInfo shows the last one. Pulling the header only closes its indicator
 * and reloads nothing.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.task.GetOfficialTask;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;
import com.zenbelia.petonline.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class OfficialActivity extends BaseActivity implements PullToRefreshView.OnFooterRefreshListener,
		PullToRefreshView.OnHeaderRefreshListener {
	private PullToRefreshView refreshView;
	private ListView listView;
	NoticeAdapter adapter = new NoticeAdapter(this);
	PageInfo pageInfo = null;
	List items = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_oficial);

		initStatusBar();

		new TitleBarBuilder(this).setTitle(R.string.title_oficial).setLeftIcon(R.drawable.appbar_btn_back)
				.setLeftClickListener(new OfficialFinishClickListener(this));

		initViews();
		loadPage(1);
	}

	@Override
	protected void onResume() {
		super.onResume();

		PageTracker.onPageResume(this);

		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();

		PageTracker.onPagePause(this);
	}

	private void initViews() {
		refreshView = (PullToRefreshView) findViewById(R.id.moa_prfv);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setOnHeaderRefreshListener(this);

		listView = (ListView) findViewById(R.id.moa_lv);
		listView.setAdapter(adapter);
	}

	public void onFooterRefresh(PullToRefreshView view) {
		// There is nothing more to fetch when no paging info exists yet or when nowPage equals
		// totalPage. For example, being on page 2 of 5 leads to loadPage(3).
		if (pageInfo == null || pageInfo.getTotalPage() == pageInfo.getNowPage()) {
			view.onFooterRefreshComplete();
		} else {
			loadPage(pageInfo.getNowPage() + 1);
		}
	}

	public void onHeaderRefresh(PullToRefreshView view) {
		view.onHeaderRefreshComplete();
	}

	/**
	 * Both pull indicators are closed right after the task is started, not when its callback runs.
	 */
	private void loadPage(int page) {
		int limit = 20;
		new GetOfficialTask(this, new OfficialLoadCallback(this)).execute(new Integer[] { page, limit });
		refreshView.onHeaderRefreshComplete();
		refreshView.onFooterRefreshComplete();
	}
}
