/*
 * Lists APet items from an ArrayList, showing each pet's avatar loaded by URL and its name. Each
 * row has a select control that opens CbSearchActivity for that pet through PetClickListener. Rows
 * reuse convertView when one is given, but no holder is kept.
 */
package com.zenbelia.petonline.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.mode.APet;
import com.zenbelia.petonline.widget.RoundImageView;

import java.util.ArrayList;

public class PetAdapter extends BaseAdapter {

	ArrayList pets;
	LayoutInflater inflater;
	Context context;

	public PetAdapter(Context context, ArrayList pets) {
		super();
		this.pets = pets;
		
		inflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return pets.size();
	}

	@Override
	public Object getItem(int position) {
		return pets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// With a null root, the row's layout parameters are not taken from the list.
			convertView = inflater.inflate(R.layout.select_cb_pet_row, null);
		}

		// Child views are looked up again on every call, reused view or not, since nothing is
		// cached in the tag.
		RoundImageView rv = (RoundImageView) convertView.findViewById(R.id.avatar);
		// A new options object with the same settings is built on each call: no_pic_bg while
		// loading, for an empty URI and on failure; memory and disk caching; RGB_565 decoding.
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.no_pic_bg)
				.showImageForEmptyUri(R.drawable.no_pic_bg)
				.showImageOnFail(R.drawable.no_pic_bg)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// The list items must be APet. The select listener set below is replaced on every call, so
		// a reused row opens the pet at its current position.
		ImageLoader.getInstance().displayImage(
				((APet) pets.get(position)).getPortraitUrl(), rv, displayImageOptions);
		((TextView) convertView.findViewById(R.id.name)).setText(((APet) pets.get(position)).getName());

		((TextView) convertView.findViewById(R.id.select_pet)).setOnClickListener(new PetClickListener(this,position));

		return convertView;
	}

}
