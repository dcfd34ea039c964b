// Stand-in for the AMap search SDK (com.amap.api.services.route.RideRouteResult): result type of a search the
// app never starts; only the listener signature needs it.
package com.amap.api.services.route;

public class RideRouteResult {
}
