// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves. A walking
// route is worked out here, with no map data: the straight way from start to target, its length
// by the haversine formula. The answer comes on the main thread with code 0.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {

	private static final double EARTH_RADIUS = 6371000;

	public interface OnRouteSearchListener {
		void onBusRouteSearched(BusRouteResult result, int rCode);

		void onDriveRouteSearched(DriveRouteResult result, int rCode);

		void onWalkRouteSearched(WalkRouteResult result, int rCode);
	}

	public static class FromAndTo {
		final LatLonPoint from;
		final LatLonPoint to;

		public FromAndTo(LatLonPoint from, LatLonPoint to) {
			this.from = from;
			this.to = to;
		}
	}

	public static class WalkRouteQuery {
		final FromAndTo fromAndTo;

		public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
			this.fromAndTo = fromAndTo;
		}
	}

	private OnRouteSearchListener listener;

	public RouteSearch(Context context) {
	}

	public void setRouteSearchListener(OnRouteSearchListener listener) {
		this.listener = listener;
	}

	public void calculateWalkRouteAsyn(WalkRouteQuery query) {
		LatLonPoint a = query.fromAndTo.from;
		LatLonPoint b = query.fromAndTo.to;
		double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
		double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
				* Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
		WalkPath path = new WalkPath(Arrays.asList(a, b), (float) (2 * EARTH_RADIUS * Math.asin(Math.sqrt(h))));
		final WalkRouteResult result = new WalkRouteResult(Collections.singletonList(path), a, b);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onWalkRouteSearched(result, 0);
			}
		});
	}
}
