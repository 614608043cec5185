/*
 * Adapts AddFriendActivity's users to rows showing avatar, nickname, sex icon, ID, level and a
 * follow button. Rows read two parallel lists on the activity, users and checkedStates, which
 * FriendListLoadCallback fills in step. The button's look comes from checkedStates, and its click
 * goes to FanButtonClickListener with the row position.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 定义好友列表信息适配类 FriendListAdapter
 */
class FriendListAdapter extends BaseAdapter {

	final AddFriendActivity activity;
	/**
	 * Shared by all rows: a placeholder avatar while loading, for an empty address and on failure.
	 * Images are cached in memory and on disk and decoded as RGB_565, two bytes per pixel.
	 */
	private DisplayImageOptions displayOptions;

	FriendListAdapter(AddFriendActivity activity) {
		this.activity = activity;
		this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.common_avatar_placeholder)
				.showImageForEmptyUri(R.drawable.common_avatar_placeholder).showImageOnFail(R.drawable.common_avatar_placeholder)
				.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return activity.users.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.users.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it is not tied to a particular user.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		// A fresh row is inflated and its views looked up once, then kept in the tag. Recycled
		// rows reuse that holder instead of calling findViewById again.
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_add_friends, null);
			holder.portrait = (ImageView) convertView.findViewById(R.id.friends_head);
			holder.nicknameText = (TextView) convertView.findViewById(R.id.friends_name);
			holder.sexIcon = (ImageView) convertView.findViewById(R.id.friends_sex);
			holder.idText = (TextView) convertView.findViewById(R.id.friends_id);
			holder.actionButton = (TextView) convertView.findViewById(R.id.friends_followed);
			holder.levelText = (TextView) convertView.findViewById(R.id.friends_level);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		AUser user = (AUser) getItem(position);
		ImageLoader.getInstance().displayImage(user.getPortraitUrl(), holder.portrait, this.displayOptions);

		holder.nicknameText.setText(user.getNickname());
		holder.sexIcon.setImageResource(CommonUtils.getSexIconRes(user.getSex()));
		holder.idText.setText("ID:" + user.getId());
		holder.levelText.setText("LV" + user.getLevel());

		// This bound check covers checkedStates being shorter than users; a missing entry shows as
		// not followed.
		boolean followed = position < this.activity.checkedStates.size() ? this.activity.checkedStates.get(position).booleanValue()
				: false;
		if (followed) {
			holder.actionButton.setText(R.string.text_common_followed);
			holder.actionButton.setTextColor(this.activity.getResources().getColor(R.color.friends_look_yes));
			holder.actionButton.setBackgroundResource(R.drawable.common_followed);
		} else {
			holder.actionButton.setText(R.string.text_common_unfollowed);
			holder.actionButton.setTextColor(this.activity.getResources().getColor(R.color.friends_look_no));
			holder.actionButton.setBackgroundResource(R.drawable.common_unfollowed);
		}
		// A new listener is set on each bind, so a recycled button always carries its current
		// position.
		holder.actionButton.setOnClickListener(new FanButtonClickListener(this,position));
		return convertView;
	}
}
