package com.zenbelia.petonline.profile;

import com.zenbelia.petonline.adapter.VideoAdapter;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.PetVideoShow;
import com.zenbelia.petonline.task.OnTaskFinished;

import java.util.List;

class VideoListCallback implements OnTaskFinished {

	final VideoListFragment owner;

	VideoListCallback(VideoListFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onSucc(Object object) {
		ListResult videoList = (ListResult) object;

		List<Video> resultList = (List<Video>) videoList.getResult();

		boolean hasResult = resultList.size() > 0;
		if (hasResult) {
			owner.gridView.setEmptyView(null);
		} else {
			owner.gridView.setEmptyView(owner.emptyView);
		}

		owner.pageInfo = videoList.getPageInfo();
		// Create the adapter over the fragment's video list
		owner.adapter = new VideoAdapter(owner.context, owner.videoList);

		owner.gridView.setAdapter(owner.adapter);

		for (Video video : resultList) {
			PetVideoShow pvs = new PetVideoShow();
			pvs.setVideoId(video.getVideoId());
			pvs.setDescr(video.getDescr());
			pvs.setPic(video.getPic());
			pvs.setPet(video.getPet());

			owner.videoList.add(pvs);

			owner.adapter.notifyDataSetChanged();
		}

		owner.gridView.setOnItemClickListener(new VideoItemClickListener2(
				VideoListCallback.this));
	}

	@Override
	public void onFail(Object object) {
	}

}
