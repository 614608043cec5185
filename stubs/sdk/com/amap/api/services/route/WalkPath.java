// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a walking
// path as its points in order.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath {

	private final List<LatLonPoint> points;

	WalkPath(List<LatLonPoint> points) {
		this.points = points;
	}

	public List<LatLonPoint> getPolyline() {
		return points;
	}
}
