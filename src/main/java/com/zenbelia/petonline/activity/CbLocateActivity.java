/*
 * Shows the current device's pet on an AMap map next to the phone's own position, and offers three
 * modes: latest pet location, a walking route from the phone to the pet, and the pet's track
 * history. onCreate starts a one-shot phone fix; onLocationChanged then places ownMarker and
 * centres the camera on it. The three buttons go through onClick to locateDevice, searchWalkRoute
 * and loadTrack, and each mode first clears the overlays the previous one drew. The
 * package-visible fields petMarker, latestTrack, tracks, trackMarkers and trackLine are only read
 * in this class, by getInfoWindow, onMapClick, searchWalkRoute and clearOverlays. Every MapView
 * lifecycle call is forwarded from the matching activity callback.
 */
package com.zenbelia.petonline.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.RouteSearch.WalkRouteQuery;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.zenbelia.petonline.PetOnlineApp;
import com.zenbelia.petonline.R;
import com.zenbelia.petonline.common.entity.beans.Track;
import com.zenbelia.petonline.task.DevLocationTask;
import com.zenbelia.petonline.task.DevTrackTask;
import com.zenbelia.petonline.util.CommonUtils;
import com.zenbelia.petonline.util.PageTracker;
import com.zenbelia.petonline.util.TitleBarBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CbLocateActivity extends BaseActivity implements
		View.OnClickListener, AMapLocationListener, InfoWindowAdapter,
		OnMapClickListener, OnMarkerClickListener, OnRouteSearchListener {

	private MapView mapView;
	private UiSettings uiSettings;
	LayoutInflater inflater;

	AMap map;

	// 定位
	private AMapLocationClient locationClient = null;
	/**
	 * Configured in onCreate for battery-saving mode before startLocation; onLocationChanged stops
	 * the client after the first successful fix, so each activity instance gets one phone
	 * location.
	 */
	private AMapLocationClientOption locationOption = null;

	private LinearLayout trackButton;
	private LinearLayout locateButton;
	private LinearLayout routeButton;

	/**
	 * getInfoWindow compares markers against this one with equals to choose pet content, and
	 * searchWalkRoute uses it as the route's target.
	 */
	Marker petMarker = null;
	/**
	 * The phone's position marker; onLocationChanged destroys and replaces it on each successful
	 * fix, and clearOverlays never removes it.
	 */
	private Marker ownMarker = null;
	Track latestTrack = null;
	List<Track> tracks = null;
	/**
	 * Raw list; clearOverlays casts every element to Marker, so nothing else may be stored in it.
	 */
	List trackMarkers = null;
	Polyline trackLine;
	/**
	 * Set only by onWalkRouteSearched; clearOverlays takes it off the map but keeps the reference.
	 */
	WalkRouteOverlay routeOverlay = null;

	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cb_locate);
		initStatusBar();
		inflater = LayoutInflater.from(this);
		// Built on the application context and destroyed in onDestroy.
		locationClient = new AMapLocationClient(getApplicationContext());
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为低功耗模式Battery_Saving，高精度模式Hight_Accuracy，和仅用设备模式Device_Sensors
		locationOption
				.setLocationMode(AMapLocationMode.Battery_Saving);
		// 设置定位监听
		locationClient.setLocationListener(this);
		if (null != locationClient) {
			// 设置定位参数
			locationClient.setLocationOption(locationOption);
			// 启动定位
			locationClient.startLocation();
		}
		mapView = (MapView) findViewById(R.id.bmapview);
		// The MapView must get onCreate with the saved state before initMap calls getMap on it.
		mapView.onCreate(savedInstanceState);
		new TitleBarBuilder(this).setTitle(R.string.title_cb_locate)
				.setLeftIcon(R.drawable.ic_titlebar_close)
				.setLeftClickListener(new CbLocateCloseListener(this));

		initMap();
		initButtons();
	}

	private void initButtons() {
		locateButton = (LinearLayout) findViewById(R.id.button_cb_locate_mode);
		locateButton.setOnClickListener(this);
		routeButton = (LinearLayout) findViewById(R.id.button_cb_route_mode);
		routeButton.setOnClickListener(this);
		trackButton = (LinearLayout) findViewById(R.id.button_cb_track_mode);
		trackButton.setOnClickListener(this);
	}

	/**
	 * 初始化地图
	 */
	private void initMap() {
		// The null check makes a second call reuse the existing map and its UI settings; the
		// listeners below are attached either way.
		if (map == null) {
			map = mapView.getMap();
			uiSettings = map.getUiSettings();
			uiSettings.setZoomControlsEnabled(false);
		}

		initMapListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
		PageTracker.onPageResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		PageTracker.onPagePause(this);
	}

	private void initMapListeners() {
		map.getUiSettings().setMyLocationButtonEnabled(false);
		// Turns on the map's own location layer, which is separate from ownMarker; the built-in
		// location button is hidden by the line above.
		map.setMyLocationEnabled(true);// 显示定位层并可触发定位
		map.setOnMarkerClickListener(this);
		map.setInfoWindowAdapter(this);
		map.setOnMapClickListener(this);
	}

	/**
	 * Inflates a fresh view on every call. For petMarker with latestTrack loaded, it shows the
	 * pet's name, the radius as accuracy in metres and the address with spaces removed. For any
	 * other marker it looks for the track whose trackId, as a string, equals the marker title;
	 * e.g. a marker titled "42" shows track 42's locate time as "HH时mm分". Duplicate ids let the
	 * last match win, and a marker with no match keeps the layout's default text.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		View view = getLayoutInflater().inflate(
				R.layout.view_cb_locate_infowindow, null);
		TextView timeText = (TextView) view
				.findViewById(R.id.textView_cb_locate_infowindow_time);
		TextView radiusText = (TextView) view
				.findViewById(R.id.textView_cb_locate_infowindow_accuracy);
		TextView addressText = (TextView) view
				.findViewById(R.id.textView_cb_locate_infowindow_address);
		if (marker.equals(petMarker) && latestTrack != null) {
			String petName = PetOnlineApp.getCurrentDev().getPet().getName();
			String nickName = petName + "的位置";
			timeText.setText(nickName);
			String accuracy = "精确到" + latestTrack.getRadius() + "米";
			radiusText.setText(accuracy);
			addressText.setText(latestTrack.getAddress().replace(" ", ""));
		} else {
			if (tracks != null) {
				for (Track track : tracks) {
					Date date = new Date();
					// Date.setTime takes epoch milliseconds, so getLocateTime is read as
					// milliseconds and formatted in the default time zone.
					date.setTime(track.getLocateTime());
					String timeStr = new SimpleDateFormat("HH时mm分")
							.format(date);

					if (track.getTrackId().toString().equals(marker.getTitle())) {
						timeText.setText(timeStr + "的位置");
						String accuracy = "精确到" + track.getRadius() + "米";
						radiusText.setText(accuracy);
						addressText.setText(track.getAddress()
								.replace(" ", ""));
					}
				}
			}
		}

		return view;
	}

	@Override
	public View getInfoContents(Marker marker) {
		return getLayoutInflater().inflate(R.layout.view_cb_locate_infowindow,
				null);
	}

	/**
	 * Returning false also lets the map apply its default marker-click handling after the info
	 * window is shown.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		marker.showInfoWindow();
		return false;
	}

	/**
	 * Only the pet marker's window is hidden here; a track marker's window stays open on a map
	 * click.
	 */
	@Override
	public void onMapClick(LatLng latLng) {
		if (petMarker != null) {
			petMarker.hideInfoWindow();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);

	}

	@Override
	protected void onDestroy() {
		// Once destroyed, the client and its option are nulled so the guard above skips a repeated
		// teardown.
		super.onDestroy();
		mapView.onDestroy();
		if (null != locationClient) {
			/**
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_cb_locate_mode:
			locateDevice();
			break;
		case R.id.button_cb_route_mode:
			searchWalkRoute();
			break;
		case R.id.button_cb_track_mode:
			loadTrack();
			break;
		}
	}

	/**
	 * Expects "longitude,latitude": "116.40,39.91" gives LatLng(39.91, 116.40). A null string
	 * returns null; a string without a comma throws ArrayIndexOutOfBoundsException, and a
	 * non-numeric part throws NumberFormatException.
	 */
	LatLng parseLatLng(String location, boolean isGps) {
		LatLng latLng = null;
		if (location != null) {
			Double lat = Double.parseDouble(location.split(",")[1]);
			Double lon = Double.parseDouble(location.split(",")[0]);
			latLng = new LatLng(lat, lon);
		}
		return latLng;
	}

	/**
	 * Starts the location task for the current device id with CbLocateTrackCallback as receiver,
	 * then clears every mode's overlays.
	 */
	void locateDevice() {
		DevLocationTask locateTask = new DevLocationTask(this,
				new CbLocateTrackCallback(this));
		locateTask.execute(PetOnlineApp.getCurrentDev().getDevId());
		clearOverlays();
	}

	/**
	 * RouteSearch takes LatLonPoint rather than the map's LatLng, so both markers' positions go
	 * through this.
	 */
	public static LatLonPoint toLatLonPoint(LatLng latLng) {
		return new LatLonPoint(latLng.latitude, latLng.longitude);
	}

	/**
	 * Both ends must exist: a missing phone position is reported first, then a missing pet
	 * position. The route runs from the phone to the pet, and the progress dialog stays up until
	 * onWalkRouteSearched dismisses it.
	 */
	void searchWalkRoute() {
		if (ownMarker == null) {
			CommonUtils.showToast(this,
					"当前位置无法获取，请检测网络");
		} else if (petMarker == null) {
			CommonUtils.showToast(this,
					"宠物位置位置无法获取，请先定位");
		} else {
			LatLonPoint myLocation = toLatLonPoint(ownMarker.getPosition());
			LatLonPoint petLocation = toLatLonPoint(petMarker.getPosition());
			FromAndTo fromAndTo = new FromAndTo(myLocation, petLocation);
			RouteSearch search = new RouteSearch(this);
			search.setRouteSearchListener(this);
			WalkRouteQuery rq = new WalkRouteQuery(fromAndTo, 0);
			search.calculateWalkRouteAsyn(rq); // 异步路径规划步行模式查询
			progressDialog = new ProgressDialog(this);
			// Back cancels the dialog but touching outside it does not; cancelling does not stop
			// the search.
			progressDialog.setCancelable(true);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(getString(R.string.message_loading));
			progressDialog.show();
		}
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

	}

	/**
	 * Result code 0 with at least one path draws the first path only, after clearing the other
	 * overlays, then zooms to fit it. Code 27 shows the network error and 32 the key error; any
	 * other code is appended to the generic message, so 31 shows that message followed by "31".
	 */
	@Override
	public void onWalkRouteSearched(final WalkRouteResult result, int rCode) {
		// Dismissed before any branch, so the dialog closes on success and on every error.
		progressDialog.dismiss();
		if (rCode == 0) {
			if (result != null && result.getPaths() != null
					&& result.getPaths().size() > 0) {
				final WalkPath walkPath = result.getPaths().get(0);
				clearOverlays();
				routeOverlay = new WalkRouteOverlay(this, map, walkPath,
						result.getStartPos(), result.getTargetPos());
				routeOverlay.removeFromMap();
				routeOverlay.addToMap();
				routeOverlay.zoomToSpan();

			} else {
				CommonUtils.showToast(this, R.string.no_result);
			}
		} else if (rCode == 27) {
			CommonUtils.showToast(this,
					R.string.error_network);
		} else if (rCode == 32) {
			CommonUtils.showToast(this,
					R.string.error_key);
		} else {
			CommonUtils.showToast(this,
					getString(R.string.error_other) + rCode);
		}
	}

	/**
	 * Starts the track task for the current device with CbLocateTracksCallback, then clears the
	 * map for the new track.
	 */
	void loadTrack() {
		DevTrackTask trackTask = new DevTrackTask(this,
				new CbLocateTracksCallback(this));
		trackTask.execute(PetOnlineApp.getCurrentDev().getDevId());
		clearOverlays();
	}

	/**
	 * Removes track markers, pet marker, track line and route overlay, but not ownMarker. The
	 * fields keep their references after removal, so later null checks on them still pass.
	 */
	public void clearOverlays() {
		if (trackMarkers != null) {
			for (Object o : trackMarkers) {
				((Marker) o).remove();
			}
		}
		if (petMarker != null)
			petMarker.remove();
		if (trackLine != null)
			trackLine.remove();
		if (routeOverlay != null)
			routeOverlay.removeFromMap();
	}

	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		// Error code 0 means a valid fix; any other code shows the client's error text and leaves
		// the client running.
		if (aMapLocation.getErrorCode() == 0) {
			MarkerOptions ownMarkerOpt = new MarkerOptions();
			LatLng myLatLng = new LatLng(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
			ownMarkerOpt.position(myLatLng);

			ownMarkerOpt.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cb_locate_own));

			if (ownMarker != null) {
				ownMarker.destroy();
			}
			ownMarker = map.addMarker(ownMarkerOpt);
			// Zoom level 14 centred on the phone; the camera change is animated.
			CameraUpdate update = CameraUpdateFactory.newLatLngZoom(myLatLng,
					14);
			map.animateCamera(update);
			
			locationClient.stopLocation();// 停止定位
		} else {
			CommonUtils.showToast(this, aMapLocation.getErrorInfo());
		}
	}
}
