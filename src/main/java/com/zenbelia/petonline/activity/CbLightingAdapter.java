/*
 * List adapter for the lighting screen: each row shows an item's toString text beside a check box
 * whose state comes from the activity's checkedStates map by row position. Rows are recycled
 * through a CbLightingViewHolder stored as the view tag, and every bind attaches a fresh
 * CbLightingCheckListener for that position, which edits checkedStates and asks this adapter to
 * redraw.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenbelia.petonline.R;

import java.util.List;

class CbLightingAdapter extends BaseAdapter {

	final CbLightingActivity activity;
	private Context context;
	private LayoutInflater inflater;
	@SuppressWarnings("rawtypes")
	private List items;

	@SuppressWarnings("rawtypes")
	public CbLightingAdapter(CbLightingActivity activity, Context context,
			List items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.initInflater();
	}

	void initInflater() {
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers cannot tell rows apart by id.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CbLightingViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_cb_lighting_item,
					null);
			holder = new CbLightingViewHolder(activity);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.activity_cb_lighting_item_cb);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.activity_cb_lighting_item_name);
			convertView.setTag(holder);
		} else {
			holder = (CbLightingViewHolder) convertView.getTag();
		}
		// The listener is replaced on each bind because a recycled row may now show a different
		// position.
		holder.checkBox.setOnClickListener(new CbLightingCheckListener(this,
				position));
		holder.nameText.setText(items.get(position).toString());
		holder.checkBox.setChecked(activity.checkedStates.get(position));
		return convertView;
	}
}
