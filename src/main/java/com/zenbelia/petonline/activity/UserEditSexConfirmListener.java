/*
 * Applies the chosen sex index on OK: 0 sets male, 1 female and anything else unknown. It then
 * refreshes the shown sex and sends a User holding only the sex, converted with ASex.toSex.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.mode.ASex;

class UserEditSexConfirmListener implements DialogInterface.OnClickListener {

    final UserEditSexClickListener parent;

    UserEditSexConfirmListener(UserEditSexClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //修改当前用户内容
        if (parent.activity.selectedSex == 0) {
            parent.activity.currentUser.setSex(ASex.MALE);
        } else if (1 == parent.activity.selectedSex) {
            parent.activity.currentUser.setSex(ASex.FEMALE);
        } else {
            parent.activity.currentUser.setSex(ASex.UNKNOWN);
        }

        //显示性别
        parent.activity.showSex();

        //向服务器端提交修改
        User updateUser = new User();
        // The value is read back from currentUser, so the sex sent matches the sex shown.
        updateUser.setSex(ASex.toSex(parent.activity.currentUser.getSex()));
        parent.activity.saveUser(updateUser);
    }
}
