/*
 * Updates the video page after a like succeeds: the button gets the liked label and icon, the like
 * count is shown, and the loading indicator is closed.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.OnTaskFinished;

class FondSuccessCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	FondSuccessCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object result) {
		activity.fondButton.setText("  " + "已喜欢" + " ");

		activity.fondContainer.setVisibility(View.VISIBLE);
		// The count shown is the loaded like total plus one, so 7 becomes 8; the video object
		// itself keeps its old value.
		activity.fondCountView.setText((activity.video.getFond() + 1) + "");

		activity.fondButton.setCompoundDrawablesWithIntrinsicBounds(
				activity.getResources().getDrawable(R.drawable.armmed), null,
				null, null);

		activity.dismissLoading();
	}

	@Override
	public void onFail(Object result) {

	}

}
