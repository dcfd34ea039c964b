// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapNaviDriveComfort): callback data type; the stand-in engine
// never produces one, the app only passes it along.
package com.amap.api.navi.model;

public class AMapNaviDriveComfort {
}
