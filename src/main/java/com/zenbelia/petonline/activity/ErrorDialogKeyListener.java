/*
 * Closes the video page on any key event in the load-error dialog; returning false leaves the
 * event unconsumed.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

class ErrorDialogKeyListener implements DialogInterface.OnKeyListener {
	final VideoDetailCallback parent;

	ErrorDialogKeyListener(VideoDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		parent.activity.finish();
		return false;
	}
}
