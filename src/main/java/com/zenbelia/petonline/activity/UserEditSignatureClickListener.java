/*
 * Opens a signature dialog prefilled with the current signature; OK passes the EditText to
 * UserEditSignatureConfirmListener to apply and save it. Unlike the nickname dialog, no input
 * filter is set.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.zenbelia.petonline.R;

class UserEditSignatureClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditSignatureClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //编辑文本框
        EditText editText = new EditText(activity);

        //获取用户当前内容
        editText.setText(activity.currentUser.getSignature());

        //显示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.input_signature);
        builder.setView(editText);
        builder.setPositiveButton(R.string.ok,
                new UserEditSignatureConfirmListener(this, editText));
        // Cancel has no listener, so the signature stays unchanged.
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
}
