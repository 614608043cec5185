/*
 * Closes the publish-video screen on click without starting any upload.
 */
package com.zenbelia.petonline.activity;

import android.view.View;

class PublishCancelListener implements View.OnClickListener {
	final PublishVideoActivity activity;

	PublishCancelListener(PublishVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
