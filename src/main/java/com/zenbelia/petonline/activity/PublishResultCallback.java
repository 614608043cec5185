/*
 * Handles the publish task's outcome. On success it broadcasts the add_video_action intent and
 * closes the publish screen; on failure it shows a toast.
 */
package com.zenbelia.petonline.activity;

import android.content.Intent;

import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.CommonUtils;
import com.zenbelia.petonline.framework.jackson.result.StatusResult;
import com.zenbelia.petonline.task.OnTaskFinished;

class PublishResultCallback implements OnTaskFinished {

	final PublishClickListener parent;

	PublishResultCallback(PublishClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSucc(Object result) {
		Intent intent = new Intent("com.zenbelia.petonline.add_video_action");
		parent.activity.sendBroadcast(intent);
		parent.activity.finish();
	}

	@Override
	public void onFail(Object result) {
		// A null result means the server gave no reply, so the generic network-error text is
		// shown. Otherwise the status and message are joined with no separator, so status ERR and
		// message X read "ERRX".
		if (result == null) {
			com.zenbelia.petonline.util.CommonUtils.showToast(parent.activity,
					R.string.network_error_info);
		} else {
			CommonUtils.showToast(parent.activity,
					((StatusResult) result).getStatus()
							+ ((StatusResult) result).getMessage());
		}
	}

}
