/*
 * Opens PetVideoActivity for the tapped video, passing its id as the video_id extra. The position
 * indexes fragment.videos directly, which is the same list VideoAdapter shows.
 */
package com.zenbelia.petonline.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.activity.PetVideoActivity;
import com.zenbelia.petonline.common.entity.beans.Video;

@SuppressWarnings("rawtypes")
class VideoItemClickListener implements AdapterView.OnItemClickListener {

	final UserProfileFragment fragment;
	VideoItemClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), PetVideoActivity.class);
		intent.putExtra("video_id", ((Video) fragment.videos.get(position)).getVideoId());
		fragment.startActivity(intent);
	}

}
