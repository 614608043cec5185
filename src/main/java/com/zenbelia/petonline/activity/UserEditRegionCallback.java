/*
 * Drives region selection one level at a time. A non-empty result list opens a single-choice
 * dialog whose pick is stored in activity.selectedRegion before loadRegions runs again. An empty
 * list ends the walk by saving selectedRegion to the user and the server. selectedRegion is reset
 * to null when the walk ends or the load fails.
 */
package com.zenbelia.petonline.activity;

import android.app.AlertDialog;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Region;
import com.zenbelia.petonline.common.entity.beans.User;
import com.zenbelia.petonline.task.BaseAsyncTask;
import com.zenbelia.petonline.util.CommonUtils;

import java.util.List;

class UserEditRegionCallback implements BaseAsyncTask.OnFinished {

    final UserEditActivity activity;

    UserEditRegionCallback(UserEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(Object result) {
        List<Region> regions = (List<Region>) result;
        // A failed load saves nothing; the next tap starts the pick again from the top.
        if (regions == null) {
            CommonUtils.showToast(activity, R.string.network_error_info);
            activity.selectedRegion = null;
            return;
        }
        //若没有下级地区信息，保存当前选择后返回
        if (regions.size() == 0) {
            //修改用户资料
            activity.currentUser.setRegion(activity.selectedRegion);
            activity.regionText.setText(activity.getRegionName());
            //向服务器端提交修改
            User updateUser = new User();
            updateUser.setRegion(activity.selectedRegion);
            activity.saveUser(updateUser);
            //重置选择值
            activity.selectedRegion = null;
            return;
        }
        //若获取了地区信息，则处理用户选择
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.region_select));
        //转换用户选项
        String[] items = new String[regions.size()];
        // Names are copied in list order, so dialog index i maps back to regions.get(i) in the
        // select listener.
        for (int i = 0; i < regions.size(); i++) {
            items[i] = regions.get(i).getName();
        }
        //添加按钮事件
        builder.setSingleChoiceItems(items, 0, new UserEditRegionSelectListener(this, regions));
        //显示选择对话框
        builder.create().show();
    }
}
