/*
 * Appends one page of a user's videos to the fragment's list, records the page info, updates the
 * count and grid, and scrolls to the bottom for any page after the first so the appended items
 * come into view.
 */
package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

import java.util.Collection;

	class VideoPageCallback implements OnFinished {
		final UserProfileFragment fragment;

		VideoPageCallback(UserProfileFragment fragment) {
			this.fragment = fragment;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onFinished(Object retObj) {
			ListResult listResult = (ListResult) retObj;
			// A null result leaves the list, page info and count unchanged.
			if (null != listResult) {
				fragment.pageInfo = listResult.getPageInfo();
				fragment.videos.addAll((Collection) listResult.getResult());
				fragment.updateVideoCount();

				fragment.refreshPhotoList();
				if (1 != fragment.pageInfo.getNowPage()) {
					fragment.scrollToBottom();
				}
			}
		}
	}
