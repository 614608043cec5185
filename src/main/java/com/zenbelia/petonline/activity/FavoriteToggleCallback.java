/*
 * Handles the result of a follow or unfollow request sent from the video screen.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 在宠物影片播放页面中,收藏或取消
 * 收藏内容后,处理回调
 */
class FavoriteToggleCallback implements OnFinished {
	
	final PetVideoActivity activity;
	
	FavoriteToggleCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object data) {
		Boolean success = (Boolean) data;
		// Only an explicit true flips isFans and refreshes the follow state. Null or false leaves
		// the state as it was and shows a submit error toast.
		if ((success != null) && (success.booleanValue())) {
			activity.isFans = (!activity.isFans);
			activity.updateFollowState(activity.owner.isMe(), activity.isFans);
		} else {
			CommonUtils.showToast(activity, R.string.toast_common_submit_error);
		}
	}
}
