/*
 * Writes a task's result straight into PetVideoActivity's fonds, fondContainer, fondAdapter and
 * fondGallery fields, so those views must exist before the task finishes. onFail leaves the strip
 * unchanged.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.adapter.IconAdapter;
import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.task.OnTaskFinished;

/**
 * Fills the strip of users who liked the video. An empty list hides the whole container instead.
 */
class FondGalleryCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	FondGalleryCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSucc(Object data) {
		// Replaces the list wholesale, so FondItemClickListener always indexes the latest result.
		activity.fonds = ((ListResult<Fond>) data).getResult();
		if (activity.fonds.size() == 0) {
			activity.fondContainer.setVisibility(View.GONE);
		} else {
			// Sized to the list, so the loop below fills exactly one image per slot.
			activity.fondAdapter = new IconAdapter(activity,
					activity.fonds.size());
			activity.fondGallery.setAdapter(activity.fondAdapter);
			activity.fondGallery
					.setOnItemClickListener(new FondItemClickListener(this));

			// Gallery slot i shows the portrait of the user in fonds[i].
			for (int i = 0; i < activity.fonds.size(); i++) {
				activity.fondGallery.setItemImage(i, activity.fonds.get(i)
						.getUser().getPortrait());
			}
		}
	}

	@Override
	public void onFail(Object result) {

	}

}
