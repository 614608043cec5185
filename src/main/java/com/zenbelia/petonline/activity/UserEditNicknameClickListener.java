/*
 * Opens a nickname dialog prefilled with the current nickname and limited by NicknameInputFilter.
 * OK hands the same EditText to UserEditNicknameConfirmListener, which applies and saves the
 * value, while Cancel just closes the dialog.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.widget.NicknameInputFilter;

/**
 * 类名: UserEditNicknameClickListener
 * 说明: 用户昵称点击监听器
 */
class UserEditNicknameClickListener implements View.OnClickListener {

    final UserEditActivity activity;

    UserEditNicknameClickListener(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //弹出昵称输入对话框
        final EditText editText = new EditText(activity);
        //设置输入过滤器
        editText.setFilters(new InputFilter[]{
                new NicknameInputFilter()
        });

        //获取用户当前内容
        editText.setText(activity.currentUser.getNickname());

        //显示对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.input_nickname);
        builder.setView(editText);
        builder.setPositiveButton(R.string.ok, new UserEditNicknameConfirmListener(this, editText));
        // Cancel has no listener, so currentUser stays unchanged.
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
}
