/*
 * Logs the user out in a fixed order: ApiClient logs out, the static current user is replaced with
 * an empty AUser, -1 is saved as the user id and new-message flags are cleared. Only then is the
 * login method screen started and the whole activity stack finished.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;
import android.view.View;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.client.ApiClient;
import com.zenbelia.petonline.mode.AUser;
import com.zenbelia.petonline.util.ActivityStack;

/**
 * 类名: SettingLogoutClickListener
 * 说明: 退出登录点击监听器
 */
class SettingLogoutClickListener implements View.OnClickListener {

    final SettingActivity activity;

    SettingLogoutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //退出帐号
        ApiClient.logout();
        //回收用户信息(静态变量)
        AUser.setMe(new AUser());
        //回收ID
        PetOnlineApp.saveUserId(activity, -1L);
        //清除消息的提示
        activity.clearNewFlags();
        //返回至登录方式选择界面
        Intent intent = new Intent(activity, LoginMethodActivity.class);
        activity.startActivity(intent);
        //退出Activity栈
        ActivityStack.getInstance().finishAll();
    }
}
