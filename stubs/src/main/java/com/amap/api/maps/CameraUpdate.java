// Stand-in for the AMap SDK (com.amap.api.maps.CameraUpdate): a change of the map camera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    /** The camera after this update, given the camera before and the view size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
}
