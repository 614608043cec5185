/*
 * Finishes the video page's owner binding after a user fetch. A null result shows the default
 * error toast. Otherwise the user becomes the owner, is stored as the other user, and the owner,
 * pet and follow state are bound, and the profile click listener is set.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class VideoUserFetchCallback implements OnFinished {
	final VideoDetailCallback parent;

	VideoUserFetchCallback(VideoDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onFinished(Object result) {
		if (result == null) {
			CommonUtils.showDefaultErrorToast(parent.activity);
		} else {
			parent.activity.owner = (AUser) result;
			// Storing the owner lets VideoDetailCallback skip this fetch when a video by the same
			// owner opens next.
			AUser.setOther(parent.activity.owner);
			parent.activity.petOfOwner = parent.activity.owner
					.findPet(parent.activity.videoDetail.getVideo().getPet()
							.getPetId());

			parent.activity.bindOwner();
			parent.activity.bindPet();
			parent.activity.updateFollowState(parent.activity.owner.isMe(),
					parent.activity.isFans);

			parent.activity.profileView
					.setOnClickListener(parent.activity);
		}
	}
}
