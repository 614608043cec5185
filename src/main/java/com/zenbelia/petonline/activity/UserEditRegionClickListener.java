/*
 * Starts a region pick by asking the activity to load regions; it keeps no state of its own.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

/**
 * 类名: UserEditRegionClickListener
 * 说明: 用户地区选择点击监听器
 */
class UserEditRegionClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditRegionClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadRegions();
    }
}
