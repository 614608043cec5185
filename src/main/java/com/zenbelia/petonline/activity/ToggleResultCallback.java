/*
 * Finishes a follow or unfollow task started from FanButtonClickListener. A null or false result
 * shows a toast; true flips checkedStates at the listener's position and refreshes the list.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

class ToggleResultCallback implements BaseAsyncTask.OnFinished {

    final FanButtonClickListener holder;

    ToggleResultCallback(FanButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onFinished(Object result) {
        Boolean ok = (Boolean) result;

        // Null is checked first, so a result that is not a Boolean does not fail on unboxing.
        if (ok == null || !ok) {
            CommonUtils.showToast(holder.adapter.activity, R.string.can_not_add_or_remove_fan);
            return;
        }

        //变更选择的粉丝的关注状态
        holder.adapter.activity.checkedStates.set(holder.position,
                !holder.adapter.activity.checkedStates.get(holder.position));
        holder.adapter.activity.adapter.notifyDataSetChanged();
    }
}
