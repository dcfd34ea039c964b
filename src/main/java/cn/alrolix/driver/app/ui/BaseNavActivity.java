/*
 * Provides the base for turn-by-turn navigation screens: it shares one AMapNavi instance, drives
 * an AMapNaviView that subclasses assign, and implements the drive and view listeners. Nearly all
 * callbacks are empty so subclasses override only what they need, and the speed-limit update is
 * forwarded to SpeedPresent. getAMapNavi fetches the navigator again whenever it is missing or
 * destroyed, and finish stops navigation and unregisters this activity as a listener. The class
 * also applies the custom map style from assets, speaks prompts through navigation TTS with a
 * fallback player, toggles route traffic textures, and tracks interaction time for automatic
 * zooming.
 */
package cn.alrolix.driver.app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.common.present.SpeedPresent;
import cn.alrolix.driver.netcar.view.VoiceRecordStateView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviDriveListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.RouteOverlayOptions;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseNavActivity  extends BaseTranslucentActivity
        implements AMapNaviDriveListener, AMapNaviViewListener {
    /**
     * Gates playText. While false, no prompt is spoken by either the navigation TTS or the
     * fallback player.
     */
    protected boolean voice;
    /**
     * AMap 地图
     */
    protected AMap aMap;
    /**
     * 导航界面
     */
    protected AMapNaviView mAMapNaviView;
    /**
     * 导航界面显示模式：全览
     */
    protected static final int NaviView_ShowMode_All = 2;
    /**
     * 导航界面显示模式：车头朝上
     */
    protected static final int NaviView_ShowMode_Car = 1;
    /**
     * 导航界面显示模式：普通
     */
    protected static final int NaviView_ShowMode_NorMal = 3;
    /**
     * 导航对象
     */
    private AMapNavi mAMapNavi;

    /**
     * Tag used for the recording log lines.
     */
    private  final String TAG="BaseNavActivity";
    /**
     * 记录用户操作地图的最后时间
     */
    private long opearteMapCurrentTime = 0;
    /**
     * Flipped only by changeRoadCondition(true). It picks between the uniform and the per-level
     * route textures.
     */
    private boolean showRoadCondition = false;
    /**
     * 是否来自于行程详情
     */
    protected boolean fromOrderDetail;

    /**
     * 司机业务类型
     */
    protected int driverType = -1;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // Fetches the navigator early. If that fails, getAMapNavi finishes the activity.
        mAMapNavi = getAMapNavi();
        fromOrderDetail = getIntent().getBooleanExtra("from_order_detail", false);
        if(AppCacheData.getInstance().getUser() != null) {
            // Stays -1 when no user is cached.
            driverType = AppCacheData.getInstance().getUser().driverjointype;
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        // Logs the error code and detail even on success, which gives a log trace of each route
        // calculation.
        Log.e("<<<<<<111<<<<<<<<",aMapCalcRouteResult.getErrorCode() + aMapCalcRouteResult.getErrorDetail());
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        Log.e("<<<<<<error<<<<<<<<",aMapCalcRouteResult.getErrorCode() + aMapCalcRouteResult.getErrorDetail());
    }

    /**
     * @param context    上下文
     * @param aMap       地图对象
     */
    public static void setCustomMap(Context context, AMap aMap) {
        // Reads both style buffers from the asset root. If an asset cannot be opened, its buffer
        // stays null and is still passed to the style options.
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setEnable(true);
        customMapStyleOptions.setStyleData(getAssetsStyle(context));
        customMapStyleOptions.setStyleExtraData(getAssetsStyleExtra(context));
        aMap.setCustomMapStyle(customMapStyleOptions);
    }

    /**
     * 获取Assets中的style文件
     *
     * @param context 上下文
     */
    private static byte[] getAssetsStyle(Context context) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("style.data");
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    // Closing happens in finally so the stream is released even when reading
                    // fails. A close failure is only printed.
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * 获取Assets中的style_extra文件
     *
     * @param context 上下文
     */
    private static byte[] getAssetsStyleExtra(Context context) {
        byte[] buffer = null;
        InputStream is = null;
        try {
            is = context.getResources().getAssets().open("style_extra.data");
            int lenght = is.available();
            buffer = new byte[lenght];
            is.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }
    public void setMapStyle() {
        String[] filesArray = {"style.data", "style_extra.data"};
        try {
            // Unlike setCustomMap, this reads from the map/ asset folder and needs aMap to be
            // assigned already.
            byte[] styleData = readAssetBytes("map/" + filesArray[0]);
            byte[] styleExtraData = readAssetBytes("map/" + filesArray[1]);
            // The style is set only when both assets can be read; otherwise the current style is kept.
            if (styleData != null && styleExtraData != null) {
                /*
                 * 先判断文件是否存在，如果存在才设置
                 */
                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleData(styleData)
                        .setStyleExtraData(styleExtraData));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private byte[] readAssetBytes(String name) {
        // try-with-resources closes the stream on both paths. A null return tells setMapStyle to
        // skip styling.
        try (InputStream is = getAssets().open(name)) {
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        opearteMapCurrentTime = System.currentTimeMillis();
    }

    /**
     * 是否可以缩放
     */
    public boolean canScale() {
        long currentTime = System.currentTimeMillis();
        long delay = currentTime - opearteMapCurrentTime;
        if (opearteMapCurrentTime == 0) {
            return true;
        }
        /**
         * 最后一次操作的时间超过10s以后才能触使用定位的缩放
         */
        if (delay - 10000 > 0) {
            return true;
        }
        return false;
    }

    public void setOperateMapCurrentTime(long opearteMapCurrentTime) {
        this.opearteMapCurrentTime = opearteMapCurrentTime;
    }

    public void executeOnUI(Runnable action) {
        // On the main thread the action runs synchronously before this method returns. From any
        // other thread it is posted and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            action.run();
        } else {
            runOnUiThread(action);
        }
    }

    public void playText(String msg) {
        // Empty text and disabled voice both return silently.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (!isPlayText()) {
            return;
        }
        AMapNavi navi = getAMapNavi();
        // Falls back to VoicePlayTool when no navigator is available or when playTTS reports
        // false.
        if (navi == null || !navi.playTTS(msg, true)) {
            playTextOwn(msg);
        }
    }

    protected boolean isPlayText() {
        return voice;
    }

    protected void playTextOwn(String msg) {
        // Checked again because subclasses may call this directly without going through playText.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        VoicePlayTool.getInstance().syncPlayText(msg);
    }

    protected void delayExecute(Runnable runnable, long delayTimeMill) {
        if (null != runnable) {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one. A null runnable is ignored.
            Handler handler = new Handler();
            handler.postDelayed(runnable, delayTimeMill);
        }
    }
    /**
     * 恢复地图
     */
    public void restoreMap() {
        // Returns the view to car-up mode, value 1.
        mAMapNaviView.setShowMode(NaviView_ShowMode_Car);
    }

    protected void changeRoadCondition(boolean changeStatus) {
        // With false the current state is reapplied unchanged, and with true it is toggled first.
        // The flag flips even if the options turn out to be null below.
        if (changeStatus) {
            showRoadCondition = !showRoadCondition;
        }
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        if (options == null) {
            return;
        }
        RouteOverlayOptions routeOverlayOptions = options.getRouteOverlayOptions();
        if (routeOverlayOptions != null) {
            // When true, all five traffic levels share one bitmap, so the route draws uniformly.
            // Starting from false, changeRoadCondition(true) sets the flag to true and takes this
            // branch.
            if (showRoadCondition) {
                Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.custtexture_no);
                routeOverlayOptions.setVeryJamTraffic(bg);
                routeOverlayOptions.setJamTraffic(bg);
                routeOverlayOptions.setSlowTraffic(bg);
                routeOverlayOptions.setSmoothTraffic(bg);
                routeOverlayOptions.setUnknownTraffic(bg);
            } else {
                routeOverlayOptions.setVeryJamTraffic(BitmapFactory.decodeResource(getResources(),
                        R.drawable.custtexture_serious));
                routeOverlayOptions.setJamTraffic(BitmapFactory.decodeResource(getResources(),
                        R.drawable.custtexture_bad));
                routeOverlayOptions.setSlowTraffic(BitmapFactory.decodeResource(getResources(),
                        R.drawable.custtexture_slow));
                routeOverlayOptions.setSmoothTraffic(BitmapFactory.decodeResource(getResources(),
                        R.drawable.custtexture_green));
                routeOverlayOptions.setUnknownTraffic(BitmapFactory.decodeResource(getResources(),
                        R.drawable.custtexture_no));
            }

            // The edited overlay options must be written back to the view options and then to the
            // view, or the textures do not change.
            options.setRouteOverlayOptions(routeOverlayOptions);
            mAMapNaviView.setViewOptions(options);
        }
    }

    /**
     * 获取AMapNavi对象
     */
    protected AMapNavi getAMapNavi() {
        // Synchronized on the activity so concurrent callers see one assignment. If getInstance
        // throws, the user sees a toast, the activity finishes, and the previous value, possibly
        // null, is returned.
        synchronized (this) {
            if (mAMapNavi == null || AMapNavi.isDestroyed()) {
                synchronized (this) {
                    try {
                        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
                    } catch (AMapException e) {
                        e.printStackTrace();
                        MyApplication.toast("地图导航初始化异常，请稍后再试");
                        finish();
                    }
                }
            }
            return mAMapNavi;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            // Forwards resume and pause to the navigation view only after a subclass has created
            // it.
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mAMapNaviView != null) {
            // Destroys the navigation view after the superclass teardown.
            mAMapNaviView.onDestroy();
        }
    }

    @Override
    public void finish() {
        // Navigation is stopped only when a navigation view exists, before the activity finishes.
        if (mAMapNaviView != null) {
            stopMapNavi();
        }
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // The superclass runs first. The jump to the order detail screen follows only when the
        // intent carried from_order_detail as true.
        super.onBackPressed();

        if(fromOrderDetail) {
            startToOrderDetailActivity();
        }
    }

    /**
     * 跳转到行程详情
     */
    protected abstract void startToOrderDetailActivity();

    protected void stopMapNavi() {
        // Does nothing when the navigator was never obtained or is already destroyed. Otherwise
        // the listener is removed before navigation stops, so no callback reaches this activity
        // afterwards.
        if (mAMapNavi == null || AMapNavi.isDestroyed()) {
            return;
        }
        mAMapNavi.removeAMapNaviListener(this);
        mAMapNavi.stopNavi();
    }

    /**
     * 停止录音
     */
    protected void stopVoiceRecord(VoiceRecordStateView view) {
        // A null view still logs but records nothing.
        Logger.d(TAG, "订单停止录音!");
        if (view != null) {
            view.stopRecord();
        }
    }

    /**
     * 订单开始录音
     */
    protected void startVoiceRecord(String orderNo,VoiceRecordStateView view) {
        // The order number is logged and handed to the view. A null view skips recording.
        Logger.d(TAG, "订单开始录音：" + orderNo );
        if(view != null) {
            view.startRecord(orderNo);
        }
    }

    /**
     * The listener callbacks from here on are empty defaults for subclasses to override, except
     * the speed-limit update.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(int type, String text) {
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayID) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviinfo) {
    }

    /**
     * 已过时
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo,
                                         AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {
    }

    @Override
    public void hideCross() {
    }

    /**
     * 已过时
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo,
                             byte[] laneRecommendedInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {
    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {
    }

    /**
     * @param trafficFacilityInfo 可能为空
     */
    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] trafficFacilityInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(
            AimLessModeCongestionInfo aimLessModeCongestionInfo) {
    }

    @Override
    public void onPlayRing(int type) {
    }

    /**
     * 自车位置 底图模式改变回调
     */
    @Override
    public void onLockMap(boolean isLock) {
    }

    /**
     * 路线规划有变化时回调接口
     */
    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {
    }

    @Override
    public void onGpsSignalWeak(boolean isReGPS) {
    }

    /**
     * 返回按钮回调，点击返回按钮后会回调该接口。
     */
    @Override
    public boolean onNaviBackClick() {
        // Always returns false here. Subclasses that handle the back button override it.
        return false;
    }

    /**
     * 设置按钮回调，点击设置按钮后会回调该接口
     */
    @Override
    public void onNaviSetting() {
    }

    /**
     * 地图类型改变
     *
     * @param naviMode 底图样式 值：
     *                 0：白天样式
     *                 1：黑夜样式
     *                 2：自动白天/黑夜模式
     */
    @Override
    public void onNaviMapMode(int naviMode) {
    }

    @Override
    public void onMapTypeChanged(int type) {
    }

    @Override
    public void onNaviCancel() {
    }

    /**
     * 导航界面显示模式回调接口，导航界面出现全览、普通模式时会回调该接口，全览模式表示值为2，普通模式为3。
     */
    @Override
    public void onNaviViewShowMode(int naviMode) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    /**
     * 点击转向iconView回调
     */
    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void showModeCross(AMapModelCross aModelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int speedLimit) {
        // Forwards each speed-limit change to the shared SpeedPresent instance. It is the only
        // drive callback here that acts on navigation data.
        SpeedPresent.getInstance().setSpeedLimit(speedLimit);
    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }
}
