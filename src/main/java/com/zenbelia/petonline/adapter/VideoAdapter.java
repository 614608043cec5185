/*
 * Lays out PetVideoShow items as rows with a square cover picture, the pet's portrait and a
 * description. Cover size is computed from the screen width only when a view is first inflated. A
 * VideoViewHolder in the tag lets reused views skip that step and the view lookups.
 */
package com.zenbelia.petonline.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.zenbelia.petonline.mode.PetVideoShow;

import java.util.List;

/**
 * 发现页面，显示视频节目的适配器
 * 
 * 
 */
public class VideoAdapter extends BaseAdapter {

    /**
     * Used for both cover and portrait: ic_top_banner_spinner shows while loading, for an empty
     * URI and on failure, with memory and disk caching and RGB_565 decoding.
     */
    private DisplayImageOptions imageOptions=new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.ic_top_banner_spinner)
	.showImageForEmptyUri(R.drawable.ic_top_banner_spinner)
	.showImageOnFail(R.drawable.ic_top_banner_spinner)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();

	
	private List items;

	private Context context;

	/**
	 * context must be an Activity, because getView casts it to read the display width.
	 */
	public VideoAdapter(Context context, List videos) {
		this.context = context;
		this.items = videos;

	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as a boxed Integer, not the PetVideoShow at it.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VideoViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.video_item, null);
			holder = new VideoViewHolder(this);
			holder.cover = (ImageView) convertView
					.findViewById(R.id.video_image_cover);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.video_avatar);
			holder.descText=(TextView)convertView.findViewById(R.id.video_desc);

			// 计算封面长度和宽度
			int width = ((Activity) context).getWindowManager()
					.getDefaultDisplay().getWidth();
			// Example: on a 1080 px wide display the cover becomes (1080 - 5) / 2 = 537 px wide,
			// and then 537 px tall; the integer division drops the half pixel.
			ViewGroup.LayoutParams p = holder.cover.getLayoutParams();
		    //两列封面，扣除5px间距
			p.width = (width - 5) / 2;
			p.height = p.width;

			// The changed params are set back so the new size takes effect on the cover.
			holder.cover.setLayoutParams(p);
			convertView.setTag(holder);
		} else {
			holder = (VideoViewHolder) convertView.getTag();
		}
		
		//显示封面
		ImageLoader.getInstance().displayImage(
				((PetVideoShow) items.get(position)).getPic(), holder.cover,
				imageOptions);
		
		//显示头像
		ImageLoader.getInstance().displayImage(
				((PetVideoShow) items.get(position)).getPet().getPortrait(), holder.avatar,
				imageOptions);
		//显示描述
		holder.descText.setText(((PetVideoShow)items.get(position)).getDescr());
		
		
		

		// Every call reloads the cover and portrait and resets the description, so a reused view
		// shows the current position's show. getPet() must be non-null for the portrait lookup.
		return convertView;
	}
}
