/*
 * Handles the result of the track-history request for CbLocateActivity: after the same null and
 * status checks as CbLocateTrackCallback, it stores the list, adds a point marker per track, joins
 * the points into one polyline in list order and fits the camera to the bounds of all points.
 * Marker references are collected in trackMarkers and the line in trackLine.
 */
package com.zenbelia.petonline.activity;

import android.graphics.Color;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Track;
import com.zenbelia.petonline.common.entity.enums.TrackType;
import com.zenbelia.petonline.framework.jackson.result.ListResult;
import com.zenbelia.petonline.task.BaseAsyncTask.OnFinished;
import com.zenbelia.petonline.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class CbLocateTracksCallback implements OnFinished {

	final CbLocateActivity activity;

	CbLocateTracksCallback(CbLocateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFinished(Object paramObject) {
		ListResult tracksTask = (ListResult) paramObject;
		if (tracksTask == null) {
			CommonUtils.showToast(activity, R.string.network_is_not_available);
		} else if (!tracksTask.getStatus().equalsIgnoreCase("ok")) {
			CommonUtils.showToast(activity, tracksTask.getMessage());
		} else {
			activity.tracks = (List<Track>) tracksTask.getResult();

			PolylineOptions lineOptions = new PolylineOptions();
			LatLng trackLocation = null;
			LatLngBounds latLngBounds = null;
			// The list of marker references is emptied before refilling so it holds only this
			// batch; it is created on the first track if still null.
			if (activity.trackMarkers != null)
				activity.trackMarkers.clear();
			for (Track track : activity.tracks) {
				MarkerOptions mo = new MarkerOptions();
				String loc = track.getLocation();
				// BS tracks are parsed with false and all other types with true, matched by
				// TrackType ordinal.
				if (track.getType().intValue() == TrackType.BS.ordinal()) {
					trackLocation = activity.parseLatLng(loc, false);
				} else {
					trackLocation = activity.parseLatLng(loc, true);
				}
				lineOptions.add(trackLocation);
				mo.position(trackLocation);
				mo.draggable(true);
				mo.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.point_marker));
				Marker trackMarker = activity.map.addMarker(mo);
				trackMarker.setTitle(track.getTrackId().toString());
				if (activity.trackMarkers == null) {
					activity.trackMarkers = new ArrayList<Marker>();
				}
				activity.trackMarkers.add(trackMarker);

				// The first point starts the bounds and each later point widens them, e.g. points
				// at latitudes 30 and 31 give bounds spanning both.
				if (latLngBounds == null) {
					latLngBounds = new LatLngBounds.Builder()
							.include(trackLocation).build();
				} else {
					latLngBounds = latLngBounds.including(trackLocation);
				}
			}
			// Alpha 100 of 255 makes the orange line about 39% opaque.
			lineOptions.color(Color.argb(100, 248, 123, 49));
			activity.trackLine = activity.map.addPolyline(lineOptions);
			// 10 is the padding in pixels kept around the bounds. With no tracks there are no
			// bounds, and the camera stays where it is.
			if (latLngBounds != null)
				activity.map.moveCamera(CameraUpdateFactory.newLatLngBounds(
						latLngBounds, 10));
		}
	}
}
