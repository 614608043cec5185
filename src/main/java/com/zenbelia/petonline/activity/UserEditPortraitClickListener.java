/*
 * Shows a three-button option dialog for choosing a new portrait, from the SD card or from the
 * browser. One ImagePicker instance handles all three buttons, cancel included.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.ImagePicker;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.view.OptionDialogBuilder;

/**
 * 类名: UserEditPortraitClickListener
 * 说明: 点击头像选择图片
 */
class UserEditPortraitClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditPortraitClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //创建选择图片事件
        ImagePicker picker = new ImagePicker(activity);
        //设置选择图片对话框
        new OptionDialogBuilder(activity)
                .setPrimaryButton(R.string.portrait_select_from_sd, picker)
                .setSecondaryButton(R.string.portrait_select_from_browser, picker)
                .setCancelButton(R.string.cancel, picker)
                .create()
                .show();
    }
}
