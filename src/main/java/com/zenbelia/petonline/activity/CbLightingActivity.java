/*
 * Lets the user pick a lighting mode for the current device and shows whether its Bluetooth
 * warning is on. Light names come from a string array, and initList checks only the position equal
 * to the device's current light. The switch button's background reflects the warning state, and
 * clicks on it and on list rows go to listener classes that are given this activity.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CbLightingActivity extends BaseActivity {
    private ListView listView;
    CbLightingAdapter adapter;
    /**
     * A fixed-size list from Arrays.asList, so adding or removing items throws.
     */
    List lightItems = null;
    /**
     * Keyed by list position; exactly one position is true when the device's light index is in
     * range, and none otherwise.
     */
    Map<Integer, Boolean> checkedStates;
    Button bluetoothButton;
    int selectedLight = 0;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cb_lighting);
        initStatusBar();
        new TitleBarBuilder(this)
                .setTitle(R.string.lighting)
                .setLeftIcon(R.drawable.btn_finish)
                .setLeftClickListener(new CbLightingCloseListener(this));
        listView = (ListView) findViewById(R.id.cb_lighting_listview);
        lightItems = Arrays.asList(getResources().getStringArray(
                R.array.lightslist));
        initList();
        bluetoothButton = (Button) findViewById(R.id.cb_on_off_layout);
        // Uses the checked drawable when the warning is on and the normal drawable when it is off.
        if (isBluetoothWarnOn())
            bluetoothButton
                    .setBackgroundResource(R.drawable.switch_btn_checked_holo_light);
        else
            bluetoothButton
                    .setBackgroundResource(R.drawable.switch_btn_normal_holo_light);
        bluetoothButton.setOnClickListener(new CbLightingSwitchListener(this));
    }

    protected void onResume() {
        super.onResume();
        PageTracker.onPageResume(this);
    }

    protected void onPause() {
        super.onPause();
        PageTracker.onPagePause(this);
    }

    final boolean isBluetoothWarnOn() {
        return PetOnlineApp.getCurrentDev().getIsBluetoothWarnOn();
    }

    void initList() {
        // With no light names, no adapter or item listener is set and the list stays empty.
        if (lightItems == null || lightItems.size() == 0)
            return;
        checkedStates = new HashMap();
        for (int i = 0; i < lightItems.size(); i++){
            // For example, a device light of 2 with five names gives false, false, true, false,
            // false.
            if( i == PetOnlineApp.getCurrentDev().getLight())
                checkedStates.put(i,Boolean.valueOf(true));
            else
                checkedStates.put(i,Boolean.valueOf(false));
        }
        adapter = new CbLightingAdapter(this, this, lightItems);
        listView.setAdapter(adapter);
        // Single choice mode lets the list keep at most one row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new CbLightingItemClickListener(this));
    }
}
