/*
 * Handles the end of the add-fan task for one row of the friends list. A null or false result
 * shows a failure toast. A true result flips that row's entry in the activity's attentions list
 * and redraws the list.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class AddFanCallback implements BaseAsyncTask.OnFinished {
    final AddFanClickListener listener;

    AddFanCallback(AddFanClickListener addFanClickListener) {
        this.listener = addFanClickListener;
    }

    @Override
    public void onFinished(Object result) {
        Boolean added = (Boolean) result;
        if (added == null || !added) {
            CommonUtils.showToast(listener.adapter.activity,
                    R.string.toast_add_fan_fail);
        } else {
            // Example: an entry of true becomes false, and notifyDataSetChanged makes
            // FriendsAdapter repaint that button from the new value.
            listener.adapter.activity.attentions.set(listener.position,
                    !listener.adapter.activity.attentions.get(listener.position));
            listener.adapter.activity.adapter.notifyDataSetChanged();
        }
    }
}
