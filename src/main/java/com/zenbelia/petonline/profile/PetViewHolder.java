/*
 * Holds one pet cell's portrait, name and rank views. PetAdapter stores it as the row's tag so
 * reused rows skip the findViewById lookups.
 */
package com.zenbelia.petonline.profile;

import android.widget.TextView;

import com.zenbelia.petonline.widget.CircleImageView;

class PetViewHolder {
	final PetAdapter adapter;
	PetViewHolder(PetAdapter adapter) {
		this.adapter = adapter;
	}

	CircleImageView portraitView;
	TextView nameText;
	TextView rankText;
}
