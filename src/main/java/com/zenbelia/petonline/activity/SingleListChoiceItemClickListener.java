/*
 * Row tap handler that marks only the tapped position true in selectedMap, refreshes the adapter
 * and records selectedIndex; unlike the checkbox handler it never unchecks and leaves checkedItems
 * untouched.
 */
package com.zenbelia.petonline.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Set;

/**
 * 类名: SingleListChoiceItemClickListener
 * 说明: 列表项目点击监听器
 */
class SingleListChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final SingleListChoiceActivity activity;

    SingleListChoiceItemClickListener(SingleListChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //清空原有的选择结果
        for (Integer key : (Set<Integer>) activity.selectedMap.keySet()) {
            activity.selectedMap.put(key, false);
        }
        // 添加新的元素
        activity.selectedMap.put(position, true);
        //刷新列表
        activity.adapter.notifyDataSetChanged();

        // Logs the chosen value under the tag "map".
        Log.i("map", activity.choices.get(position).toString());
        activity.selectedIndex = position;
    }
}
