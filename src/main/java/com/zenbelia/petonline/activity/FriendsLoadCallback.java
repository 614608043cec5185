/*
 * Appends one page of loaded friends to the activity. It stores the page info, wraps each Fans
 * entry's user in an AUser, and adds a matching true flag to attentions, so both lists grow
 * together. Earlier rows are kept.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.common.entity.beans.Fans;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.BaseAsyncTask;

import java.util.List;

class FriendsLoadCallback implements BaseAsyncTask.OnFinished {
    final FriendsActivity activity;

    FriendsLoadCallback(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFinished(Object result) {
        ListResult<Fans> friends = (ListResult<Fans>) result;
        // A null result leaves the list and the page info unchanged.
        if (friends != null) {
            activity.pageInfo = friends.getPageInfo();
            List<Fans> source = friends.getResult();
            for (Fans fan : source) {
                activity.friends.add(new AUser(fan.getUserByUserId()));
                activity.attentions.add(true);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
