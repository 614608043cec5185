/*
 * Gives one row for each entry of the supplied list, each showing the same placeholder image. The
 * entries are only counted and are never read. Rows are reused through an ImageViewHolder kept in
 * the view tag.
 */
package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbelia.petonline.R;

import java.util.List;

public class ImageAdapter {
	private LayoutInflater inflater;

	private Context context;
	
	private List items;

	
	public ImageAdapter(Context context, List images) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		items = images;
	}

	
	public int getCount() {
		
		// A null list given to the constructor makes this throw NullPointerException.
		return items.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder;

		if (convertView == null) {
			holder = new ImageViewHolder(this);

			convertView = inflater.inflate(R.layout.single_image, parent, false);
			holder.image = (ImageView)convertView
					.findViewById(R.id.preview_image);

			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}
		
		// The image is set again on every call, so a reused row shows the placeholder whatever its
		// position.
		holder.image.setImageResource(R.drawable.no_pic_bg);
		return convertView;
	}
}
