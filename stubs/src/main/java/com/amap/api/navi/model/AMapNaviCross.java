// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapNaviCross): an enlarged-crossing picture;
// the stand-in engine never produces one.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    private final Bitmap bitmap;

    public AMapNaviCross(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
