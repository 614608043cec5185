// Stand-in for AMap's route overlay helper (com.amap.api.maps2d.overlay), which no registry
// serves: it draws a walking path on the real 2D map as a line with start and end markers, and
// moves the camera over it.
package com.amap.api.maps2d.overlay;

import android.content.Context;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;

import java.util.ArrayList;
import java.util.List;

public class WalkRouteOverlay {

	private final AMap map;
	private final List<LatLng> points = new ArrayList<LatLng>();
	private Polyline line;
	private final List<Marker> markers = new ArrayList<Marker>();

	/**
	 * context, start and end go unused, so the markers sit on the path's first and last points;
	 * AMap's overlay places them at start and end.
	 */
	public WalkRouteOverlay(Context context, AMap map, WalkPath path, LatLonPoint start, LatLonPoint end) {
		this.map = map;
		for (LatLonPoint p : path.getPolyline()) {
			points.add(new LatLng(p.getLatitude(), p.getLongitude()));
		}
	}

	public void addToMap() {
		line = map.addPolyline(new PolylineOptions().addAll(points).color(0xFF1E88E5).width(8));
		markers.add(map.addMarker(new MarkerOptions().position(points.get(0)).title("起点")));
		markers.add(map.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title("终点")));
	}

	public void removeFromMap() {
		if (line != null) {
			line.remove();
			line = null;
		}
		for (Marker m : markers) {
			m.remove();
		}
		markers.clear();
	}

	public void zoomToSpan() {
		LatLngBounds.Builder bounds = LatLngBounds.builder();
		for (LatLng p : points) {
			bounds.include(p);
		}
		map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 10));
	}
}
