/*
 * Row view holder kept as a row's tag so CbLightingAdapter can reuse its check box and label.
 */
package com.zenbelia.petonline.activity;

import android.widget.CheckBox;
import android.widget.TextView;

class CbLightingViewHolder {

	final CbLightingActivity activity;
	CheckBox checkBox;
	TextView nameText;

	CbLightingViewHolder(CbLightingActivity activity) {
		this.activity = activity;
	}

}
