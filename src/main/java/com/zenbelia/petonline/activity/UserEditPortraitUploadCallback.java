/*
 * Handles the end of a portrait upload, whose result is the uploaded portrait string or null. A
 * toast reports success or failure, and on success a User holding only that portrait is saved.
 */
package com.zenbelia.petonline.activity;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

/**
 * 类名: UserEditPortraitUploadCallback
 * 说明: 提交用户头像上传执行的回调过程
 */
class UserEditPortraitUploadCallback implements BaseAsyncTask.OnFinished {

    final UserEditActivity activity;

    UserEditPortraitUploadCallback(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(Object result) {
        String portrait = (String) result;
        //显示上传结果
        CommonUtils.showToast(activity, portrait != null
                ? R.string.upload_portrait_successfully
                : R.string.upload_portrait_failed);
        // A failed upload leaves the saved portrait as it is.
        if (portrait == null)
            return;

        //向服务器端提交修改
        User updateUser = new User();
        // Only the portrait field is filled in this User before it is passed to saveUser.
        updateUser.setPortrait(portrait);
        activity.saveUser(updateUser);
    }
}
