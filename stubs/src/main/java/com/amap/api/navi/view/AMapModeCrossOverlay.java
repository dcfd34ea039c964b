// Stand-in for the AMap SDK (com.amap.api.navi.view.AMapModeCrossOverlay): the 3D crossing overlay on
// top of the map; it keeps whether a crossing is shown and its height.
package com.amap.api.navi.view;

import android.content.Context;

import com.amap.api.maps.AMap;

public class AMapModeCrossOverlay {
    private final Context context;
    private final AMap map;
    private byte[] picture;
    private boolean visible;

    public AMapModeCrossOverlay(Context context, AMap map) {
        this.context = context;
        this.map = map;
    }

    public void showCrossOverlay(byte[] picBuf) {
        picture = picBuf;
        visible = picBuf != null;
    }

    public void hideCrossOverlay() {
        visible = false;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Pixel height taken at the top of the screen: 40 % of the width while shown, else 0. */
    public int getHeight() {
        if (!visible) return 0;
        return (int) (context.getResources().getDisplayMetrics().widthPixels * 0.4f);
    }

    public void removeFromMap() {
        visible = false;
        picture = null;
    }
}
