/*
 * Holds the checkbox and name label of one single-choice row; SingleListChoiceAdapter stores it as
 * the row view's tag so later calls can reuse the lookups.
 */
package com.zenbelia.petonline.activity;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 类名: SingleListChoiceViewHolder
 * 说明: 单选项列表行视图容器
 */
class SingleListChoiceViewHolder {

    final SingleListChoiceActivity activity;

    CheckBox checkBox;
    TextView nameView;

    SingleListChoiceViewHolder(SingleListChoiceActivity activity) {
        this.activity = activity;
    }
}
