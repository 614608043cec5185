/*
 * Single-choice page for the GPS period. The current value arrives in the RATE extra and the
 * options come from the period_date string array. initList marks the matching option, then
 * attaches the adapter and the item click listener.
 */
package com.zenbelia.petonline.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: SingleListChoiceActivity 
 * @Description: 单选页面
 *  
 */
public class SingleListChoiceActivity extends BaseActivity {

	private ListView listView;

	// For single-choice
	Map selectedMap;
	/**
	 * Stays 0 when no option matches the incoming rate.
	 */
	int selectedIndex = 0;

	SingleListChoiceAdapter adapter;
	private int rate;
	List checkedItems = new ArrayList();
	List choices = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_list_choice);
		initStatusBar();
		new TitleBarBuilder(this).setTitle(R.string.gps_period).setLeftIcon(R.drawable.login_back)
				.setLeftClickListener(new SingleListChoiceConfirmClickListener(this));
		// Defaults to -1 when the caller sends no RATE extra.
		rate = this.getIntent().getIntExtra("RATE", -1);
		listView = (ListView) findViewById(R.id.view_list_view);
		choices = Arrays.asList(getResources().getStringArray(R.array.period_date));
		initList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PageTracker.onPagePause(this);
	}

	void initList() {
		if (choices == null || choices.size() == 0) {
			return ;
		}
		selectedMap = new HashMap();
		for (int i = 0; i < choices.size(); i++) {
			// Options are compared as text. With choices "5", "10", "30" and rate 10,
			// String.valueOf gives "10", so index 1 maps to true, the others map to false, and
			// selectedIndex becomes 1.
			if (choices.get(i).toString().equals(String.valueOf(rate))) {
				//如果相等,就把当前位置存入map中，并且记录下当前点中的位置
				selectedMap.put(i, true);
				selectedIndex=i;
			} else {
				//如果不相等,证明没有选中，存入false
				selectedMap.put(i, false);
			}
		}

		// Emptied so that a repeated initList starts with no leftover checked items.
		if (checkedItems.size() > 0) {
			checkedItems.clear();
		}
		adapter = new SingleListChoiceAdapter(this, this, choices);

		listView.setAdapter(adapter);
		// Single choice mode lets the ListView keep at most one row checked.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		adapter.notifyDataSetChanged();
		//为每一个list中的选项设置单击事件
		listView.setOnItemClickListener(new SingleListChoiceItemClickListener(
				this));
	}

}
