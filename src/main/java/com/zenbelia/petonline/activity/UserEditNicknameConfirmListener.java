/*
 * Applies the dialog's nickname. Blank input is ignored; otherwise the local user and on-screen
 * label are updated at once and a User carrying only the nickname is sent through saveUser.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenbelia.petonline.common.entity.beans.User;

/**
 * 类名: UserEditNicknameConfirmListener
 * 说明: 昵称确认监听器
 */
class UserEditNicknameConfirmListener implements DialogInterface.OnClickListener {

    final UserEditNicknameClickListener parent;
    final EditText editText;

    UserEditNicknameConfirmListener(UserEditNicknameClickListener parent, EditText editText) {
        this.parent = parent;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String nickname = editText.getEditableText().toString();
        // Empty text returns without touching the local user or the server, so a nickname cannot
        // be cleared this way.
        if (TextUtils.isEmpty(nickname)) return;
        //修改用户资料
        parent.activity.currentUser.setNickname(nickname);
        parent.activity.nicknameText.setText(parent.activity.currentUser.getNickname());
        //向服务器端提交修改
        User updateUser = new User();
        updateUser.setNickname(nickname);
        parent.activity.saveUser(updateUser);
    }
}
