/*
 * Supplies the profile's video grid directly from fragment.videos, so changes to that list appear
 * the next time the grid redraws. Each cell is drawn as a square cover image sized to about a
 * third of the screen width.
 */
package com.zenbelia.petonline.profile;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Video;

class VideoAdapter extends BaseAdapter {

	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_photo)
			.showImageForEmptyUri(R.drawable.default_photo)
			.showImageOnFail(R.drawable.default_photo).cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	final UserProfileFragment fragment;
	VideoAdapter(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.videos.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.videos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		VideoViewHolder holder = null;
		// Only new rows inflate the layout and create a VideoViewHolder; reused rows take theirs
		// from the tag. The size is set again in both cases.
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater
					.from(fragment.getActivity());
			view = inflater.inflate(R.layout.profile_videos, null);
			holder = new VideoViewHolder(this);
			holder.coverView = (ImageView) view.findViewById(R.id.videoCover);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (VideoViewHolder) view.getTag();
		}

		ViewGroup.LayoutParams lp = holder.coverView.getLayoutParams();
		// 15 px is taken off the width before dividing by three, using integer division; for
		// example, screenWidth 1080 gives (1080 - 15) / 3 = 355 px, and the height is set equal to
		// it.
		lp.width = (fragment.screenWidth - 15) / 3;
		lp.height = lp.width;
		holder.coverView.setLayoutParams(lp);
		Video video = (Video) getItem(position);
		ImageLoader.getInstance().displayImage(video.getPic(),
				holder.coverView, imageOptions);

		return view;
	}

}
