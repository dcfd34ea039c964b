// Stand-in for the AMap SDK (com.amap.api.navi.enums.NaviType): kinds of navigation.
package com.amap.api.navi.enums;

public class NaviType {
    /** Real navigation following the device position. */
    public static final int GPS = 1;
    /** Simulated drive along the route. */
    public static final int EMULATOR = 2;
    /** Cruise without route. */
    public static final int CRUISE = 3;
}
