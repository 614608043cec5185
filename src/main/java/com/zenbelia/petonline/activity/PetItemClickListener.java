/*
 * Handles taps in the pet's video grid: the trailing action item opens an ActionDialog for this
 * pet, and any other item opens that video's player screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.view.ActionDialog;

class PetItemClickListener implements AdapterView.OnItemClickListener
{
	final PetActivity activity;
	
	PetItemClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Type 1 is the extra action item that PetVideoAdapter appends only for the owner.
		int itemType = activity.videoAdapter.getItemViewType(position);
		if (1 == itemType)
			new ActionDialog(activity, activity.petId);
		else
		{
			Intent intent = new Intent(activity, PetVideoActivity.class);
			// Positions index videos directly because the action item is always last and never
			// shifts them.
			Video video = activity.videos.get(position);
			intent.putExtra("video_id", video.getVideoId());
			activity.startActivity(intent);
		}
	}
}
