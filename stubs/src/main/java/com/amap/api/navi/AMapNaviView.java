// Stand-in for the AMap SDK (com.amap.api.navi.AMapNaviView): a plain view holding an AMap. Nothing is
// drawn; the view tells its listener when it is loaded and keeps its options and modes.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.navi.view.NextTurnTipView;
import com.amap.api.navi.view.ZoomInIntersectionView;

public class AMapNaviView extends FrameLayout {
    public static final int CAR_UP_MODE = 0;
    public static final int NORTH_UP_MODE = 1;

    private final AMap map;
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private NextTurnTipView nextTurnTipView;
    private ZoomInIntersectionView zoomInIntersectionView;
    private int showMode = 1;
    private int naviMode = CAR_UP_MODE;
    private boolean created;
    private boolean loadedSent;

    public AMapNaviView(Context context) {
        this(context, (AttributeSet) null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        BitmapDescriptorFactory.init(context);
        map = new AMap(this);
        map.setMapType(AMap.MAP_TYPE_NAVI);
    }

    public AMapNaviView(Context context, AMapNaviViewOptions options) {
        this(context);
        if (options != null) viewOptions = options;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (created && !loadedSent && listener != null) {
                    loadedSent = true;
                    listener.onNaviViewLoaded();
                }
            }
        });
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        if (options != null) viewOptions = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
        if (created && !loadedSent && listener != null) {
            // view already created: it still reports being loaded, after the caller returns
            post(new Runnable() {
                @Override
                public void run() {
                    AMapNaviViewListener l = AMapNaviView.this.listener;
                    if (created && !loadedSent && l != null) {
                        loadedSent = true;
                        l.onNaviViewLoaded();
                    }
                }
            });
        }
    }

    /** 1 car ahead (locked), 2 whole route, 3 normal. */
    public void setShowMode(int mode) {
        if (showMode == mode) return;
        showMode = mode;
        if (listener != null) listener.onNaviViewShowMode(mode);
    }

    public int getShowMode() {
        return showMode;
    }

    /** 0 car up, 1 north up. */
    public void setNaviMode(int mode) {
        naviMode = mode;
    }

    public int getNaviMode() {
        return naviMode;
    }

    public void setLazyNextTurnTipView(NextTurnTipView view) {
        nextTurnTipView = view;
    }

    public void setLazyZoomInIntersectionView(ZoomInIntersectionView view) {
        zoomInIntersectionView = view;
    }

    public void displayOverview() {
        setShowMode(2);
    }

    public void recoverLockMode() {
        setShowMode(1);
        if (listener != null) listener.onLockMap(true);
    }
}
