/*
 * Holds the views of one message row that MessageAdapter looks up once after inflation, so a
 * recycled row can be rebound without looking its views up again.
 */
package com.zenbelia.petonline.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbelia.petonline.widget.FullHeightListView;
import com.zenbelia.petonline.widget.RoundImageView;

final class MessageViewHolder {
	final MessageAdapter adapter;
	public RoundImageView avatar;
	public Button deleteButton;
	public TextView nameText;
	public ImageView sexIcon;
	public TextView quoteText;
	public RelativeLayout replyLayout;
	public TextView timeText;
	public TextView contentText;
	public FullHeightListView replyList;

	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}
}
