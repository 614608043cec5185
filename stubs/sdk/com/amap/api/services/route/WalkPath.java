// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a walking
// path as its points in order and its length in metres.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkPath {

	private final List<LatLonPoint> points;
	private final float distance;

	WalkPath(List<LatLonPoint> points, float distance) {
		this.points = points;
		this.distance = distance;
	}

	public List<LatLonPoint> getPolyline() {
		return points;
	}

	public float getDistance() {
		return distance;
	}
}
