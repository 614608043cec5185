/*
 * Handles a tap in the region dialog. The tapped region becomes activity.selectedRegion, the
 * dialog is dismissed and loadRegions runs again.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

import com.zenbelia.petonline.common.entity.beans.Region;

import java.util.List;

class UserEditRegionSelectListener implements DialogInterface.OnClickListener {

    final UserEditRegionCallback parent;
    final List regions;

    UserEditRegionSelectListener(UserEditRegionCallback parent, List regions) {
        this.parent = parent;
        this.regions = regions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //获取用户的选项并继续下级选择
        parent.activity.selectedRegion = (Region) regions.get(which);
        //关闭选择对话框
        dialog.dismiss();
        //加载地区
        parent.activity.loadRegions();
    }
}
