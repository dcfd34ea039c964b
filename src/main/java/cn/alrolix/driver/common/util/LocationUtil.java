/*
 * Copies a navigation fix into the shared current location and converts m/s to km/h.
 */
package cn.alrolix.driver.common.util;

import cn.alrolix.driver.app.config.AppLiveData;

import com.amap.api.navi.model.AMapNaviLocation;

public class LocationUtil {

    // save location
    public static void saveLocation(AMapNaviLocation location) {
        AppLiveData.currentLocation.setLatitude(location.getCoord().getLatitude());
        AppLiveData.currentLocation.setLongitude(location.getCoord().getLongitude());
    }

    public static int getSpeedKmH(double meterPerSecond) {
        // The cast truncates, so 4.9 m/s gives 17 (from 17.64).
        return (int) (meterPerSecond * 3.6);
    }

}
