// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a fix,
// with error code 0 when it is valid.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private final int errorCode;
	private final String errorInfo;

	public AMapLocation(Location location, int errorCode, String errorInfo) {
		super(location);
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}
}
