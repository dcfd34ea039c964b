// Stand-in for the AMap SDK (com.amap.api.navi.model.AMapModelCross): 3D crossing model data; the
// stand-in engine never produces one.
package com.amap.api.navi.model;

public class AMapModelCross {
    private final byte[] picBuf1;

    public AMapModelCross(byte[] picBuf1) {
        this.picBuf1 = picBuf1;
    }

    public byte[] getPicBuf1() {
        return picBuf1;
    }
}
