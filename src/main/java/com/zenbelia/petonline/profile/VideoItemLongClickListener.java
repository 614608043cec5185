/*
 * On a long press on a video cell, shows a delete popup just above that cell and dims the window
 * to half opacity. The popup is kept in fragment.popupWindow so that DeleteVideoClickListener can
 * close it. On any close, PopupDismissListener undoes the dimming and clears that field.
 */
package com.zenbelia.petonline.profile;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.PopupWindow;

import com.zenbelia.petonline.R;

@SuppressWarnings("rawtypes")
class VideoItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final UserProfileFragment fragment;
	VideoItemLongClickListener(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		LayoutInflater inflater = (LayoutInflater) fragment.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		View popupView = inflater
				.inflate(R.layout.popup_long_time_clicked, null);
		// Measuring with unspecified specs (0, 0) gives the content's natural height, which is
		// used below to place the popup above the cell.
		popupView.measure(0, 0);
		Button delVideoButton = (Button) popupView
				.findViewById(R.id.delVideoButton);
		delVideoButton.setOnClickListener(new DeleteVideoClickListener(this, position));

		fragment.popupWindow = new PopupWindow(popupView, fragment.screenWidth - 160,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		fragment.popupWindow.setFocusable(true);
		fragment.popupWindow.setOutsideTouchable(true);
		fragment.popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		fragment.popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// x is 80 px from the left, and y is the cell's top on screen minus the popup's height;
		// for example, a cell top at 600 with a 200 px popup gives y = 400.
		fragment.popupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
				80, location[1] - popupView.getMeasuredHeight());
		fragment.setWindowAlpha(0.5f);
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}

}
