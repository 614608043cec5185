/*
 * Restores the screen when the delete popup closes: alpha goes back to full and the activity's
 * popupWindow is cleared.
 */
package com.zenbelia.petonline.activity;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener
{
	final PetItemLongClickListener longClickListener;
	
	PopupDismissListener(PetItemLongClickListener longClickListener)
	{
		this.longClickListener = longClickListener;
	}
	
	@Override
	public void onDismiss()
	{
		longClickListener.activity.setWindowAlpha(1.0f);
		// Clearing the field on dismissal means a dismissed popup is not kept on the activity.
		longClickListener.activity.popupWindow = null;
	}
}
