/*
 * Applies the signature from the dialog. Empty text is ignored; otherwise the local user and label
 * are updated and a User with only the sign field is sent through saveUser.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.zenbelia.petonline.common.entity.beans.User;

class UserEditSignatureConfirmListener implements DialogInterface.OnClickListener {

    final UserEditSignatureClickListener parent;
    final EditText editText;

    UserEditSignatureConfirmListener(UserEditSignatureClickListener parent, EditText editText) {
        this.parent = parent;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String signature = editText.getEditableText().toString();
        if (TextUtils.isEmpty(signature)) return;

        //修改用户资料
        parent.activity.currentUser.setSignature(signature);
        parent.activity.signatureText.setText(parent.activity.currentUser.getSignature());

        //向服务器端提交修改
        User updateUser = new User();
        // The User sent to the server takes the text through setSign, while the local user takes
        // it through setSignature.
        updateUser.setSign(signature);
        parent.activity.saveUser(updateUser);
    }
}
