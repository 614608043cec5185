/*
 * Confirms the single choice by parsing the choice at selectedIndex as an int, putting it under
 * "RATE" in the activity's own launch intent, returning it with RESULT_OK and finishing.
 */
package com.zenbelia.petonline.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 类名: SingleListChoiceConfirmClickListener
 * 说明: 单选项确认点击监听器
 */
class SingleListChoiceConfirmClickListener implements View.OnClickListener {

    final SingleListChoiceActivity activity;

    SingleListChoiceConfirmClickListener(SingleListChoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //把界面结果返回
        Intent result = activity.getIntent();
        // A choice whose text is not a whole number makes Integer.parseInt throw here.
        result.putExtra("RATE",
                Integer.parseInt(activity.choices.get(activity.selectedIndex).toString()));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
