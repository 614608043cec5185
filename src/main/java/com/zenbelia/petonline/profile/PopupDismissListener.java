/*
 * Undoes the video popup's effects whenever it closes, however it is closed: it restores full
 * window opacity and clears the fragment's popupWindow reference.
 */
package com.zenbelia.petonline.profile;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

	final VideoItemLongClickListener owner;

	PopupDismissListener(VideoItemLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.fragment.setWindowAlpha(1f);
		owner.fragment.popupWindow = null;
	}

}
