/*
 * Turns one page of server reviews into adapter rows. Each top-level review becomes a Message2
 * appended to activity.comments, and its nested replies are attached to that row through the
 * adapter. It records the current and total page numbers for paging. It ends both pull-to-refresh
 * indicators whether the load succeeds or fails.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.adapter.Message2;
import com.zenbelia.petonline.common.Article;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.common.entity.beans.Review;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.ASex;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.OnTaskFinished;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

class CommentListCallback implements OnTaskFinished {

	final PetVideoActivity activity;

	CommentListCallback(PetVideoActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSucc(Object data) {

		// Both indicators are ended because this callback serves header and footer loads alike.
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();

		activity.currentPage = ((ListResult<Review>) data).getPageInfo()
				.getNowPage();
		activity.totalPages = ((ListResult<Review>) data).getPageInfo()
				.getTotalPage();

		List<Review> result = ((ListResult<Review>) data)
				.getResult();
		// This is the size before appending, so review i lands at row parentSize + i. For example,
		// with 20 existing rows, i = 2 goes to row 22, where its replies are then attached.
		int parentSize = activity.comments.size();
		for (int i = 0; i < result.size(); i++) {
			Review c = result.get(i);
			Message2 comment = new Message2();
			User ui = c.getUserByUserId();
			
			// 评论id
			comment.setId(c.getReviewId());
			
			// 一级评论
			comment.setPortraitUrl(ui.getPortrait());// 头像Url
			comment.setName(ui.getNickname());
			// Only the signed-in user's own comments are marked deletable.
			comment.setDeletable(ui.getUserId().longValue() == AUser.getMe()
					.getUserId());
			comment.setSex(ASex.fromSex(ui.getSex().intValue()));
			comment.setTime(CommonUtils.timeAgo(c.getAddTime()));// 发表时间
			comment.setReplyToId(ui.getUserId());

			// TODO 初始化评论的 timestamp
			comment.setTimestamp("12345Account");
			comment.setContent(c.getContent());// 评论内容
			User rui = c.getUserByToUserId();
			if (rui != null) {
				comment.setReplyTo(rui.getNickname());// 回复给谁
			}

			activity.comments.add(comment);
			activity.commentAdapter.notifyDataSetChanged();

			// 二级评论
			Set<Review> replies = c.getReviews();
			// Each nested reply becomes an Article whose summary holds the replied-to nickname and
			// whose title holds the replier's nickname.
			Iterator<Review> it = replies.iterator();
			while (it.hasNext()) {
				Review r = it.next();
				Article ra = new Article();

				User replier = r.getUserByUserId();// 回复人nickname
				User repliedTo = r.getUserByToUserId();// 被回复人nickname

				ra.setId(r.getReviewId()); // 评论id
				ra.setSummary(repliedTo.getNickname());
				ra.setTitle(replier.getNickname());
				ra.setContent(r.getContent());
				// The replies go to the row just appended for this review, located by its index.
				activity.commentAdapter.addComment(ra, parentSize + i);
				activity.commentAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFail(Object result) {
		// On failure the page counters and the list stay as they were; only the refresh indicators
		// are reset.
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.onFooterRefreshComplete();
	}

}
