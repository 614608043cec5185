/*
 * Handles the server reply to a profile save. A null result, or a status other than "ok" in any
 * case, shows a failure toast. Otherwise the portrait from the returned User is copied into
 * currentUser and an edit-user broadcast is sent.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 类名: UserEditSaveCallback
 * 说明: 用户编辑保存回调
 */
class UserEditSaveCallback implements BaseAsyncTask.OnFinished {

    final UserEditActivity activity;

    UserEditSaveCallback(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(Object result) {
        ObjectResult resultData = (ObjectResult) result;
        if (resultData == null || !resultData.getStatus().equalsIgnoreCase("ok")) {
            //若获取修改失败，则提示用户信息修改失败
            CommonUtils.showToast(activity, R.string.user_edit_save_failed);
        } else {
            //将修改后的头像路径，存入当前用户里面
            activity.currentUser.setPortraitUrl(((User) resultData.getResult()).getPortrait());

            //发送广播通知用户信息修改成功
            Intent intent = new Intent("com.zenbelia.petonline.edit_user_action");
            activity.sendBroadcast(intent);
        }
    }
}
