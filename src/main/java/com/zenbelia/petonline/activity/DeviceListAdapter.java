/*
 * Adapter for CbSearchActivity's device list, showing one row per Btdev with its Bluetooth name.
 * The list is kept by reference, so changes the activity makes to it show after
 * notifyDataSetChanged.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.Btdev;

import java.util.List;

class DeviceListAdapter extends BaseAdapter {

	public DeviceListAdapter(CbSearchActivity activity, Context context,
			List list) {
		super();
		this.activity = activity;
		this.context = context;
		devices = list;
		initInflater();
	}

	void initInflater() {
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so callers must identify a device by its position, not by its
		// id.
		return 0L;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		TextView textview = null;
		// Recycled rows carry their TextView in the view tag, so findViewById runs only when a row
		// is first inflated.
		if (view == null) {
			view = inflater.inflate(R.layout.biblenote_item, null);
			textview = (TextView) view.findViewById(R.id.tv_banji_str);
			view.setTag(textview);
		} else {
			textview = (TextView) view.getTag();
		}
		// The raw list must hold Btdev objects; an element of any other type fails this cast.
		Btdev btdev = (Btdev) devices.get(position);
		textview.setText(btdev.getBt_name());
		return view;
	}

	final CbSearchActivity activity;
	private Context context;
	private LayoutInflater inflater;
	private List devices;

}
