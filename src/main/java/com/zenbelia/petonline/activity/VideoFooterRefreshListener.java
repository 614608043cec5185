/*
 * Loads the next page of videos when the list is pulled up at its end.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnFooterRefreshListener;

/**
 * 动物播放页面中,向上拉动列表底部时,数据的重新加载和显示
 */
class VideoFooterRefreshListener implements OnFooterRefreshListener {

	final PetVideoActivity activity;

	VideoFooterRefreshListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With totalPages 3 and currentPage 3 no load starts, and the footer refresh is closed at
		// once.
		if (activity.totalPages > activity.currentPage)
			activity.loadPage(1 + activity.currentPage);
		else
			activity.refreshView.onFooterRefreshComplete();
	}
}
