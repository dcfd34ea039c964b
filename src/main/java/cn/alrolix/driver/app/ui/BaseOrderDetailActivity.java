/*
 * Hosts an order screen that can carry an AMap navigation view, draws each calculated route with
 * its own overlay and keeps the camera in whole-route overview. onCreateFinish sets the layout,
 * runs initMap only when isLoadMap is true, then hands off to the subclass init. A successful
 * route calculation replaces the previous RouteOverLay and starts navigation when canStartNav
 * allows it. Location updates feed that overlay and driverPoint, and changeRoadCondition swaps its
 * traffic textures. restoreMap, startCameraListener and the reset10s runnable together return the
 * camera to overview 10 seconds after the last camera move finishes.
 */
package cn.alrolix.driver.app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;

import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.RouteOverlayOptions;
import com.amap.api.navi.view.RouteOverLay;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderDetailActivity extends BaseNavActivity {

    private final String TAG = "BaseOrderDetailActivity";

    /**
     * 规划路线的策略
     */
    protected int strategy = 10;

    /**
     * 是否初始化了地图
     */
    protected boolean isInitMap;

    abstract protected int getLayoutId();

    /**
     * 是否需要加载地图
     */
    abstract protected boolean isLoadMap();

    /**
     * 跳转到订单导航页
     */
    abstract protected void startToNavActivity(boolean wifiReconnect);

    /**
     * 获取显示到地图上的司机车辆图标
     */
    abstract protected int getResId();

    abstract protected void init();

    @Override
    public void onCreateFinish(Bundle bundle) {
        super.onCreateFinish(bundle);
        // The layout must be set before initMap, because initMap looks up R.id.navi_view in it.
        this.setContentView(getLayoutId());
        if (isLoadMap()) {
            initMap(bundle);
        }
        // init runs after the map setup, so subclasses that load the map can already use aMap and
        // mAMapNaviView here.
        init();
    }

    private void initMap(Bundle bundle) {

        mAMapNaviView = findViewById(R.id.navi_view);
        mAMapNaviView.setNaviMode(0);
        // Passes the activity's saved state through to the map view's own lifecycle.
        mAMapNaviView.onCreate(bundle);
        mAMapNaviView.setAMapNaviViewListener(this);
        mAMapNaviView.setShowMode(NaviView_ShowMode_All);
        aMap = mAMapNaviView.getMap();

        // 加载图层样式
        aMap.setMapType(1);
        aMap.showBuildings(false);

        // 隐藏地图下方高德标志
        aMap.getUiSettings().setLogoBottomMargin(-100);
        setCustomMap(mContext, aMap);

        AMapNaviViewOptions options = new AMapNaviViewOptions();
        options.setScreenAlwaysBright(false);// 导航过程中屏幕是否常亮。
        options.setLayoutVisible(false);// 导航界面下方 转向操作面板是否显示。
        options.setModeCrossDisplayShow(false);// 导航界面底部-模拟导航的小窗界面是否显示
        options.setRealCrossDisplayShow(false);// 导航界面底部-真实导航的小窗界面是否显示
        options.setCameraBubbleShow(false);// 不显示气泡板

        options.setCarBitmap(BitmapFactory.decodeResource(getResources(), getResId()));

        // Bitmap.createBitmap fills the pixels with zero, so this 40x40 image is fully
        // transparent. Using it for the corner, start and end markers hides those markers.
        Bitmap bitmap2 = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        BitmapDrawable drawable = new BitmapDrawable(bitmap2);
        options.setFourCornersBitmap(drawable.getBitmap());
        options.setTrafficLine(false);// 设置静态或动态交通路况条显示
        options.setAfterRouteAutoGray(true);// 设置走过的路段是否置灰
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(getResources(), R.drawable.taxi_mapempty));
        routeOverlayOptions.setNormalRoute(
                BitmapFactory.decodeResource(getResources(), R.drawable.map_bluealr));
        routeOverlayOptions.setTurnArrowIs3D(false);
        options.setRouteOverlayOptions(routeOverlayOptions);
        options.setStartPointBitmap(drawable.getBitmap());
        options.setEndPointBitmap(drawable.getBitmap());
        // Keeps the car anchor at the middle of the view, half the width and half the height.
        options.setPointToCenter(0.5, 0.5);
        options.setTrafficBarEnabled(false);
        options.setAutoChangeZoom(true);
        options.setLockMapDelayed(2L);
        options.setLaneInfoShow(false);// 进入路口后的道路详情是否显示
        // The view does not draw routes by itself, because onCalculateRouteSuccess builds its own
        // RouteOverLay. The car is not locked automatically, because the reset10s cycle brings the
        // view back instead.
        options.setAutoDrawRoute(false);
        options.setAutoLockCar(false);
        options.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_way));
        mAMapNaviView.setViewOptions(options);
        // Stays false when isLoadMap returns false, so subclasses can check it before touching
        // aMap or mAMapNaviView.
        isInitMap = true;
    }

    /**
     * 设置路线图层的显示区域
     *
     * @param rect 显示区域
     */
    public void setMapRegion(Rect rect) {
        // Reads the view options, sets the rect on their route overlay options and writes them
        // back. When either options object is null, nothing changes. This needs mAMapNaviView, so
        // it only works after initMap has run.
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        if (viewOptions != null) {
            RouteOverlayOptions routeOverlayOptions = viewOptions.getRouteOverlayOptions();
            if (routeOverlayOptions != null) {
                routeOverlayOptions.setRect(rect);
                mAMapNaviView.setViewOptions(viewOptions);
            }
        }
    }


    /**
     * When true, every traffic level gets the same custtexture_no texture. When false, each level
     * gets its own texture.
     */
    protected volatile boolean showRoadCondition = true;

    @Override
    protected void changeRoadCondition(boolean refresh) {

        // With refresh set, the flag is flipped before it is applied. With refresh false, the
        // current flag is only applied again.
        if (refresh)
            showRoadCondition = !showRoadCondition;

        // Before the first route is drawn, the flag may still flip, but no texture changes.
        if (routeOverLay != null) {
            RouteOverlayOptions routeOverlayOptions = routeOverLay.getRouteOverlayOptions();
            if (routeOverlayOptions != null) {
                if (showRoadCondition) {
                    Bitmap noInfo = BitmapFactory.decodeResource(getResources(), R.drawable.custtexture_no);
                    routeOverlayOptions.setVeryJamTraffic(noInfo); // 严重拥堵
                    routeOverlayOptions.setJamTraffic(noInfo); // 拥堵
                    routeOverlayOptions.setSlowTraffic(noInfo); // 缓行
                    routeOverlayOptions.setSmoothTraffic(noInfo); // 畅通
                    routeOverlayOptions.setUnknownTraffic(noInfo); // 未知
                } else {
                    Bitmap veryJamTraffic = BitmapFactory.decodeResource(getResources(),
                            R.drawable.custtexture_serious);
                    routeOverlayOptions.setVeryJamTraffic(veryJamTraffic); // 严重拥堵
                    Bitmap jamTraffic = BitmapFactory.decodeResource(getResources(),
                            R.drawable.custtexture_bad);
                    routeOverlayOptions.setJamTraffic(jamTraffic); // 拥堵
                    Bitmap slowTraffic = BitmapFactory.decodeResource(getResources(),
                            R.drawable.custtexture_slow);
                    routeOverlayOptions.setSlowTraffic(slowTraffic); // 缓行
                    Bitmap smoothTraffic = BitmapFactory.decodeResource(getResources(),
                            R.drawable.custtexture_green);
                    routeOverlayOptions.setSmoothTraffic(smoothTraffic); // 畅通
                    Bitmap unKnownTraffic = BitmapFactory.decodeResource(getResources(),
                            R.drawable.custtexture_no);
                    routeOverlayOptions.setUnknownTraffic(unKnownTraffic); // 未知
                }

                routeOverLay.setRouteOverlayOptions(routeOverlayOptions);

                // Redraws from the last known location so the new textures show at once, without
                // waiting for the next location update.
                if (aMapNaviLocation != null)
                    routeOverLay.updatePolyline(aMapNaviLocation);
            }
        }
    }

    protected void hideRoute() {
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
        }
    }

    /**
     * Replaces the car icon that initMap took from getResId.
     */
    protected void setFourCarBitmap(Bitmap bitmap) {
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        if (viewOptions != null) {
            viewOptions.setCarBitmap(bitmap);
            mAMapNaviView.setViewOptions(viewOptions);
        }
    }

    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    protected AMapNaviLocation aMapNaviLocation;
    private RouteOverLay routeOverLay;

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // Kept so that changeRoadCondition can redraw the polyline between location updates.
        this.aMapNaviLocation = aMapNaviLocation;
        if (routeOverLay != null) {
            routeOverLay.updatePolyline(aMapNaviLocation);
        }
        this.driverPoint = aMapNaviLocation.getCoord();
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult result) {
        super.onCalculateRouteFailure(result);
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        super.onCalculateRouteSuccess(aMapCalcRouteResult);
        // Removing the old overlay first keeps repeated recalculations from stacking several
        // routes on the map.
        if (routeOverLay != null) {
            routeOverLay.removeFromMap();
        }

        // The overlay is built from the path the shared AMapNavi instance holds right after this
        // calculation.
        routeOverLay = new RouteOverLay(mAMapNaviView.getMap(), getAMapNavi().getNaviPath(),
                this);
        //控制是否显示拥堵详情
        routeOverLay.setTrafficLine(true);
        // 关闭红绿灯
        routeOverLay.setLightsVisible(false);

        Bitmap empty = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_4444);
        // 起点标志图标
        routeOverLay.setStartPointBitmap(empty);
        // 终点标志图标
        routeOverLay.setEndPointBitmap(empty);
        // 是否显示走过的路线
        routeOverLay.setPassRouteVisible(true);
        // These are fresh options, so none of the traffic textures picked in changeRoadCondition
        // carry over. The new route uses the overlay's default traffic textures until
        // changeRoadCondition runs again.
        RouteOverlayOptions routeOverlayOptions = new RouteOverlayOptions();
        routeOverlayOptions.setPassRoute(BitmapFactory.decodeResource(getResources(), R.drawable.taxi_mapempty));
        routeOverlayOptions.setNormalRoute(BitmapFactory.decodeResource(getResources(), R.drawable.map_bluealr));
        routeOverlayOptions.setTurnArrowIs3D(false);
        routeOverLay.setRouteOverlayOptions(routeOverlayOptions);
        // 中间点标志图标
        routeOverLay.setWayPointBitmap(empty);
        // 是否显示渡船部分
        routeOverLay.showFootFerryMarker(false);
        // 是否显示禁止通行线段部分
        routeOverLay.showForbiddenMarker(false);
        // 关闭转弯箭头
        routeOverLay.setNaviArrowVisible(false);
        // The high z-index draws the route above other map overlays.
        routeOverLay.setZindex(10000);
        routeOverLay.addToMap();

        // canStartNav returns true here, so by default every successful calculation starts
        // navigation. A subclass can override it to draw the route only.
        if (canStartNav()) {
            // 开始GPS导航
            getAMapNavi().startNavi(1);
        }
    }

    protected final int RECT_MAP_SIDE_GAP = 60;//加宽这个范围，marker的显示比较不会看不到
    protected boolean hasSetMapRegion = false;

    protected NaviLatLng driverPoint;
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();

    public boolean canStartNav() {
        return true;
    }

    @Override
    protected boolean isPlayText() {
        return true;
    }

    @Override
    protected void startToOrderDetailActivity() {
    }

    @Override
    public void playText(String s) {
        super.playText(s);
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        // While canScale holds, every navigation update forces the whole-route overview again.
        if (canScale()) {
            mAMapNaviView.setShowMode(NaviView_ShowMode_All);
        }
    }

    /**
     * Set once a finished camera move has scheduled the 10-second reset. It is cleared when the
     * user triggers the reset.
     */
    protected boolean canRestoreMap = false;

    @Override
    public void restoreMap() {
        // The listener is installed only inside the 500 ms delay. The overview switch that follows
        // moves the camera, and the end of that move only calls startCameraListener, which arms
        // the 10-second tracking without scheduling a reset for the move itself.
        mAMapNaviView.setShowMode(NaviView_ShowMode_Car);

        mAMapNaviView.postDelayed(() -> {
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    startCameraListener();
                }

                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }
            });

            mAMapNaviView.setShowMode(NaviView_ShowMode_All);
        }, 500);

    }

    public void clickRestoreMap() {
        // The listener is detached before restoreMap, so the camera moves made by the restore
        // cannot schedule another reset.
        canRestoreMap = false;
        aMap.setOnCameraChangeListener(null);
        restoreMap();
    }

    /**
     * Kept in a field so that the same instance can be removed in startCameraListener and in
     * onDestroy.
     */
    private Runnable reset10s = () -> clickRestoreMap();

    private void startCameraListener() {
        //重新监听10s重置地图
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                canRestoreMap = true;
                // Removing before posting restarts the window on each move. For example, moves
                // ending at 0 s and at 4 s lead to one reset at 14 s, not at 10 s.
                mAMapNaviView.removeCallbacks(reset10s);
                mAMapNaviView.postDelayed(reset10s, 10000);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mAMapNaviView != null) {
            // Drops any pending reset, so that it cannot run clickRestoreMap after the activity is
            // destroyed.
            mAMapNaviView.removeCallbacks(reset10s);
        }
        // Unregisters this activity, which resumeMapNavi may have added as a navigation listener.
        if (getAMapNavi() != null) getAMapNavi().removeAMapNaviListener(this);
    }

    @Override
    protected void stopVoiceRecord(VoiceRecordStateView voiceRecordStateView) {
        Logger.d(TAG, "订单停止录音!");
        if (voiceRecordStateView != null) {
            voiceRecordStateView.stopRecord();
        }

    }

    @Override
    protected void startVoiceRecord(String fileId, VoiceRecordStateView voiceRecordStateView) {
        Logger.d(TAG, "订单开始录音：" + fileId);
        if (voiceRecordStateView != null) {
            voiceRecordStateView.startRecord(fileId);
        }
    }

    protected void resumeMapNavi(){
        // Sets the emulator speed to 80 and the inner voice options, and stops any speech in
        // progress.
        getAMapNavi().setEmulatorNaviSpeed(80);
        getAMapNavi().setUseInnerVoice(true, false);
        getAMapNavi().stopSpeak();

        // Removing before adding keeps this activity registered as a listener only once, even when
        // resumeMapNavi is called several times.
        getAMapNavi().removeAMapNaviListener(this);
        getAMapNavi().addAMapNaviListener(this);
    }

}
