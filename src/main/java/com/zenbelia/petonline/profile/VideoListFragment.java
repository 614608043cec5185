/*
 * Shows a pull-to-refresh grid of pet videos under three tabs, all, follow and hot, which load
 * categories 0, 1 and 2. Every fresh load (first view, tab click, header pull) replaces videoList
 * with a new empty list and requests page 1. Footer pulls request the next page into the same
 * list. VideoListCallback compares lists by identity, so replies for a replaced list are dropped
 * and pageInfo only describes the current list.
 */
package com.zenbelia.petonline.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.adapter.VideoAdapter;
import com.zenbelia.petonline.framework.hibernate.PageInfo;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.GetVideoListTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment implements View.OnClickListener,
		OnFooterRefreshListener, OnHeaderRefreshListener {

	Context context;

	private View rootView;
	PullToRefreshView refreshView;

	private TextView allTabText;
	private TextView followTabText;
	private TextView hotTabText;

	private ImageView allTabIcon;
	private ImageView followTabIcon;
	private ImageView hotTabIcon;

	/**
	 * Static, so shared by every instance; onCreateView resets it to 0 and onClick sets it per
	 * tab.
	 */
	private static int category;
	private LinearLayout allTab;
	private LinearLayout followTab;
	private LinearLayout hotTab;

	GridView gridView;

	LinearLayout emptyView;

	/**
	 * Replaced, never cleared, on every fresh load; callbacks use the object identity to tell
	 * current pages from stale ones.
	 */
	List videoList;
	VideoAdapter adapter;
	/**
	 * Paging state of the last accepted page; null until one arrives, which makes footer pulls end
	 * without loading.
	 */
	PageInfo pageInfo;

	public VideoListFragment() {
		videoList = new ArrayList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		rootView = inflater.inflate(R.layout.video_list, container, false);
		// Kept for the task and adapter; VideoListCallback reads it through the fragment.
		context = getActivity();

		category = 0;
		// Set up event handlers
		initViews();
		// Load the first page of videos
		loadVideos(1);

		return rootView;
	}

	private void loadVideos(int pageNo) {
		// Category 2 (the hot tab) with an invalid user makes no request. The grid is emptied, the
		// prompt shown, and both refresh indicators ended so neither pull stays spinning.
		if (AUser.isMeInvalidUser() && 2 == category){
			gridView.setAdapter(null);
			CommonUtils.promptLoginOrNetworkError(getActivity());
			refreshView.onFooterRefreshComplete();
			refreshView.onHeaderRefreshComplete();
		}else {
			// VideoListCallback completes the refresh when the page arrives.
			GetVideoListTask task = new GetVideoListTask(context, pageNo, category);
			// The task shows no progress of its own; the callback ends the pull view's indicators
			// instead.
			task.setProgressVisiable(false);
			task.setOnTaskFinished(new VideoListCallback(this));
			task.execute();
		}

	}

	private void initViews() {
		gridView = (GridView) rootView.findViewById(R.id.grid_view);
		emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
		refreshView = (PullToRefreshView) rootView.findViewById(R.id.pull_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		allTabText = (TextView) rootView.findViewById(R.id.all_tab_text);
		followTabText = (TextView) rootView.findViewById(R.id.follow_tab_text);
		hotTabText = (TextView) rootView.findViewById(R.id.hot_tab_text);
		allTabIcon = (ImageView) rootView.findViewById(R.id.all_tab_icon);
		followTabIcon = (ImageView) rootView
				.findViewById(R.id.follow_tab_icon);
		hotTabIcon = (ImageView) rootView.findViewById(R.id.hot_tab_icon);
		allTab = (LinearLayout) rootView.findViewById(R.id.all_tab);
		followTab = (LinearLayout) rootView.findViewById(R.id.follow_tab);
		hotTab = (LinearLayout) rootView.findViewById(R.id.hot_tab);

		allTab.setOnClickListener(this);
		followTab.setOnClickListener(this);
		hotTab.setOnClickListener(this);

		// Set default tab
		resetTabs();
		// The all tab is highlighted by default to match category 0 set in onCreateView.
		allTabIcon.setImageResource(R.drawable.item_checked);
		allTabText.setTextColor(getResources().getColor(
				R.color.tab_text_selected));
	}

	@Override
	public void onResume() {
		super.onResume();
		
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	@Override
	public void onClick(View v) {
		resetTabs();
		int selectedTextColor = getResources().getColor(
				R.color.tab_text_selected);
		// Detaching the adapter blanks the grid at once; the callback attaches a new adapter when
		// page 1 of the new list arrives.
		gridView.setAdapter(null);
		switch (v.getId()) {
		case R.id.all_tab:
			allTabIcon.setImageResource(R.drawable.item_checked);
			allTabText.setTextColor(selectedTextColor);
			videoList = new ArrayList();
			category = 0;
			loadVideos(1);
			break;
		case R.id.follow_tab:
			followTabIcon.setImageResource(R.drawable.item_checked);
			followTabText.setTextColor(selectedTextColor);
			videoList = new ArrayList();
			category = 1;
			loadVideos(1);
			break;
		case R.id.hot_tab:
			hotTabIcon.setImageResource(R.drawable.item_checked);
			hotTabText.setTextColor(selectedTextColor);
			videoList = new ArrayList();
			category = 2;
			loadVideos(1);
			break;
		default:
			break;
		}
	}

	/**
	 * Clears every icon and colors all texts unselected; callers then highlight one tab.
	 */
	private void resetTabs() {
		allTabIcon.setImageDrawable(null);
		followTabIcon.setImageDrawable(null);
		hotTabIcon.setImageDrawable(null);
		int unselectedTextColor = getResources().getColor(
				R.color.tab_text_unselected);
		allTabText.setTextColor(unselectedTextColor);
		followTabText.setTextColor(unselectedTextColor);
		hotTabText.setTextColor(unselectedTextColor);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Example: nowPage 2 of totalPage 5 loads page 3, while nowPage 5 of 5, or no pageInfo
		// yet, just ends the footer refresh.
		int currentPage = pageInfo == null ? 0 : pageInfo.getNowPage();

		if (pageInfo == null || pageInfo.getTotalPage() == currentPage) {
			refreshView.onFooterRefreshComplete();
		} else {
			Log.d("VideoList", "page" + currentPage);
			loadVideos(++currentPage);
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// The old adapter stays attached until page 1 arrives, and any pending page for the old
		// list is dropped.
		videoList = new ArrayList();
		loadVideos(1);
	}
}
