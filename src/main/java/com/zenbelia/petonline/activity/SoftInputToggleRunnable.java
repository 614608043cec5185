/*
 * Shows or hides the soft keyboard for the comment box, moving focus along with it according to
 * the show flag.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SoftInputToggleRunnable implements Runnable {
	final PetVideoActivity activity;
	final boolean show;

	SoftInputToggleRunnable(PetVideoActivity activity, boolean show) {
		this.activity = activity;
		this.show = show;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.commentInput
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			// toggleSoftInput flips the keyboard's current state; the comment box then takes
			// focus.
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			activity.commentInput.requestFocus();
		} else {
			// Hiding needs the comment box's window token, and focus is cleared afterwards.
			imm.hideSoftInputFromWindow(activity.commentInput.getWindowToken(),
					0);
			activity.commentInput.clearFocus();
		}
	}
}
