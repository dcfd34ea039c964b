// Stand-in for the AMap SDK (com.amap.api.navi.view.ZoomInIntersectionView): shows the picture of an
// enlarged crossing.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.amap.api.navi.model.AMapNaviCross;

public class ZoomInIntersectionView extends ImageView {
    public ZoomInIntersectionView(Context context) {
        super(context);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomInIntersectionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setIntersectionBitMap(AMapNaviCross cross) {
        setImageBitmap(cross == null ? null : cross.getBitmap());
    }
}
