// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves. It takes
// its fixes from Android's LocationManager: the last known fix at once, then each update, until
// stopped. With no provider or no fix yet it reports error 12.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient implements LocationListener {

	private final LocationManager manager;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AMapLocationListener listener;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private boolean started;

	public AMapLocationClient(Context context) {
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	private String provider() {
		return option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
				&& manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
	}

	public void startLocation() {
		started = true;
		String provider = provider();
		try {
			// Fixes keep Android's own coordinates; AMap's client gives positions in China in
			// GCJ-02, which can lie hundreds of metres from these.
			manager.requestLocationUpdates(provider, 1000, 0, this, Looper.getMainLooper());
			final Location last = manager.getLastKnownLocation(provider);
			handler.post(new Runnable() {
				public void run() {
					if (started && listener != null) {
						listener.onLocationChanged(last != null ? new AMapLocation(last, 0, "")
								: new AMapLocation(new Location(provider()), 12, "定位失败，暂时没有位置"));
					}
				}
			});
		} catch (RuntimeException e) {
			listener.onLocationChanged(new AMapLocation(new Location(provider), 12, e.getMessage()));
		}
	}

	public void stopLocation() {
		started = false;
		manager.removeUpdates(this);
	}

	public void onDestroy() {
		stopLocation();
		listener = null;
	}

	@Override
	public void onLocationChanged(Location location) {
		if (started && listener != null) {
			listener.onLocationChanged(new AMapLocation(location, 0, ""));
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
