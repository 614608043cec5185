/*
 * Records the tapped index of the sex dialog in activity.selectedSex; nothing is applied until
 * UserEditSexConfirmListener runs on OK.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

class UserEditSexChoiceListener implements DialogInterface.OnClickListener {

    final UserEditSexClickListener parent;

    UserEditSexChoiceListener(UserEditSexClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //设置用户选择
        parent.activity.selectedSex = which;
    }
}
