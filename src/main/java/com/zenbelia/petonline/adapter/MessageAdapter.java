/*
 * Backs a list of Message2 items, filling each row with avatar, name, sex icon, time, content and
 * a nested list of replies. Rows are reused through a MessageViewHolder kept in the view tag, and
 * every call rebinds all fields and listeners so nothing carries over from an earlier position.
 * ItemClickListener turns clicks on the avatar, delete button, quote text and reply area into
 * messages on the given Handler, carrying the row position. addComment appends to a message's
 * reply list, which getView hands to a SpannedMessageAdapter.
 */
package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.Article;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.mode.ASex;
import com.zenbelia.petonline.widget.FullHeightListView;
import com.zenbelia.petonline.widget.RoundImageView;

import java.util.List;

/**
 * 
 * 留言列表的适配器
 * 
 */
public class MessageAdapter extends BaseAdapter {

	/**
	 * Shared by all rows: no_pic_bg shows while loading, for an empty URI and on failure; images
	 * are cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
	 */
	private DisplayImageOptions imageOptions=new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.no_pic_bg)
	.showImageForEmptyUri(R.drawable.no_pic_bg)
	.showImageOnFail(R.drawable.no_pic_bg)
	.cacheInMemory(true)
	.cacheOnDisk(true)
	.bitmapConfig(Bitmap.Config.RGB_565)
	.build();
	
	private List items;

	private int layoutResId;

	private LayoutInflater inflater;

	private Context context;

	/**
	 * Package-private so ItemClickListener can post click messages to it.
	 */
	Handler handler;
	
	/**
	 * The objects list must hold Message2 items, since getView and addComment cast to that type.
	 */
	public MessageAdapter(Context context, List objects, int layout,
			Handler listViewHandler) {
		items = objects;
		this.context = context;
		handler = listViewHandler;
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

		// The item id is simply the position.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		
		Message2 m = (Message2) items.get(position);

		MessageViewHolder holder;
		if (convertView == null) {
			holder = new MessageViewHolder(this);

			// With a null root, the row's layout parameters are not taken from the list it is
			// shown in.
			convertView = inflater.inflate(layoutResId, null);
			holder.avatar = (RoundImageView) convertView
					.findViewById(R.id.message_avatar);
			holder.deleteButton = (Button) convertView.findViewById(R.id.delete_button);
			holder.nameText = (TextView) convertView.findViewById(R.id.message_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.pet_sex);
			holder.quoteText = (TextView) convertView.findViewById(R.id.quote);
			holder.replyLayout = (RelativeLayout) convertView
					.findViewById(R.id.reply);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView
					.findViewById(R.id.content);
			holder.replyList = (FullHeightListView) convertView
					.findViewById(R.id.reply_list);

			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		//显示删除的按钮
		if(m.getDeletable()){
			// The condition unboxes getDeletable(), so a message whose flag was never set throws
			// NullPointerException there.
			holder.deleteButton.setVisibility(View.VISIBLE);
		}else{
			holder.deleteButton.setVisibility(View.GONE);
		}

		//显示头像，如果头像为null，显示默认头像
	     if(m.getPortraitUrl()==null){
	    	 //如果没有头像，显示缺省头像
	    	 Bitmap bmp=BitmapFactory.decodeResource(context.getResources(), R.drawable.no_pic_bg);
	           holder.avatar.setImageBitmap(bmp);
	     }else{
	       // Non-null URLs go through the image loader. A null URL instead decodes no_pic_bg
	       // directly into the avatar.
	       ImageLoader.getInstance().displayImage(m.getPortraitUrl(), holder.avatar,imageOptions);
	     }

       
		holder.nameText.setText(m.getName());
		holder.timeText.setText(m.getTime());
		if(CommonUtils.isEmpty(m.getReplyTo())){
			holder.contentText.setText(m.getContent());
		}else{
			 // "回复" is 2 chars and ":" is 1, so 3 plus the name length marks the start of the
			 // content. For replyTo "Ann" the text is "回复Ann:hi": gray covers 0 to 6, which is
			 // "回复Ann:" including the colon, and black covers 6 to 8, which is "hi".
			 SpannableString spannable=new SpannableString("回复"+m.getReplyTo()+":"+m.getContent());
		
			 //"回复"和名字灰色，内容黑色
			 spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0,3+m.getReplyTo().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			 spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 3+m.getReplyTo().length(), spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			 
			 holder.contentText.setText(spannable);
		}
		//显示留言的回复
		  SpannedMessageAdapter replyAdapter=new SpannedMessageAdapter(context,m.getReplies(),R.layout.spanned_name_reply);
		  // A new adapter over the message's reply list is built on each call, so a reused row
		  // never keeps another row's replies.
		  holder.replyList.setAdapter(replyAdapter);		

		//添加内容点击
		ItemClickListener listener = new ItemClickListener(this,position);
		// Each call creates a listener with this row's position and sets it on all four views,
		// replacing the listeners a recycled view held.
		holder.avatar.setOnClickListener(listener);
		holder.deleteButton.setOnClickListener(listener);
		holder.quoteText.setOnClickListener(listener);
		holder.replyLayout.setOnClickListener(listener);

       
         //显示性别
         if(m.getSex()==ASex.MALE){
        	 holder.sexIcon.setImageResource(R.drawable.male);
         }else{
        	 if(m.getSex()==ASex.FEMALE){
        		 holder.sexIcon.setImageResource(R.drawable.female);
        	 }else{
        		 // Any sex other than MALE or FEMALE, including null, shows the unknown icon.
        		 holder.sexIcon.setImageResource(R.drawable.sex_unknown);
        	 }
         }
	
		return convertView;
	}

	/**
	 * Appends comment to the end of the live reply list of the message at position. It appears on
	 * screen only when getView runs for that row again and rebuilds its reply adapter.
	 */
	public void addComment(Article comment, int position){
		List<Article> replies=((Message2)this.items.get(position)).getReplies();
		replies.add(replies.size(), comment);
	
	}
}
