/*
 * Binds each row of the loves list by reading the Fond, the user and the video at the same
 * position from three activity lists that FondListCallback fills together. Rows reuse a
 * FondViewHolder kept in the view's tag, load the portrait and cover through the shared
 * ImageLoader, and give the cover a click listener for that row's Fond. The adapter keeps no data
 * of its own; it reads the activity's lists on every call.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Fond;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rows for the activity's loves list. Each row also reads loveUsers and loveVideos at the same
 * position, so all three lists must have equal length.
 */
class FondListAdapter extends BaseAdapter
{
	final LoveActivity activity;
	
	FondListAdapter(LoveActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public int getCount()
	{
		return activity.loves.size();
	}
	
	@Override
	public Object getItem(int position)
	{
		return activity.loves.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Ids are just positions, so they are not stable when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FondViewHolder holder;
		// A new row is inflated and its child views are looked up once; recycled rows take the
		// holder from their tag.
		if (null == convertView)
		{
			int layout = R.layout.fond_list_item;
			convertView = LayoutInflater.from(activity).inflate(layout, null);
			holder = new FondViewHolder(this);
			holder.portraitView = (ImageView) convertView.findViewById(R.id.portrait);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
			holder.sexIconView = (ImageView) convertView.findViewById(R.id.icon_sex);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.coverView = (ImageView) convertView.findViewById(R.id.cover);
			convertView.setTag(holder);
		}
		else
			holder = (FondViewHolder)convertView.getTag();
		
		final Fond fond = (Fond)getItem(position);
		AUser love = activity.loveUsers.get(position);
		
		ImageLoader.getInstance().displayImage(love.getPortraitUrl(),
												holder.portraitView,
												userPortraitOptions);
		
		holder.nicknameView.setText(love.getNickname());
		holder.sexIconView.setImageResource(CommonUtils.getSexIconRes(love.getSex()));
		// addTime is used as epoch milliseconds; for example a time on 7 March at 14:05 shows as
		// "03-07 14:05".
		Date date = new Date(fond.getAddTime());
		// A new formatter is built for each bind, so no formatter instance is shared between rows.
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
		holder.timeView.setText(dateFormat.format(date));
		
		final Video video = activity.loveVideos.get(position);
		ImageLoader.getInstance().displayImage(video.getPic(),
												holder.coverView,
												videoThumbOptions);
		// A new listener is attached on every bind because a recycled cover view must open the
		// Fond now in this row, not an earlier one.
		holder.coverView.setOnClickListener(new FondClickListener(this, fond));
		
		return convertView;
	}

	/**
	 * The default portrait is shown while loading, for an empty URL and on failure; images are
	 * cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
	 */
	private DisplayImageOptions userPortraitOptions = new DisplayImageOptions
		.Builder().showImageOnLoading(R.drawable.default_user_portrait)
			.showImageForEmptyUri(R.drawable.default_user_portrait)
			.showImageOnFail(R.drawable.default_user_portrait)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
	
	/**
	 * Same settings as the portrait options, with the group placeholder for video covers.
	 */
	private DisplayImageOptions videoThumbOptions = new DisplayImageOptions
		.Builder().showImageOnLoading(R.drawable.default_pic_group)
			.showImageForEmptyUri(R.drawable.default_pic_group)
			.showImageOnFail(R.drawable.default_pic_group)
			.cacheInMemory(true).cacheOnDisk(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();
}
