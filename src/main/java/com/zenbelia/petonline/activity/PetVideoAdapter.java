/*
 * Feeds the pet's video grid from the activity's videos list, adding one extra action item at the
 * end when the viewer is the owner. Both item kinds share one layout and holder, and each
 * thumbnail is sized as a square one third of the screen wide. PetItemClickListener and
 * PetItemLongClickListener use getItemViewType to tell the action item apart.
 */
package com.zenbelia.petonline.activity;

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

class PetVideoAdapter extends BaseAdapter
{
	final PetActivity activity;
	
	PetVideoAdapter(PetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		// For an owner with 4 videos this is 5, positions 0 to 3 being videos and 4 the action
		// item.
		return activity.videos.size() + (activity.isOwner ? 1 : 0);
	}

	@Override
	public Object getItem(int position)
	{
		// The action item has no Video, so its position is returned as the item instead.
		return 1 == getItemViewType(position) ? position : activity.videos.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2)
	{
		PetEditImageHolder holder;
		if (null == arg1)
		{
			int layout = R.layout.pet_edit_image_item;
			arg1 = LayoutInflater.from(activity).inflate(layout, null);
			holder = new PetEditImageHolder(this);
			holder.avatarView = (ImageView) arg1.findViewById(R.id.pet_edit_image);
			arg1.setTag(holder);
		}
		else
			holder = (PetEditImageHolder)arg1.getTag();
		
		ViewGroup.LayoutParams lp = holder.avatarView.getLayoutParams();
		// Three columns share the screen width less 15; for a 1080 screen each square is 355 on a
		// side, the integer division dropping the remainder.
		lp.width = (activity.screenWidth - 15) / 3;
		lp.height = lp.width;
		holder.avatarView.setLayoutParams(lp);
		
		if (1 == getItemViewType(arg0))
			holder.avatarView.setImageResource(R.drawable.pet_fund_hint);
		else
		{
			Video video = (Video)getItem(arg0);
			ImageLoader.getInstance().displayImage(video.getPic(),
					holder.avatarView, thumbOptions);
		}

		return arg1;
	}
	
	// the owner's list ends with one extra action item
	@Override
	public int getItemViewType(int position)
	{
		// getCount already counts the extra item, so the last position is the action item only for
		// owners.
		return activity.isOwner && getCount() - 1 == position ? 1 : 0;
	}
	
	@Override
	public int getViewTypeCount()
	{
		// Two types for an owner and one otherwise; type 1 only ever occurs for owners, so every
		// type stays below this count.
		return (activity.isOwner ? 1 : 0) + 1;
	}

	/**
	 * Placeholder on loading, for empty URLs and on failure; cached in memory and on disk and
	 * decoded as RGB_565.
	 */
	private DisplayImageOptions thumbOptions = new DisplayImageOptions
		.Builder().showImageOnLoading(R.drawable.default_pic_group)
		.showImageForEmptyUri(R.drawable.default_pic_group)
		.showImageOnFail(R.drawable.default_pic_group)
		.cacheInMemory(true).cacheOnDisk(true)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
}
