/*
 * Click handler for the attention button of one friends-list row. It reads the user id of the
 * AUser at its stored position and runs AddDelFanTask with that id, giving the task an
 * AddFanCallback so the result updates the same row.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.task.AddDelFanTask;

class AddFanClickListener implements View.OnClickListener {
    final FriendsAdapter adapter;
    final int position;

    AddFanClickListener(FriendsAdapter friendsAdapter, int position) {
        this.adapter = friendsAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        long userId = ((AUser) adapter.getItem(position)).getUserId();

        AddDelFanTask task = new AddDelFanTask(adapter.activity,
                new AddFanCallback(this));
        task.execute(userId);
    }
}
