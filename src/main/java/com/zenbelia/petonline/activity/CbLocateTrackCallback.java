/*
 * Handles the result of the latest-position request for CbLocateActivity: a null result is
 * reported as no network, a status other than "ok" shows the server message, and a missing track
 * shows a notice. Otherwise it stores the track on the activity, converts its location text to a
 * map point, adds a marker drawn from an inflated layout carrying the pet's portrait, and zooms
 * the map onto it.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Track;
import com.zenbelia.petonline.common.entity.enums.TrackType;
import com.zenbelia.petonline.framework.jackson.result.ObjectResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

class CbLocateTrackCallback implements OnFinished {

	final CbLocateActivity activity;

	CbLocateTrackCallback(CbLocateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object paramObject) {
		ObjectResult locatesTask = (ObjectResult) paramObject;
		if (locatesTask == null) {
			CommonUtils.showToast(activity, R.string.network_is_not_available);
		} else if (!locatesTask.getStatus().equalsIgnoreCase("ok")) {
			CommonUtils.showToast(activity, locatesTask.getMessage());
		} else {
			// The track is stored before its null check, so an empty result also sets latestTrack
			// to null.
			activity.latestTrack = (Track) locatesTask.getResult();
			if (activity.latestTrack == null) {
				CommonUtils.showToast(activity, "无可用位置");
			} else {
				MarkerOptions mo = new MarkerOptions();
				String loc = activity.latestTrack.getLocation();
				LatLng petLocation = null;
				// The stored type is compared to TrackType ordinals, so reordering the enum's
				// constants changes which tracks count as BS; BS locations are parsed with false,
				// all others with true.
				if (activity.latestTrack.getType().intValue() == TrackType.BS
						.ordinal()) {
					petLocation = activity.parseLatLng(loc, false);
				} else {
					petLocation = activity.parseLatLng(loc, true);
				}

				mo.position(petLocation);
				mo.draggable(true);
				View view = activity.inflater.inflate(
						R.layout.map_marker_layout, null);
				ImageView headImg = (ImageView) view
						.findViewById(R.id.marker_image);
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						// 设置图片在下载期间显示的图片
						.showImageOnLoading(R.drawable.default_pet_portrait)
						// 设置图片Uri为空或是错误的时候显示的图片
						.showImageForEmptyUri(R.drawable.default_pet_portrait)
						// 设置图片加载/解码过程中错误时候显示的图片
						.showImageOnFail(R.drawable.default_pet_portrait)
						// 设置下载的图片是否缓存在内存中
						.cacheInMemory(true)
						// 设置下载的图片是否缓存在SD卡中
						.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565)
						.build();
				ImageLoader.getInstance().displayImage(
						PetOnlineApp.getInstance().getPet().getPortrait(),
						headImg, options);
				mo.icon(BitmapDescriptorFactory.fromView(view));
				// The new marker is kept in petMarker on the activity, and its title is the track
				// id as text.
				activity.petMarker = activity.map.addMarker(mo);
				activity.petMarker.showInfoWindow();
				// 设置标记的标题
				activity.petMarker.setTitle(activity.latestTrack.getTrackId()
						.toString());
				// Animates rather than jumps to the pet's point, ending at zoom level 18.
				activity.map.animateCamera(CameraUpdateFactory.newLatLngZoom(
						petLocation, 18));
			}
		}
	}
}
