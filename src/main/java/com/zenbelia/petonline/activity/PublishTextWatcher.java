/*
 * Shows a live character count for the description as "n/140" after each edit; for example, 12
 * characters give "12/140". The count is written to videoContentText.
 */
package com.zenbelia.petonline.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PublishTextWatcher implements TextWatcher {
	final PublishVideoActivity activity;

	PublishTextWatcher(PublishVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.videoContentText.setText(s.toString().length() + "/140");
	}

}
