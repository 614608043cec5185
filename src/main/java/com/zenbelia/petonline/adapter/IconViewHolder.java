/*
 * Caches the icon view of a row built by IconAdapter, together with that adapter.
 */
package com.zenbelia.petonline.adapter;

import com.zenbelia.petonline.widget.IosIconImageView;

class IconViewHolder {
	final IconAdapter adapter;
	IosIconImageView icon;

	IconViewHolder(IconAdapter adapter) {
		this.adapter = adapter;
	}
}
