/*
 * Opens UserActivity for the user of the tapped Fond row. Unlike the friends list, it passes
 * has_attention false with get_attention_state true. It uses startActivity, so no result comes
 * back to this screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenbelia.petonline.common.entity.beans.Fond;

class LoveItemClickListener implements AdapterView.OnItemClickListener {
    final LoveActivity activity;

    LoveItemClickListener(LoveActivity loveActivity) {
        this.activity = loveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(activity, UserActivity.class);
        intent.putExtra("user_id",
                ((Fond) activity.adapter.getItem(position)).getUser().getUserId());
        intent.putExtra("has_attention", false);
        intent.putExtra("get_attention_state", true);
        activity.startActivity(intent);
    }
}
