/*
 * Binds the official notices list from the activity's items list, which OfficialLoadCallback
 * appends to page by page. Each row shows the notice content, with a relative time built from the
 * notice's add time as its title.
 */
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
	public Object getItem(int position)
	{
		return activity.items.get(position);
	}
	
	@Override
	public long getItemId(int position)
	{
		// Ids are just positions, not notice ids.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NoticeViewHolder holder;
		// A row is inflated and its views are looked up only when there is no view to reuse; after
		// that the holder comes from the tag.
		if (null == convertView)
		{
			int layout = R.layout.notice_list_item;
			convertView = LayoutInflater.from(activity).inflate(layout, null);
			holder = new NoticeViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.contentView = (TextView) convertView.findViewById(R.id.content);
			convertView.setTag(holder);
		}
		else
			holder = (NoticeViewHolder) convertView.getTag();
		
		// Items are cast to Notice, so items must hold only Notice objects.
		Notice item = (Notice)getItem(position);
		holder.contentView.setText(item.getContent());
		// The title line shows how long ago the notice was added, not a stored title.
		holder.titleView.setText(TimeUtils.timeAgo(item.getAddTime()));
		
		return convertView;
	}
}
