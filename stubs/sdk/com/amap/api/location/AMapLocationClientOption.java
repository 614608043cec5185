// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: the
// location mode asked for. Battery saving takes network fixes, the others GPS ones.
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		/**
		 * AMap's enum also has Device_Sensors (GPS only).
		 */
		Battery_Saving, Hight_Accuracy
	}

	AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;

	public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
		this.mode = mode;
		return this;
	}
}
