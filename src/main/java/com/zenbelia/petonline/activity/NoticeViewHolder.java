/*
 * Holds one notice row's child views so getView looks them up only once per inflated row.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder
{
	TextView titleView;
	ImageView iconView;
	TextView contentView;
	final NoticeAdapter adapter;
	
	NoticeViewHolder(NoticeAdapter adapter)
	{
		this.adapter = adapter;
	}
}
