// Stand-in for the AMap SDK (com.amap.api.navi.model.AimLessModeCongestionInfo): callback data type; the stand-in engine
// never produces one, the app only passes it along.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
