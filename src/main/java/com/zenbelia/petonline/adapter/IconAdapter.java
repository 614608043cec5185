package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.widget.IosIconImageView;

/**
 * Not a BaseAdapter. It only offers getView for callers to use by hand.
 */
public class IconAdapter {
	private LayoutInflater inflater;

	private Context context;

	private int layoutResId;

	public IconAdapter(Context context, int layout) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		layoutResId = layout;
	}

	public int getLayoutResId() {
		return this.layoutResId;
	}

	/**
	 * Ignores position and layoutResId. It always inflates blank_row and always shows no_pic_bg.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder holder;

		if (convertView == null) {
			holder = new IconViewHolder(this);

			convertView = inflater.inflate(R.layout.blank_row, parent, false);
			holder.icon = (IosIconImageView) convertView
					.findViewById(R.id.iconView);

			convertView.setTag(holder);
		} else {
			holder = (IconViewHolder) convertView.getTag();
		}
		
		holder.icon.setImageResource(R.drawable.no_pic_bg);

		return convertView;
	}
}
