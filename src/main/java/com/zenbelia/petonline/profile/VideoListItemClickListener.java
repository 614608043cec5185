/*
 * Opens the video screen for the tapped row and passes the video's id under the key video_id. The
 * tapped position is used as an index into owner.owner.videoList, whose items must be PetVideoShow
 * objects.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.activity.PetVideoActivity;
import com.zenbelia.petonline.mode.PetVideoShow;

class VideoListItemClickListener implements AdapterView.OnItemClickListener {
	final VideoListCallback owner;

	VideoListItemClickListener(VideoListCallback callback) {
		owner = callback;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position,long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putLong("video_id", ((PetVideoShow) owner.owner.videoList
				.get(position)).getVideoId());
		intent.putExtras(bundle);
		intent.setClass(owner.owner.context, PetVideoActivity.class);
		owner.owner.startActivity(intent);
	}

}
