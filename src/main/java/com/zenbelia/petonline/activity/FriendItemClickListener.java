/*
 * Opens UserActivity for a tapped friend. It passes the user id, the row's current attention flag
 * from the activity's attentions list, and get_attention_state set to false, and it starts for a
 * result with request code 1.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.mode.AUser;


class FriendItemClickListener implements AdapterView.OnItemClickListener {
    final FriendsActivity activity;

    FriendItemClickListener(FriendsActivity friendsActivity) {
        this.activity = friendsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, UserActivity.class);
        intent.putExtra("user_id", ((AUser) activity.adapter.getItem(position)).getUserId());
        intent.putExtra("has_attention", activity.attentions.get(position));
        intent.putExtra("get_attention_state", false);
        activity.startActivityForResult(intent, 1);
    }
}
