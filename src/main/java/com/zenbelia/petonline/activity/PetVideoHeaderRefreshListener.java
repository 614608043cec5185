/*
 * Ends a pull-down refresh on the video page at once without loading anything, so the header
 * indicator does not stay in its refreshing state.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.view.PullToRefreshView;
import com.zenbelia.petonline.view.PullToRefreshView.OnHeaderRefreshListener;

class PetVideoHeaderRefreshListener implements OnHeaderRefreshListener {
	final PetVideoActivity activity;

	PetVideoHeaderRefreshListener(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		activity.refreshView.onHeaderRefreshComplete();
	}

}
