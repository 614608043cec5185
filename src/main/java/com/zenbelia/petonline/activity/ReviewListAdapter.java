/*
 * Binds the comment screen's list rows. Each row shows a review from comments, with its author
 * from commentUsers and its video cover from commentVideos at the same position. Rows are recycled
 * through ReviewViewHolder. Every bind attaches a ReviewVideoClickListener for that row's review,
 * so tapping the cover opens its video.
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
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.Video;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 评论列表适配器封装类
 */
class ReviewListAdapter extends BaseAdapter {
    /**
     * Rows read three lists by the same position: comments, commentUsers (authors) and
     * commentVideos (videos). All three must stay the same length and order, or rows show the wrong
     * author or cover, or an index goes out of range.
     */
    final CommentActivity activity;

    /**
     * Portraits show the default portrait while loading, for an empty URL and on failure, and are
     * cached in memory and on disk in RGB_565.
     */
    private DisplayImageOptions portraitOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_portrait)
            .showImageForEmptyUri(R.drawable.default_portrait)
            .showImageOnFail(R.drawable.default_portrait).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    /**
     * Same setup for video covers, with the play background as the placeholder and fallback.
     */
    private DisplayImageOptions videoOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.play_default_bg)
            .showImageForEmptyUri(R.drawable.play_default_bg)
            .showImageOnFail(R.drawable.play_default_bg).cacheInMemory(true)
            .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    ReviewListAdapter(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count comes from comments only, so commentUsers and commentVideos need at least
        // this many entries.
        return activity.comments.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not review ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReviewViewHolder holder;
        // Only a fresh row is inflated and looked up; a recycled row reuses the holder stored in
        // its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    R.layout.activity_comment_item, null);
            holder = new ReviewViewHolder(this);
            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.comment_avatar);
            holder.nickname = (TextView) convertView
                    .findViewById(R.id.comment_nickname);
            holder.sexIcon = (ImageView) convertView
                    .findViewById(R.id.comment_sex_icon);
            holder.content = (TextView) convertView
                    .findViewById(R.id.comment_content);
            holder.time = (TextView) convertView
                    .findViewById(R.id.comment_time);
            holder.cover = (ImageView) convertView
                    .findViewById(R.id.comment_cover);
            convertView.setTag(holder);
        } else {
            holder = (ReviewViewHolder) convertView.getTag();
        }

        // 评论内容
        Review review = (Review) getItem(position);
        // 评论者信息
        AUser user = activity.commentUsers.get(position);
        // 头像
        ImageLoader.getInstance().displayImage(user.getPortraitUrl(),
                holder.avatar, portraitOptions);
        // 昵称
        holder.nickname.setText(user.getNickname());
        // 性别
        holder.sexIcon.setImageResource(CommonUtils.getSexIconRes(user
                .getSex()));
        // 评论内容
        holder.content.setText(review.getContent());

        // addTime is read as milliseconds since the epoch, as java.util.Date expects.
        Date date = new Date(review.getAddTime());
        // Shows month-day and 24-hour time without a year. A new formatter is made for each row,
        // so no SimpleDateFormat instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINESE);
        // 打印出来的结果是24小时制的日期
        holder.time.setText(sdf.format(date));

        // This entry only supplies the cover image; the click target comes from review.getVideo().
        Video video = activity.commentVideos.get(position);
        // 视频封面图
        ImageLoader.getInstance().displayImage(video.getPic(), holder.cover,
                videoOptions);
        // A new listener is set on each bind, since a recycled row now shows a different review.
        holder.cover.setOnClickListener(new ReviewVideoClickListener(this, review));

        return convertView;
    }
}
