/*
 * Supplies the profile's pet grid from fragment.user's pet list, which is read again on every
 * call, so replacing fragment.user changes what the grid shows. There are two view types: 0 for a
 * pet cell with portrait, name and rank, and 1 for the add cell. The add cell exists only in the
 * main activity and always takes the last position.
 */
package com.zenbelia.petonline.profile;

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
import com.zenbelia.petonline.mode.PetLv;
import com.zenbelia.petonline.widget.CircleImageView;

/**
 * Lists the profile user's pets. In the main activity, where that user is "me", one add-pet cell is
 * appended.
 */
@SuppressWarnings("rawtypes")
class PetAdapter extends BaseAdapter {

	/**
	 * The default portrait is shown while loading, for an empty URL and on failure. RGB_565 uses 2
	 * bytes per pixel instead of the 4 of ARGB_8888.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.default_portrait)
			.showImageForEmptyUri(R.drawable.default_portrait)
			.showImageOnFail(R.drawable.default_portrait).cacheInMemory(true)
			.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

	final UserProfileFragment fragment;
	PetAdapter(UserProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// Example: three pets in the main activity give a count of 4, with the last cell being the
		// add cell; anywhere else the count is 3.
		int len = fragment.user.getPets().size()
				+ (fragment.isInMainActivity() ? 1 : 0);
		return len;// 主界面显示所有宠物+一个编辑宠物按钮
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no data object, so its position is returned in place of a pet.
		if (1 == getItemViewType(position)) {
			return position;
		}
		return fragment.user.getPets().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
		// The add cell ignores convertView and is inflated every time; only pet cells reuse views
		// through their PetViewHolder.
		if (1 == getItemViewType(position)) {
			view = inflater.inflate(R.layout.profile_add, null);
		} else {
			PetViewHolder holder = null;
			if (convertView == null) {
				view = inflater.inflate(R.layout.profile_pets, null);
				holder = new PetViewHolder(this);
				holder.portraitView = (CircleImageView) view
						.findViewById(R.id.portrait);
				holder.nameText = (TextView) view.findViewById(R.id.name);
				holder.rankText = (TextView) view.findViewById(R.id.rank);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (PetViewHolder) view.getTag();
			}

			APet wrapper = (APet) getItem(position);
			ImageLoader.getInstance().displayImage(wrapper.getPortraitUrl(),
					holder.portraitView, imageOptions);
			holder.nameText.setText(wrapper.getName());
			// The rank comes from the level and the ordinal of the sex enum, so the result depends
			// on the order in which that enum declares its values.
			holder.rankText.setText(PetLv.getPetRank(wrapper.getLevel(), wrapper
					.getSex().ordinal()));
		}
		return view;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: in the main activity with 3 pets the count is 4, so position 3 is type 1 and
		// positions 0 to 2 are type 0.
		return fragment.isInMainActivity() && getCount() - 1 == position ? 1 : 0;
	}

	@Override
	public int getViewTypeCount() {
		// 头像和（编辑宠物）按钮
		return (fragment.isInMainActivity() ? 1 : 0) + 1;
	}
}
