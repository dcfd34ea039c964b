// Stand-in for the AMap SDK (com.amap.api.navi.view.DriveWayView): lane guidance; the stand-in engine
// has no lane data, so it shows nothing.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapLaneInfo;

public class DriveWayView extends ImageView {
    private AMapLaneInfo laneInfo;

    public DriveWayView(Context context) {
        super(context);
    }

    public DriveWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DriveWayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadDriveWayBitmap(AMapLaneInfo info) {
        laneInfo = info;
        invalidate();
    }

    public AMapLaneInfo getLaneInfo() {
        return laneInfo;
    }
}
