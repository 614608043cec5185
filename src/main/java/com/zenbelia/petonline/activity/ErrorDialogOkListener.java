/*
 * Closes the video page when the OK button of the load-error dialog is pressed, so the page is
 * never left without loaded details.
 */
package com.zenbelia.petonline.activity;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
	final VideoDetailCallback parent;

	ErrorDialogOkListener(VideoDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
