package com.zenbelia.petonline.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.TimeUtils;
import com.zenbelia.petonline.common.entity.beans.Notice;

/**
 * Rows for OfficialActivity.items. Every item must be a Notice, since getView casts it.
 */
class NoticeAdapter extends BaseAdapter
{
	final OfficialActivity activity;
	
	NoticeAdapter(OfficialActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public int getCount()
	{
		return activity.items.size();
	}
	
	@Override
	public Object getItem(int arg0)
	{
		return activity.items.get(arg0);
	}
	
	@Override
	public long getItemId(int arg0)
	{
		return arg0;
	}
	
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2)
	{
		NoticeViewHolder holder;
		// Recycled rows reuse the holder stored in their tag; only new rows are inflated.
		if (null == arg1)
		{
			int layout = R.layout.notice_list_item;
			arg1 = LayoutInflater.from(activity).inflate(layout, null);
			holder = new NoticeViewHolder(this);
			holder.titleView = (TextView) arg1.findViewById(R.id.title);
			holder.iconView = (ImageView) arg1.findViewById(R.id.icon);
			holder.contentView = (TextView) arg1.findViewById(R.id.content);
			arg1.setTag(holder);
		}
		else
			holder = (NoticeViewHolder) arg1.getTag();
		
		Notice item = (Notice)getItem(arg0);
		holder.contentView.setText(item.getContent());
		// The title view shows the notice's add time as relative text from TimeUtils.timeAgo.
		holder.titleView.setText(TimeUtils.timeAgo(item.getAddTime()));
		
		return arg1;
	}
}
