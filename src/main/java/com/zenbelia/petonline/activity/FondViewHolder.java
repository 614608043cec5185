/*
 * Holds one loves-list row's child views so getView looks them up only when a row is first
 * inflated.
 */
package com.zenbelia.petonline.activity;

import android.widget.ImageView;
import android.widget.TextView;

class FondViewHolder
{
	ImageView portraitView;
	TextView nicknameView;
	ImageView sexIconView;
	TextView timeView;
	ImageView coverView;

	final FondListAdapter adapter;
	
	FondViewHolder(FondListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
