/*
 * Handles clicks on the main screen's four tabs and its camera button. For every click it first
 * calls setLabelColors and setTabIcons, then, for a tab, shows the fragment with that tab's index
 * and paints that tab's label green and gives it its hover icon. The camera button instead opens
 * an ActionDialog.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.view.ActionDialog;

class MainTabClickListener implements View.OnClickListener
{
	final MainActivity activity;
	
	MainTabClickListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		// These calls run before the switch for every clicked id, including the camera button, so
		// each case only needs to style its own tab.
		activity.setLabelColors();
		activity.setTabIcons();
		switch (v.getId())
		{
			case R.id.first_tab:
				// Tabs map to fragment indexes 0 to 3 in order, first to fourth.
				activity.tabManager.showFragment(0);
				activity.firstLabel.setTextColor(activity.getResources()
						.getColor(R.color.spring_green));
				activity.firstIcon
						.setImageResource(R.drawable.main_video_hover_icon);
				break;
			case R.id.second_tab:
				activity.tabManager.showFragment(1);
				activity.secondLabel.setTextColor(activity.getResources()
						.getColor(R.color.spring_green));
				activity.secondIcon
						.setImageResource(R.drawable.main_love_hover_icon);
				break;
			case R.id.third_tab:
				activity.tabManager.showFragment(2);
				activity.thirdLabel.setTextColor(activity.getResources()
						.getColor(R.color.spring_green));
				activity.thirdIcon
						.setImageResource(R.drawable.main_notice_hover_icon);
				break;
			case R.id.fourth_tab:
				activity.tabManager.showFragment(3);
				activity.fourthLabel.setTextColor(activity.getResources()
						.getColor(R.color.spring_green));
				activity.fourthIcon
						.setImageResource(R.drawable.main_self_hover_icon);
				break;
			case R.id.button_camera:
				// The dialog is passed 0L here; PetItemClickListener passes a pet id in the same
				// place.
				new ActionDialog(activity, 0L);
				break;
		}
	}
}
