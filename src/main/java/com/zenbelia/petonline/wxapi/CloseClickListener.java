/*
 * Click handler that finishes the given activity; it is used for the title bar's left close icon.
 */
package com.zenbelia.petonline.wxapi;

import android.view.View;

/**
 * 关闭本Activity监听器
 */
class CloseClickListener implements View.OnClickListener {

	final WXEntryActivity activity;

	CloseClickListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
