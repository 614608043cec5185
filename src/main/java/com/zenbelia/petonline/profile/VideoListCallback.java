/*
 * Handles a GetVideoListTask page for VideoListFragment. It remembers which list object the
 * request was made for and drops the reply if the fragment has since swapped lists. That way, a
 * late page from an old tab or refresh never lands in the new one. A current reply ends both
 * refresh indicators, records page info, builds the adapter on the first page and appends the
 * videos.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.adapter.VideoAdapter;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.PetVideoShow;
import com.zenbelia.petonline.task.OnTaskFinished;

import java.util.List;

class VideoListCallback implements OnTaskFinished {

	final VideoListFragment owner;
	/** The list this page was asked for; a tab switch or a refresh since then replaces it. */
	final List videoList;

	VideoListCallback(VideoListFragment fragment) {
		owner = fragment;
		videoList = fragment.videoList;
	}

	@Override
	public void onSucc(Object object) {
		if (!finishRefresh())
			return;
		ListResult listResult = (ListResult) object;

		List<Video> resultList = (List<Video>) listResult.getResult();

		// An empty page attaches emptyView to the grid; a non-empty one detaches it.
		boolean hasResult = resultList.size() > 0;
		if (hasResult) {
			owner.gridView.setEmptyView(null);
		} else {
			owner.gridView.setEmptyView(owner.emptyView);
		}

		owner.pageInfo = listResult.getPageInfo();
		// Create the adapter over the fragment's video list with its first page; later pages
		// keep it, and the grid's scroll position with it.
		if (owner.videoList.isEmpty()) {
			owner.adapter = new VideoAdapter(owner.context, owner.videoList);

			owner.gridView.setAdapter(owner.adapter);
		}

		// notifyDataSetChanged runs once per appended video; each PetVideoShow copies only id,
		// description, picture and pet.
		for (Video video : resultList) {
			PetVideoShow pvs = new PetVideoShow();
			pvs.setVideoId(video.getVideoId());
			pvs.setDescr(video.getDescr());
			pvs.setPic(video.getPic());
			pvs.setPet(video.getPet());

			owner.videoList.add(pvs);

			owner.adapter.notifyDataSetChanged();
		}

		owner.gridView.setOnItemClickListener(new VideoListItemClickListener(
				VideoListCallback.this));
	}

	@Override
	public void onFail(Object object) {
		finishRefresh();
	}

	/** Ends the refresh for a page of the list still shown; false for a list since replaced. */
	private boolean finishRefresh() {
		// Example: page 2 is requested with list A, then a header refresh sets list B; when page 2
		// returns, A != B, so nothing is touched.
		if (this.videoList != owner.videoList)
			return false;
		owner.refreshView.onFooterRefreshComplete();
		owner.refreshView.onHeaderRefreshComplete();
		return true;
	}

}
