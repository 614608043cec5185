// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves. A walking
// route is worked out here, with no map data: the straight way from start to target. The answer
// comes on the main thread with code 0.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;

public class RouteSearch {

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

		/**
		 * mode is dropped here; AMap's WalkRouteQuery keeps it to choose the walking route.
		 */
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
		WalkPath path = new WalkPath(Arrays.asList(a, b));
		final WalkRouteResult result = new WalkRouteResult(Collections.singletonList(path), a, b);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onWalkRouteSearched(result, 0);
			}
		});
	}
}
