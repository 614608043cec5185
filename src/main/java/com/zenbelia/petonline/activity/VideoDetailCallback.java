/*
 * Fills the video page once its details arrive. It stores the detail and the video on the
 * activity, starts the cover background load, and sets the like count, add time, like button, pet,
 * owner name and description; it then closes loading and sets page state 1. The owner comes from
 * the signed-in user, or from the cached other user when the ids match; otherwise a GetUserTask
 * fetches it and its callback binds it later. A failure shows a dialog whose OK button, or any
 * key, closes the page.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.server.controller.data.result.VideoDetail;
import com.zenbelia.petonline.task.GetUserTask;
import com.zenbelia.petonline.task.OnTaskFinished;

class VideoDetailCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	VideoDetailCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object data) {

		// These are stored first because the steps below and VideoUserFetchCallback read
		// videoDetail and video from the activity.
		activity.videoDetail = ((ObjectResult<VideoDetail>) data)
				.getResult();
		activity.video = activity.videoDetail.getVideo();

		// 背景图片
		ImageSize imageSize = new ImageSize(480, 480);
		// The cover is requested at 480x480 and applied asynchronously by
		// VideoBackgroundImageListener.
		ImageLoader.getInstance().loadImage(
				activity.videoDetail.getVideo().getPic(), imageSize,
				new VideoBackgroundImageListener(this));
		// 获取填充其他video详情
		activity.fondCountView.setText(activity.video.getFond().toString());
		activity.addTimeView.setText(CommonUtils.timeAgo(activity.video
				.getAddTime()));

		activity.isFans = (activity.videoDetail.getIsFans());
		// Only the not-yet-liked branch registers the activity as the button's click listener, so
		// an already liked video gets no like action here.
		if (activity.videoDetail.getIsFond()) {
			activity.fondButton.setText("  " + "已喜欢" + " ");
			activity.fondButton.setCompoundDrawablesWithIntrinsicBounds(
					activity.getResources().getDrawable(R.drawable.armmed),
					null, null, null);
		} else {
			activity.fondButton.setText("  " + "喜欢" + " ");
			activity.fondButton
					.setCompoundDrawablesWithIntrinsicBounds(
							activity.getResources().getDrawable(
									R.drawable.armmed_m), null, null, null);
			activity.fondButton.setOnClickListener(activity);
		}

		long ownerId = activity.videoDetail.getVideo().getUser().getUserId();
		// When the owner is the signed-in user, the owner, pet and follow state are bound at once
		// with no fetch.
		if (AUser.getMe().getUserId() == ownerId) {
			activity.owner = AUser.getMe();
			activity.petOfOwner = activity.owner.findPet(activity.videoDetail
					.getVideo().getPet().getPetId());

			activity.bindOwner();
			activity.bindPet();
			activity.updateFollowState(activity.owner.isMe(), activity.isFans);
			activity.profileView.setOnClickListener(activity);
		} else {
			// VideoUserFetchCallback stores each fetched owner with setOther, so reopening a video
			// by the same owner reuses it without a network call.
			AUser other = AUser.getOther();
			if (other != null && other.getUserId() == ownerId) {
				activity.owner = other;
				activity.petOfOwner = activity.owner
						.findPet(activity.videoDetail.getVideo().getPet()
								.getPetId());
				activity.bindOwner();
				activity.bindPet();
				activity.updateFollowState(activity.owner.isMe(),
						activity.isFans);
				activity.profileView.setOnClickListener(activity);
			} else {
				// Owner binding and the profile click listener are left to VideoUserFetchCallback.
				// Until it returns, the page shows only the names taken from the video below.
				GetUserTask userTask = new GetUserTask(activity,
						new VideoUserFetchCallback(this));
				userTask.execute(ownerId);
			}
		}
		// 宠物信息
		activity.petNameView.setText(activity.video.getPet().getName());
		activity.userNameView.setText(activity.video.getUser().getNickname());
		activity.categoryView.setText(activity.video.getPet().getCategory()
				.getName());

		// An empty description hides the view instead of showing blank text.
		if (CommonUtils.isEmpty(activity.video.getDescr())) {
			activity.descrView.setVisibility(View.GONE);
		} else {
			activity.descrView.setText(activity.video.getDescr());
		}
		activity.dismissLoading();
		// The page state is set even while the owner fetch may still be pending.
		activity.setPageState(1);
	}

	@Override
	public void onFail(Object result) {
		// Shows the server message (a network error with no reply), and both the OK button and any
		// key event finish the activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("错误");
		builder.setMessage(result == null ? activity.getString(R.string.network_error_info)
				: ((ObjectResult<?>) result).getMessage());
		builder.setPositiveButton(R.string.dialog_yes, new ErrorDialogOkListener(
				this));
		builder.setOnKeyListener(new ErrorDialogKeyListener(this));
		builder.create().show();
	}

}
