/*
 * Opens the sex dialog with male, female and unknown at indexes 0, 1 and 2, preselecting the
 * current user's sex. Taps only update selectedSex; OK applies it through
 * UserEditSexConfirmListener, and Cancel leaves the user as is.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.view.View;

import com.zenbelia.petonline.R;

/**
 * 类名: UserEditSexClickListener
 * 说明: 用户性别点击监听器
 */
class UserEditSexClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditSexClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //显示性别对话框进行操作
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.select_sex));
        // The order of these labels fixes the index meaning shared with
        // UserEditSexConfirmListener.
        String[] items = {
                activity.getString(R.string.user_male),
                activity.getString(R.string.user_female),
                activity.getString(R.string.user_unknown)
        };

        //设置当前用户选项
        switch (activity.currentUser.getSex()) {
            case MALE:
                activity.selectedSex = 0;
                break;
            case FEMALE:
                activity.selectedSex = 1;
                break;
            case UNKNOWN:
                activity.selectedSex = 2;
                break;
            // Any other sex value is shown as unknown, index 2.
            default:
                activity.selectedSex = 2;
                break;
        }

        builder.setSingleChoiceItems(items,
                activity.selectedSex,
                new UserEditSexChoiceListener(this));

        //确认和取消代码
        builder.setPositiveButton(R.string.ok, new UserEditSexConfirmListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
}
