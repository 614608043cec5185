// Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a driving
// route answer, which this stand-in never gives.
package com.amap.api.services.route;

public class DriveRouteResult {
}
