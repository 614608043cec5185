/*
 * Checkbox click handler for one row that keeps at most one entry true in the activity's
 * selectedMap and mirrors the choice into checkedItems and selectedIndex.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import java.util.Set;

/**
 * 类名: SingleListChoiceCheckListener
 * 说明: 多选框点击监听器
 */
class SingleListChoiceCheckListener implements View.OnClickListener {

    final SingleListChoiceAdapter adapter;
    final int position;

    SingleListChoiceCheckListener(SingleListChoiceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        //切换多选框的选中状态
        boolean isChecked = !(Boolean) adapter.activity.selectedMap.get(position);
        //清空原有的选择结果
        for (Integer key : (Set<Integer>) adapter.activity.selectedMap.keySet()) {
            adapter.activity.selectedMap.put(key, false);
        }
        //添加新的元素
        adapter.activity.selectedMap.put(position, isChecked);
        //刷新列表
        adapter.notifyDataSetChanged();

        // After an uncheck, checkedItems ends empty but selectedIndex keeps its old value.
        adapter.activity.checkedItems.clear();
        if (isChecked) {
            adapter.activity.checkedItems.add(adapter.items.get(position));
            adapter.activity.selectedIndex = position;
        }
    }
}
