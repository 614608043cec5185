/*
 * Supplies a fixed number of list rows, given at construction, each showing the same placeholder
 * image in an IosIconImageView. Rows are reused through an IconViewHolder kept in the view's tag.
 */
package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.widget.IosIconImageView;

public class IconAdapter {
	private LayoutInflater inflater;

	private Context context;

	private int count;

	public IconAdapter(Context context, int count) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.count = count;
	}

	public int getCount() {
		return this.count;
	}

	/**
	 * Ignores position. It always inflates blank_row and always shows no_pic_bg.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		IconViewHolder holder;

		// A recycled view already carries its holder in the tag, so inflation and the view lookup
		// run only for fresh views; any convertView passed in must have come from this method.
		if (convertView == null) {
			holder = new IconViewHolder(this);

			// Passing parent with attachToRoot false gives the row layout parameters from the
			// parent without adding it to the parent yet.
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
