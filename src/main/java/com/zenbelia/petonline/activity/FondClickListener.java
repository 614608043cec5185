/*
 * Opens the video screen for one loved video when its cover is tapped, passing the video id taken
 * from the row's Fond.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.common.entity.beans.Fond;

class FondClickListener implements View.OnClickListener
{
	final FondListAdapter adapter;
	/**
	 * Set per bind, so a recycled row always opens the video it currently shows.
	 */
	final Fond fond;
	
	FondClickListener(FondListAdapter adapter, Fond fond)
	{
		this.adapter = adapter;
		this.fond = fond;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(adapter.activity, PetVideoActivity.class);
		intent.putExtra("video_id", fond.getVideo().getVideoId());
		adapter.activity.startActivity(intent);
	}
}
