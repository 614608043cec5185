package com.zenbelia.petonline.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Starts a new user search from the search box.
 */
class AddFriendSearchListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendSearchListener(AddFriendActivity addFriendActivity) {
        this.activity = addFriendActivity;
    }

    @Override
    public void onClick(View v) {
        // Both lists are cleared together so users and checkedStates stay the same length.
        activity.users.clear();
        activity.checkedStates.clear();
        activity.keyword = activity.searchEdit.getText().toString();

        // 收起键盘，不继续填写
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.searchEdit.getWindowToken(), 0);
            activity.searchEdit.clearFocus();
        }
        // An empty keyword runs no search; it just shows the now empty list.
        if (TextUtils.isEmpty(activity.keyword)) {
            activity.adapter.notifyDataSetChanged();
        } else {
            // searchUsers(1) is called after the lists were cleared, so results never mix with the
            // old ones.
            activity.searchUsers(1);
        }
    }
}
