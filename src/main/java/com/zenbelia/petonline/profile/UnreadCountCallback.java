/*
 * Applies a GetNewMessageTask result to MessageFragment. The notice, like and comment counts each
 * show their badge with the number when positive and hide it otherwise. A positive notice count
 * also shows the latest notice with its relative time. Whatever the result, it then schedules the
 * next refresh.
 */
package com.zenbelia.petonline.profile;

import android.view.View;

import com.zenbelia.petonline.common.TimeUtils;
import com.zenbelia.petonline.common.entity.beans.Notice;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.server.controller.data.result.NewMsgCount;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;

class UnreadCountCallback implements OnFinished {
	final MessageFragment owner;

	UnreadCountCallback(MessageFragment fragment) {
		owner = fragment;
	}
	
	@Override
	public void onFinished(Object object) {
		ObjectResult result = (ObjectResult) object;
		
		
		// A null result leaves every badge as it was but still falls through to schedule the next
		// poll.
		if(result != null) {
			NewMsgCount newMsgCount = (NewMsgCount) result.getResult();
			
			int noticeCount = newMsgCount.getNotice();
			if(noticeCount >0) {
				// Example: a notice count of 3 sets the badge text to "3".
				owner.officialBadge.setText(""+noticeCount);
				owner.officialBadge.setVisibility(View.VISIBLE);
				
				Notice latestNotice = newMsgCount.getLatestNotice();
				
				owner.noticeText.setText(latestNotice.getContent());
				owner.noticeText.setVisibility(View.VISIBLE);
				
				owner.noticeTimeText.setText(TimeUtils.timeAgo(latestNotice.getAddTime()));
			} else {
				// INVISIBLE keeps the badge's space in the layout, while GONE removes the notice
				// line entirely; the time text is left unchanged.
				owner.officialBadge.setVisibility(View.INVISIBLE);
				owner.noticeText.setVisibility(View.GONE);
			}
			
			int loveCount = newMsgCount.getFond();
			if(loveCount >0) {
				owner.loveBadge.setText(""+loveCount);
				owner.loveBadge.setVisibility(View.VISIBLE);
			} else {
				owner.loveBadge.setVisibility(View.INVISIBLE);
			}
			
			int commentCount = newMsgCount.getReview();
			if(commentCount >0) {
				owner.commentBadge.setText(""+commentCount);
				owner.commentBadge.setVisibility(View.VISIBLE);
			} else {
				owner.commentBadge.setVisibility(View.INVISIBLE);
			}
			
		}
		
		//30秒后刷新一次
		owner.refreshHandler.sendEmptyMessageDelayed(0x1234, 30 * 1000);
	}
}
