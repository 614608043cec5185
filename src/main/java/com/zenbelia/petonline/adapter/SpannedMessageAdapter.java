/*
 * Shows a message's replies, one line each, as "sender回复receiver：content", with both names blue
 * and clickable through NameClickSpan. getView inflates a new view on every call and never uses
 * convertView. The TextView and spannable of the latest call are kept in fields and overwritten on
 * the next call.
 */
package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.Article;

import java.util.List;

public class SpannedMessageAdapter extends BaseAdapter {

	private List items;

	private int layoutResId;

	private LayoutInflater inflater;

	private Context context;

	/**
	 * Holds only the TextView from the most recent getView call.
	 */
	private TextView textView;

	private SpannableString spannable;
	
	public SpannedMessageAdapter(Context context, List objects, int layout) {
		items = objects;
		this.context = context;
		layoutResId = layout;
		inflater = LayoutInflater.from(context);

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

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Article article=(Article) items.get(position);
		View view = inflater.inflate(layoutResId, null);
		textView = (TextView) view.findViewById(R.id.name_reply_article);
		// senderName and receiverName must be non-null, because their lengths set the span bounds
		// below.
		String senderName=article.getSenderName();
		String receiverName=article.getReceiverName();
		String replyContent=article.getReplyContent();
		
		// "回复" is 2 chars and "：" is 1, so the receiver name starts at senderName.length() + 2.
		// For sender "Bo" and receiver "Al" the text is "Bo回复Al：hi", and the spans cover 0 to 2
		// ("Bo") and 4 to 6 ("Al").
		spannable=new SpannableString(senderName+"回复"+receiverName+"："+replyContent);

		spannable.setSpan(new ForegroundColorSpan(Color.BLUE), 0,senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), senderName.length()+2,receiverName.length()+senderName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        	 
        // Each name gets a colour span and a click span over the same range; the boolean tells the
        // click span whether it covers the sender.
        spannable.setSpan(new NameClickSpan(this,true,article), 0,senderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    spannable.setSpan(new NameClickSpan(this,false,article), senderName.length()+2,receiverName.length()+senderName.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
        
        // Without LinkMovementMethod, touches on the TextView would not reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); 

		return view;
	}

}
