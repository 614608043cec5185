/*
 * Binds the activity's friends list to the list view, one row per AUser. Each row reads two of the
 * activity's lists at the same position: friends for the user data and attentions for the button
 * state. Both lists must stay in step, and FriendsLoadCallback appends to them together. Each bind
 * attaches a fresh AddFanClickListener for its position. AddFanCallback later flips the flag and
 * calls notifyDataSetChanged, which reruns getView and repaints the button.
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
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.util.CommonUtils;

class FriendsAdapter extends BaseAdapter {
    final FriendsActivity activity;

    /**
     * Shared by every row. The default portrait shows while loading, for a missing URL and on
     * failure. Images are cached in memory and on disk in RGB_565, which uses half the bitmap
     * memory of ARGB_8888.
     */
    private DisplayImageOptions portraitOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_portrait)
            .showImageForEmptyUri(R.drawable.default_portrait)
            .showImageOnFail(R.drawable.default_portrait).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    FriendsAdapter(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.friends.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when the list is reordered or refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendViewHolder holder;
        // A recycled row keeps its holder in the view tag, so the view lookups happen only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_friend_list_item, null);
            holder = new FriendViewHolder(this);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.item_friend_avatar);
            holder.nickname = (TextView) convertView
                    .findViewById(R.id.item_friend_nickname);
            holder.sexIcon = (ImageView) convertView
                    .findViewById(R.id.item_friend_sex_icon);
            holder.rank = (TextView) convertView
                    .findViewById(R.id.item_friend_rank);
            holder.idText = (TextView) convertView
                    .findViewById(R.id.item_friend_id);
            holder.attentionButton = (TextView) convertView
                    .findViewById(R.id.item_friend_btn_attention);
            convertView.setTag(holder);
        } else {
            holder = (FriendViewHolder) convertView.getTag();
        }
        AUser friend = (AUser) getItem(position);
        ImageLoader.getInstance().displayImage(friend.getPortraitUrl(),
                holder.avatar, portraitOptions);
        holder.nickname.setText(friend.getNickname());
        holder.sexIcon.setImageResource(CommonUtils.getSexIconRes(friend
                .getSex()));
        // Example: an id of 42 is shown as ID:42.
        holder.idText.setText("ID:" + friend.getId());
        holder.rank.setText(PetLv.getUserRank(friend.getLevel(), friend.getSex()
                .ordinal()));
        // When attentions has no entry for this row, the button falls back to the attention look.
        boolean isAttention = true;
        if (position < activity.attentions.size()) {
            isAttention = activity.attentions.get(position);
        }
        if (isAttention) {
            holder.attentionButton.setText(R.string.attention);
            holder.attentionButton.setTextColor(activity.getResources()
                    .getColor(R.color.color_pressed));
            holder.attentionButton
                    .setBackgroundResource(R.drawable.attention_btn_bg);

        } else {
            holder.attentionButton.setText(R.string.unattention);
            holder.attentionButton.setTextColor(activity.getResources()
                    .getColor(R.color.red));
            holder.attentionButton
                    .setBackgroundResource(R.drawable.unattention_btn_bg);
        }
        // Set on every bind, because a recycled row now stands for a different position and the
        // old listener would act on the wrong user.
        holder.attentionButton
                .setOnClickListener(new AddFanClickListener(this, position));
        return convertView;
    }
}
