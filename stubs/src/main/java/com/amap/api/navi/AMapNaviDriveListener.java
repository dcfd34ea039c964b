// Stand-in for the AMap SDK (com.amap.api.navi.AMapNaviDriveListener): drive-only callbacks on top of
// the general navigation callbacks.
package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;

public interface AMapNaviDriveListener extends AMapNaviListener {
    void onUpdateNaviSpeedLimitSection(int speedLimit);

    void onUpdateDriveComfort(AMapNaviDriveComfort comfort);

    void onUpdateDriveEvent(AMapNaviDriveEvent event);
}
