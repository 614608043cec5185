/*
 * Shows a delete popup when a video in the pet's grid is long-pressed. The popup's button gets a
 * VideoDeleteClickListener for the pressed position, and a PopupDismissListener restores the
 * window alpha and clears popupWindow on dismissal.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zenbelia.petonline.R;

class PetItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final PetActivity activity;
	
	PetItemLongClickListener(PetActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// The trailing action item of type 1 gets no popup, so VideoDeleteClickListener only ever
		// sees real videos.
		int itemType = activity.videoAdapter.getItemViewType(position);
		if (1 != itemType)
		{
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = inflater.inflate(R.layout.video_delete_popup_menu, null);
			// Measuring with unspecified sizes gives the popup a measured height before it is
			// shown, which the vertical offset below needs.
			popupView.measure(0, 0);
			
			Button deleteButton = (Button) popupView
					.findViewById(R.id.delete_button);
			deleteButton.setOnClickListener(new VideoDeleteClickListener(this, position));
			
			// Width is screenWidth minus 160 and x is 80, so the popup is centred with 80 on each
			// side; for a 1080 screen it is 920 wide, from x 80 to 1000.
			activity.popupWindow = new PopupWindow(
					popupView, activity.screenWidth - 160,
					LayoutParams.WRAP_CONTENT);
			activity.popupWindow.setFocusable(true);
			activity.popupWindow.setOutsideTouchable(true);
			
			// Giving the popup a background lets outside touches and the back key dismiss it.
			activity.popupWindow.setBackgroundDrawable(new BitmapDrawable());
			int[] location = new int[2];
			view.getLocationOnScreen(location);
			activity.popupWindow
					.setOnDismissListener(new PopupDismissListener(this));
			// shown just above the pressed item
			activity.popupWindow
					.showAtLocation(view, Gravity.NO_GRAVITY,
							80, location[1]
									- popupView.getMeasuredHeight());
			// Dims the screen while the popup is open; PopupDismissListener sets it back to 1.0.
			activity.setWindowAlpha(0.5f);
		}
		// Returning true for every item, the action item too, consumes the long press so no plain
		// click follows it.
		return true;
	}
}
