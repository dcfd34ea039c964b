/*
 * Lets a driver edit pickup (departure) and drop-off (reach) fence areas on an AMap map, each as a
 * circle or a polygon, and submit them for a group. Fences loaded from InterCityServer.getFence
 * become PolygonObject entries in the shared list. Each entry draws its own Circle or Polygon
 * overlay plus draggable handle Markers. The boolean status chooses which kind is being edited,
 * and so which entries react to touch and which are drawn highlighted. onTouch hit-tests each
 * touch against handles and fence interiors and records the target in the current*Position fields,
 * and onPixelClick then moves whatever was recorded. On confirm, the list is serialized to JSON
 * off the main thread, checked against the two center points, confirmed in a dialog and sent back
 * through requestData.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.driver.zdd.bean.DrawLatLng;
import cn.alrolix.driver.zdd.bean.Fence;
import cn.alrolix.driver.zdd.bean.FenceList;
import cn.alrolix.driver.zdd.bean.PolygonObject;
import cn.alrolix.driver.zdd.util.CommonUtil;
import cn.alrolix.driver.zdd.util.DrawMapUtil;
import cn.alrolix.driver.zdd.view.MapViewContainer;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.google.gson.Gson;
import com.ta.annotation.TAInject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 规划上下车点页面
 */
public class ResetFenceActivity extends BaseTranslucentActivity implements AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener, MapViewContainer.OnClickLatLngListener, AMap.OnMapTouchListener, RouteSearch.OnRouteSearchListener {
    /**
     * Receives the activity lifecycle calls in initMap, onResume, onPause, onDestroy and
     * onLowMemory; aMap is taken from it once.
     */
    private MapView mapView;
    private AMap aMap;
    private ImageView icon;
    @TAInject
    private RelativeLayout rl_guide;
    @TAInject
    private TextView tv_center;
    private TextView tv_address, tv_click, tv_range;
    @TAInject
    private RadioButton iv_circle;
    @TAInject
    private RadioButton iv_rect;
    @TAInject
    private RadioButton tv_more;
    @TAInject
    private TextView tv_reach;
    private ImageView iv_1;
    private ImageView iv_2;
    @TAInject
    private Button btn_start;
    @TAInject
    private Button btn_reach;
    /**
     * Holds every fence of both kinds in drawing order. The highlight and cycle fields store
     * indices into it, so any removal shifts the later entries; tags plus getPositionByTag are
     * used to find a selection again afterwards.
     */
    private List<PolygonObject> list = new ArrayList<>(0);
    /**
     * Latest camera target, kept current by the camera listeners. New circles and rectangles are
     * placed around it, so it must be set by a camera move before initCircle or initDefaultPoint
     * runs.
     */
    private LatLng initCenterLatLng = null;
    private TextView tv_bottom_tip;
    private TextView tv_map_tip;
    private LinearLayout ll_edit;
    @TAInject
    private Button btn_confirm;
    @TAInject
    private RadioButton iv_close;
    @TAInject
    private RadioButton tv_reset;
    private RelativeLayout rl_anim;
    /**
     * Index of the fence whose handle the current touch hit, or -1; onPixelClick only edits a
     * handle when this is set and no drag is active.
     */
    private int currentLayerPosition = -1;
    /**
     * Vertex index parsed from the touched polygon marker's title, or -100 when the hit was a
     * circle's edge handle.
     */
    private int currentClickMarkerPosition = -1;

    /**
     * True when onTouch found the touch inside a fence of the current kind rather than on a
     * handle; onPixelClick then translates the whole fence.
     */
    private boolean isDragArea = false;
    private LatLng dragStartLatLng = null;
    private int currentDragLayerPosition = -1;
    /**
     * Initial camera target passed to moveCamera in initMap before any fence data arrives.
     */
    public double latitude = 40.096875;//默认的坐标
    public double longitude = 116.523147;
    /**
     * true while departure fences are edited and false while reach fences are edited; nearly every
     * draw, hit test and colour choice branches on it.
     */
    private boolean status = true; //默认位上车点
    private InterCityServer mServer;
    private ProgressDialog progressDialog;
    /**
     * Index in list of the highlighted departure fence, or -1. A fence appended at list.size() is
     * highlighted by setting this before the append.
     */
    private int startHeightLightPosition = -1;
    /**
     * Same as startHeightLightPosition, for reach fences.
     */
    private int downHeightLightPosition = -1;
    private float startMapViewZoom = 14;
    private float downMapViewZoom = 14;
    /**
     * Tag of the highlighted departure fence saved before list indices shift, so the highlight can
     * be found again with getPositionByTag.
     */
    private long startSelectedFenceTag;
    private long reachSelectedFenceTag;

    /**
     * Cursor for the tv_reach zoom cycle over departure fences: -1 frames all of them, and n
     * frames the n-th entry of getList(true).
     */
    private int startCurrentPosition = -1;
    private int endCurrentPosition = -1;
    private ImageView iv_finger;
    private RouteSearch routeSearch;
    private PolylineOptions polylineOptions;
    /**
     * Points of the driving route between the two center points, rebuilt by onDriveRouteSearched
     * and also framed by showAllPointToMap.
     */
    private List<LatLng> routeLinePoints = new ArrayList<>();
    private LatLng startCenterLatLng;
    private LatLng downCenterLatLng;
    private Polyline polyline;
    private Marker startMarker;
    private Marker reachMarker;
    private String groupId;
    private MapViewContainer map_container;
    private RadioGroup rg_menu;
    private TextView tv_menu_2;
    private TextView tv_menu_1;
    private TextView tv_menu_3;
    /**
     * Touch tolerance in pixels (20dp) for hitting a handle, set in initView.
     */
    private int CIRCLE_DEFAULT;
    private PopupWindow popupWindow;
    /**
     * Measured once when the popup is created and used to place it above tv_more.
     */
    private int popupHeight = 0;
    private int popupWidth = 0;
    TipDialog dialog;
    /**
     * First server response, kept so reset, the popup menu and confirm can reread the saved fences
     * and the two center points.
     */
    private FenceList defaultFence;
    private volatile Toast centerToast;
    private TextView tvToastContent;
    private long lastShowTime;
    private boolean isFirstInitReachPoint = true;
    /**
     * Set when the user changes departure fences; with isReachUserOperateMapView it makes back and
     * title-back ask before leaving.
     */
    private boolean isDepartUserOperateMapView = false;
    private boolean isReachUserOperateMapView = false;
    private TipDialog changeMapDialog;
    private boolean canShowToast = true;

    /**
     * initMap must come before initView, because initView ends in requestData whose success
     * handler draws overlays on aMap.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reset_fence);
        initMap(savedInstanceState);
        setTitle("调整围栏范围", R.drawable.new_back, -1);
        initView();
        setAnim1();
        setAnim2();
    }

    private void initMap(Bundle savedInstanceState) {
        // The map view gets the saved state before getMap is called, as the AMap MapView lifecycle
        // requires.
        mapView.onCreate(savedInstanceState);
        // getMap is only called while aMap is unset, so a second call reuses the same map
        // instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setMapStyle();
        aMap.getUiSettings().setLogoPosition(2);//设置地图logo显示位置
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏原生定位按钮
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);//设置为正常地图模式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.icon_curent_position));// 设置自定义定位蓝点图标
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setLogoBottomMargin(-50);//根据屏幕规则，重新设置logo距离底部距离，负值代表上移
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，是否展示定位蓝点并不等于开启定位。开启/关闭定位请使用setMyLocationEnable()
        aMap.setLoadOfflineData(true);//使用离线地图
        // The camera listener is registered before the camera moves below, so those moves can set
        // initCenterLatLng.
        aMap.setOnCameraChangeListener(this);
        LatLng myLatLng = new LatLng(latitude, longitude);
        // moveCamera jumps straight to the default point at zoom 18; the following animateCamera
        // targets the same place and zoom.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 18));
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 18));
        // Single taps and drags reported by the container arrive in onPixelClick, while raw events
        // come through onTouch.
        map_container.setOnClickLatLngListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMarkerClickListener(this);

    }

    @Override
    protected void titleLeftonClick(TextView v) {
        if (isDepartUserOperateMapView || isReachUserOperateMapView) {
            changeMapDialog();
        } else {
            super.titleLeftonClick(v);
        }
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.tv_center://回到中心点
                showAllPointToMap();
                break;
            case R.id.iv_close:// 关闭当前正在绘制的图形
                // Deletes the highlighted departure fence. The reach highlight is saved as a tag
                // first because removeArea shifts the indices after the removed entry. Example:
                // list [A(dep), B(dep), C(reach)] with downHeightLightPosition 2; removing B moves
                // C to index 1, and getPositionByTag brings the highlight back to 1.
                if (status) {
                    if (downHeightLightPosition != -1 && downHeightLightPosition < list.size()) {
                        reachSelectedFenceTag = list.get(downHeightLightPosition).getTag();
                    } else {
                        reachSelectedFenceTag = 0;
                    }
                    if (startHeightLightPosition != -1) {
                        removeArea(startHeightLightPosition);
                    }
                    // A new highlight is chosen only when exactly one departure fence is left;
                    // with zero or several, none is highlighted.
                    int position = getLastPositionInList(status);
                    if (position != -1) {
                        startHeightLightPosition = position;
                        changeSelectedLayer(status);
                        LatLngBounds latLngBound = getLatLngBounds(status);
                        int cameraPadding = DensityUtil.dp2px(20);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBound,
                                cameraPadding, cameraPadding, cameraPadding, cameraPadding), 1000, null);
                    } else {
                        startHeightLightPosition = -1;
                    }
                    // With a tag of 0 this only matches a fence whose tag is 0; otherwise it
                    // yields -1.
                    downHeightLightPosition = getPositionByTag(reachSelectedFenceTag);
                    // Restarts the tv_reach zoom cycle, since the old cursor may point past the
                    // shrunken list.
                    startCurrentPosition = -1;
                } else {
                    if (startHeightLightPosition != -1 && startHeightLightPosition < list.size()) {
                        startSelectedFenceTag = list.get(startHeightLightPosition).getTag();
                    } else {
                        startSelectedFenceTag = 0;
                    }
                    if (downHeightLightPosition != -1) {
                        removeArea(downHeightLightPosition);
                    }
                    int position = getLastPositionInList(status);
                    if (position != -1) {
                        downHeightLightPosition = position;
                        changeSelectedLayer(status);
                        LatLngBounds latLngBound = getLatLngBounds(status);
                        int cameraPadding = DensityUtil.dp2px(20);
                        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBound,
                                cameraPadding, cameraPadding, cameraPadding, cameraPadding), 1000, null);
                    } else {
                        downHeightLightPosition = -1;
                    }
                    // On this path the departure highlight is only restored when a non-zero tag
                    // was saved.
                    if (startSelectedFenceTag != 0) {
                        startHeightLightPosition = getPositionByTag(startSelectedFenceTag);
                    }
                    endCurrentPosition = -1;
                }
                break;
            case R.id.btn_start:// 上车点
                // Acts only on a real switch. It redraws every fence so handles of the other kind
                // become invisible, updates texts and icon, frames the departure fences and shows
                // the saved departure address.
                if (!status) {
                    status = true;
                    drawGraphByStatus(status);
                    showTextByStatus();
                    icon.setImageResource(status ? R.drawable.dot_6_green : R.drawable.dot_6_orange);
                    moveMapViewCenter(status);
                    if (defaultFence != null) {
                        tv_address.setText(defaultFence.getDepartaddress());
                    }
                }
                break;
            case R.id.btn_reach:// 下车点
                if (status) {
                    status = false;
                    drawGraphByStatus(status);
                    moveMapViewCenter(status);
                    icon.setImageResource(status ? R.drawable.dot_6_green : R.drawable.dot_6_orange);
                    showTextByStatus();
                    if (defaultFence != null) {
                        tv_address.setText(defaultFence.getReachaddress());
                    }
                }
                break;
            case R.id.iv_circle:// 圆形按钮
                // The highlight is set to list.size() before initCircleArea appends, so the new
                // circle lands at that index already selected; the zoom cycle restarts and the
                // exit warning is armed.
                if (status) {
                    startHeightLightPosition = list.size();
                    startCurrentPosition = -1;
                    isDepartUserOperateMapView = true;
                } else {
                    downHeightLightPosition = list.size();
                    endCurrentPosition = -1;
                    isReachUserOperateMapView = true;
                }
                // initCircleArea appends and draws the new circle; changeSelectedLayer then
                // redraws all fences so the previous highlight loses its stroke.
                initCircleArea();
                changeSelectedLayer(status);
                break;
            case R.id.iv_rect: // 矩形按钮
                // Same index trick as the circle button: the rectangle appended by initArea takes
                // index list.size() and is drawn as selected.
                if (status) {
                    startHeightLightPosition = list.size();
                    startCurrentPosition = -1;
                    isDepartUserOperateMapView = true;
                } else {
                    downHeightLightPosition = list.size();
                    endCurrentPosition = -1;
                    isReachUserOperateMapView = true;
                }
                initArea();
                changeSelectedLayer(status);
                break;
            case R.id.btn_confirm:// 提交数据
                // Submission needs the loaded fence data and the center point of the kind being
                // edited; CreateData then builds and checks the payload away from the main thread.
                LatLng latLng = defaultFence == null ? null
                        : (status ? defaultFence.getDepartlnglat() : defaultFence.getReachlnglat());
                if (defaultFence == null || latLng == null) {
                    showToast(this, status ? "上车点经纬度不能为空!" : "下车点经纬度不能为空！");
                } else {
                    new CreateData().execute();
                }
                break;
            case R.id.tv_reset:// 重置按钮
                // Drops every fence of the current kind and redraws the server's saved ones
                // (defaultval "0"), so the kind counts as unedited again.
                clearAreaByStatus(status);
                if (status) {
                    isDepartUserOperateMapView = false;
                } else {
                    isReachUserOperateMapView = false;
                }
                if (defaultFence != null) {
                    dealWithResult(status, defaultFence, "0", false);
                }
                break;
            case R.id.tv_more:// 更多按钮
                // Builds the popup on first use and shows it above the more button.
                initPopupWindow();
                break;
            case R.id.tv_reach:
                // Cycles the camera through fences of the current kind. With three departure
                // fences, successive taps frame all of them (cursor -1), then entries 0, 1 and 2;
                // the cursor then reaches 3, is reset to -1, and the cycle starts again.
                List<PolygonObject> polygonList = getList(status);
                if (polygonList != null) {
                    if (status) {
                        if (startCurrentPosition >= polygonList.size()) {
                            startCurrentPosition = -1;
                        }
                    } else {
                        if (endCurrentPosition >= polygonList.size()) {
                            endCurrentPosition = -1;
                        }
                    }
                    // The cursor indexes the filtered list from getList, not the field list.
                    LatLngBounds latLngBound = getLatLngBounds(polygonList, status, status ? startCurrentPosition : endCurrentPosition);
                    int cameraPadding = DensityUtil.dp2px(20);
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBound,
                            cameraPadding, cameraPadding, cameraPadding, cameraPadding), 1000, null);
                    if (status) {
                        startCurrentPosition = startCurrentPosition + 1;
                    } else {
                        endCurrentPosition = endCurrentPosition + 1;
                    }
                }
                break;
            case R.id.rl_guide:
                // Saves that the guide was dismissed, so initView hides it on later visits.
                MyApplication.getSharedPreferences().edit().putBoolean("show_guide", false).commit();
                rl_guide.setVisibility(View.GONE);
                break;
        }
    }

    private void initView() {
        // The guide shows until rl_guide is tapped, which stores false under the same key.
        boolean isShowGuide = MyApplication.getSharedPreferences().getBoolean("show_guide", true);
        rl_guide.setVisibility(isShowGuide ? View.VISIBLE : View.GONE);
        groupId = getIntent().getStringExtra("groupId");
        CIRCLE_DEFAULT = DensityUtil.dp2px(20);
        // Posting to the view queue delays this until layout has measured the panels. The
        // animation block is offset vertically by the edit panel, the start button and 43dp, minus
        // half of tv_reach, and the finger hint is placed just below it.
        iv_2.post(new Runnable() {
            @Override
            public void run() {
                int height = ll_edit.getHeight() + btn_start.getHeight() + DensityUtil.dp2px(43) - tv_reach.getHeight() / 2;
                int width = DensityUtil.dp2px(8);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_anim.getLayoutParams();
                params.setMargins(0, height, -width, 0);
                rl_anim.setLayoutParams(params);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) iv_finger.getLayoutParams();
                params2.setMargins(0, height + iv_finger.getHeight() / 2 + tv_reach.getHeight() / 2 - DensityUtil.dp2px(5), DensityUtil.dp2px(7), 0);
                iv_finger.setLayoutParams(params2);
            }
        });
        if (isShowGuide) {
            // The two guide texts appear half a second after the guide layer.
            rl_guide.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tv_click.setVisibility(View.VISIBLE);
                    tv_range.setVisibility(View.VISIBLE);
                }
            }, 500);
        }
        icon.setImageResource(status ? R.drawable.dot_6_green : R.drawable.dot_6_orange);
        // RouteSearch's constructor declares AMapException; the error is only printed.
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(this);
        // A null defaultVal makes handleSuccessMessage treat the response as the first load.
        requestData(groupId, null, null);
    }

    /**
     * 地图移动中
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Keeps the target current during a move, so a shape added mid-gesture is centered on the
        // visible map.
        initCenterLatLng = cameraPosition.target;
    }

    /**
     * 移动结束
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        initCenterLatLng = cameraPosition.target;
    }

    /**
     * 手势操作时判断下方是否有围栏，如果有则围栏会占用全部手势
     *
     * @param event
     */
    @Override
    public synchronized void onTouch(MotionEvent event) {
        // Every listed action resets interception, and only a later single-pointer hit turns it
        // back on, so a two-finger gesture is never captured by a fence.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                map_container.setDisableIntercept(false);
                canShowToast = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                map_container.setDisableIntercept(false);
                canShowToast = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                map_container.setDisableIntercept(false);
                canShowToast = true;
                break;
        }

        long currentMS = System.currentTimeMillis();
        Point point = new Point((int) event.getX(), (int) event.getY());
        LatLng centerPoint = aMap.getProjection().fromScreenLocation(point);
        // If nothing is hit these stay cleared, and onPixelClick then changes no fence for this
        // event.
        currentLayerPosition = -1;
        currentClickMarkerPosition = -1;
        currentDragLayerPosition = -1;
        isDragArea = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus() == status) {
                if (list.get(i).isCircle()) {
                    // A circle is resized only from its edge handle at getRightLatLng; hitting it
                    // sets currentClickMarkerPosition to -100 so onPixelClick takes the radius
                    // branch.
                    if (DrawMapUtil.getScreenDistance(aMap, list.get(i).getRightLatLng(), centerPoint) < CIRCLE_DEFAULT) {
                        if (event.getPointerCount() == 1) {
                            map_container.setDisableIntercept(true);
                        }
                        if (status) {
                            startHeightLightPosition = i;
                        } else {
                            downHeightLightPosition = i;
                        }
                        if (i != currentLayerPosition) {
                            changeSelectedLayer(status);
                        }
                        currentLayerPosition = i;
                        currentClickMarkerPosition = -100;
                        return;
                    }
                } else {
                    // 点击事件
                    List<Marker> markers = list.get(i).getCircleList();
                    // Polygon markers are tested in list order, and the first within 20dp of the
                    // touch is taken.
                    for (Marker marker : markers) {
                        if (DrawMapUtil.getScreenDistance(aMap, marker.getPosition(), centerPoint) < CIRCLE_DEFAULT) {
                            if (event.getPointerCount() == 1) {
                                map_container.setDisableIntercept(true);
                            }
                            if (status) {
                                startHeightLightPosition = i;
                            } else {
                                downHeightLightPosition = i;
                            }
                            if (i != currentLayerPosition) {
                                changeSelectedLayer(status);
                            }
                            currentLayerPosition = i;
                            // Vertex markers carry their index as title (see drawBigCircle), and
                            // that index picks the point onPixelClick moves.
                            currentClickMarkerPosition = Integer.parseInt(marker.getTitle());
                            return;
                        }
                    }
                }
            } else {
                // 如果点击到其他节点或拖动到其他区域则弹出提示
                if ((MotionEvent.ACTION_DOWN == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (list.get(i).isCircle()) {
                        Circle circle = list.get(i).getCircle();
                        if (circle != null && circle.contains(centerPoint)) {
                            showToast(this, "请切换到" + (status ? "下" : "上") + "车点调整范围");
                            return;
                        }
                    } else {
                        Polygon polygon = list.get(i).getPolygon();
                        if (polygon != null && polygon.contains(centerPoint)) {
                            showToast(this, "请切换到" + (status ? "下" : "上") + "车点调整范围");
                            return;
                        }
                    }
                }
            }
        }
        // Second pass, reached only when no handle was hit: a press inside a current-kind circle
        // or polygon starts a whole-fence drag from centerPoint.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus() == status) {
                if (list.get(i).isCircle()) {
                    Circle circle = list.get(i).getCircle();
                    if (circle != null && circle.contains(centerPoint)) { // 如果是圆形的拖动状态
                        if (event.getPointerCount() == 1) {
                            map_container.setDisableIntercept(true);
                        }
                        isDragArea = true;
                        if (status) {
                            startHeightLightPosition = i;
                        } else {
                            downHeightLightPosition = i;
                        }
                        if (i != currentDragLayerPosition) {
                            changeSelectedLayer(status);
                        }
                        currentDragLayerPosition = i;
                        dragStartLatLng = centerPoint;
                        return;
                    }
                } else {
                    Polygon polygon = list.get(i).getPolygon();
                    if (polygon != null && polygon.contains(centerPoint)) {
                        if (event.getPointerCount() == 1) {
                            map_container.setDisableIntercept(true);
                        }
                        isDragArea = true;
                        if (status) {
                            startHeightLightPosition = i;
                        } else {
                            downHeightLightPosition = i;
                        }
                        if (i != currentDragLayerPosition) {
                            changeSelectedLayer(status);
                        }
                        currentDragLayerPosition = i;
                        dragStartLatLng = centerPoint;
                        return;
                    }
                }
            }
        }
    }

    /**
     * 地图单击监听
     *
     * @param lastP
     * @param startPi
     * @param endPi
     */
    @Override
    public synchronized void onPixelClick(LatLng lastP, Point startPi, Point endPi) {
        if (currentLayerPosition != -1 && !isDragArea) {
            // 移动选中气泡
            if (status) {
                isDepartUserOperateMapView = true;
            } else {
                isReachUserOperateMapView = true;
            }
            // Vertex edit: the DrawLatLng and the marker are updated together. drawPolygon builds
            // the shape from getPoints, while createSubmitData reads marker positions, so the two
            // must stay equal.
            if (currentClickMarkerPosition != -100) {
                list.get(currentLayerPosition).getPoints().get(currentClickMarkerPosition).setLatLng(lastP);
                list.get(currentLayerPosition).getCircleList().get(currentClickMarkerPosition).setPosition(lastP);
                drawPolygon(status, currentLayerPosition);
                int selectedPosition = status ? startHeightLightPosition : downHeightLightPosition;
                if (selectedPosition != currentLayerPosition) {
                    changeMarkerColor(currentLayerPosition);
                }
            } else {
                list.get(currentLayerPosition).setRightLatLng(lastP);
                double radius = AMapUtils.calculateLineDistance(list.get(currentLayerPosition).getInitCenterLatLng(), lastP);
                list.get(currentLayerPosition).setRadius(radius);
                list.get(currentLayerPosition).getCircleList().get(0).setPosition(lastP);
                int selectedPosition = status ? startHeightLightPosition : downHeightLightPosition;
                if (selectedPosition != currentLayerPosition) {
                    changeMarkerColor(currentLayerPosition);
                }
                drawCircle(status, currentLayerPosition);
            }
        }
        // 拖动围栏逻辑处理
        if (isDragArea) {
            if (status) {
                isDepartUserOperateMapView = true;
            } else {
                isReachUserOperateMapView = true;
            }
            // 本次手势的移动距离
            int disPointX = endPi.x - startPi.x;
            int disPointY = endPi.y - startPi.y;
            // 移动围栏
            if (currentDragLayerPosition != -1) {
                PolygonObject polygonObject = list.get(currentDragLayerPosition);
                if (polygonObject.isCircle()) {
                    // 获取中心角点经纬度
                    LatLng initCenterLatLng = polygonObject.getInitCenterLatLng();
                    Point centerPoint = aMap.getProjection().toScreenLocation(initCenterLatLng);
                    // 获取边界经纬度
                    LatLng rightLatLng = polygonObject.getRightLatLng();
                    Point rightPoint = aMap.getProjection().toScreenLocation(rightLatLng);
                    // 改变坐标
                    centerPoint.x = centerPoint.x + disPointX;
                    centerPoint.y = centerPoint.y + disPointY;

                    rightPoint.x = rightPoint.x + disPointX;
                    rightPoint.y = rightPoint.y + disPointY;
                    // 改变后的经纬度
                    LatLng changeCenterLatLng =  aMap.getProjection().fromScreenLocation(centerPoint);
                    LatLng changeRightLatLng = aMap.getProjection().fromScreenLocation(rightPoint);
                    polygonObject.setRightLatLng(changeRightLatLng);
                    polygonObject.getCircleList().get(0).setPosition(changeRightLatLng);

                    polygonObject.setInitCenterLatLng(changeCenterLatLng);
                    polygonObject.setRadius(AMapUtils.calculateLineDistance(changeCenterLatLng, changeRightLatLng));

                    polygonObject.getCircleList().get(0).setPosition(changeRightLatLng);

                    list.set(currentDragLayerPosition, polygonObject);
                    drawCircle(status, currentDragLayerPosition);
                    int selectedPosition = status ? startHeightLightPosition : downHeightLightPosition;
                    if (selectedPosition != currentDragLayerPosition) {
                        changeMarkerColor(currentLayerPosition);
                    }
                } else {
                    List<Marker> markers = list.get(currentDragLayerPosition).getCircleList();
                    List<DrawLatLng> markerList = list.get(currentDragLayerPosition).getPoints();
                    // Each vertex marker is shifted on screen and projected back, and the matching
                    // DrawLatLng gets the same value so drawing and submission agree.
                    for (int j = 0; j < markers.size(); j++) {
                        LatLng latLng = markers.get(j).getPosition();
                        Point point = aMap.getProjection().toScreenLocation(latLng);
                        point.x = point.x + disPointX;
                        point.y = point.y + disPointY;
                        LatLng changeLatLng = aMap.getProjection().fromScreenLocation(point);
                        markers.get(j).setPosition(changeLatLng);
                        // 到时数据会回传list,所以也要刷新这个list
                        markerList.get(j).setLatLng(changeLatLng);
                    }
                    drawPolygon(status, currentDragLayerPosition);
                    int selectedPosition = status ? startHeightLightPosition : downHeightLightPosition;
                    if (selectedPosition != currentDragLayerPosition) {
                        changeMarkerColor(currentLayerPosition);
                    }
                }
                // Remembers where this step ended.
                dragStartLatLng = lastP;
            }
        }
    }

    /**
     * 点击后改变Marker颜色
     *
     * @param currentLayerPosition
     */
    private synchronized void changeMarkerColor(int currentLayerPosition) {
        // Stops on an index past the end, such as a position left over after a fence was removed.
        if (currentLayerPosition >= list.size()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus() == status) {
                if (i == currentLayerPosition) {
                    ArrayList<Marker> markers = list.get(i).getCircleList();
                    for (int j = 0; j < markers.size(); j++) {
                        markers.get(j).setIcon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(status ? R.layout.map_draw_marker_up_selected : R.layout.map_draw_marker_down_selected, null)));
                    }
                } else {
                    ArrayList<Marker> markers = list.get(currentLayerPosition).getCircleList();
                    for (int j = 0; j < markers.size(); j++) {
                        markers.get(j).setIcon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(status ? R.layout.map_draw_marker_up : R.layout.map_draw_marker_down, null)));
                    }
                }
            }
        }
    }

    /**
     * 根据默认坐标进行绘制
     */
    private void initDefaultPoint() {
        // Builds a 200×200-pixel square around initCenterLatLng as eight points, clockwise from
        // top-left: each corner (flag true) followed by the midpoint of the next edge (flag
        // false). Marker titles 0..7 match the point indices. Example: with center pixel
        // (500,800), the corners are (400,700), (600,700), (600,900) and (400,900), and the
        // midpoints are (500,700), (600,800), (500,900) and (400,800).
        List<DrawLatLng> points = new ArrayList<>();
        ArrayList<Marker> markers = new ArrayList<>();
        float scaleTemp = 2000;
        int size = Math.round(scaleTemp / aMap.getScalePerPixel());
        // 根据默认中心点进行绘制
        Point curl = aMap.getProjection().toScreenLocation(initCenterLatLng);
        Point leftTopLatLng = new Point(curl.x - 100, curl.y - 100);
        LatLng leftTop = aMap.getProjection().fromScreenLocation(leftTopLatLng);
        points.add(new DrawLatLng(leftTop, true));
        markers.add(drawBigCircle(status, leftTop, markers.size(), true));
        Point topMiddleLatLng = new Point(curl.x + 100, curl.y - 100);
        LatLng topMiddle = aMap.getProjection().fromScreenLocation(topMiddleLatLng);
        // Each midpoint lies between the last corner added and the next corner, which keeps points
        // in polygon order.
        LatLng center = getCenterLatLng(points.get(points.size() - 1).getLatLng(), topMiddle);
        markers.add(drawBigCircle(status, center, markers.size(), true));
        markers.add(drawBigCircle(status, topMiddle, markers.size(), true));
        points.add(new DrawLatLng(center, false));
        points.add(new DrawLatLng(topMiddle, true));
        Point rightLatLng = new Point(curl.x + 100, curl.y + 100);
        LatLng rightTop = aMap.getProjection().fromScreenLocation(rightLatLng);
        center = getCenterLatLng(points.get(points.size() - 1).getLatLng(), rightTop);
        markers.add(drawBigCircle(status, center, markers.size(), true));
        markers.add(drawBigCircle(status, rightTop, markers.size(), true));
        points.add(new DrawLatLng(center, false));
        points.add(new DrawLatLng(rightTop, true));
        Point bottomMiddleLatLng = new Point(curl.x - 100, curl.y + 100);
        LatLng bottomMiddle = aMap.getProjection().fromScreenLocation(bottomMiddleLatLng);
        center = getCenterLatLng(points.get(points.size() - 1).getLatLng(), bottomMiddle);
        markers.add(drawBigCircle(status, center, markers.size(), true));
        markers.add(drawBigCircle(status, bottomMiddle, markers.size(), true));
        points.add(new DrawLatLng(center, false));
        points.add(new DrawLatLng(bottomMiddle, true));
        // The last midpoint closes the ring between the bottom-left corner and the first point.
        center = getCenterLatLng(points.get(points.size() - 1).getLatLng(), points.get(0).getLatLng());
        markers.add(drawBigCircle(status, center, markers.size(), true));
        points.add(new DrawLatLng(center, false));
        // Writes into the last list entry, so initArea must append the new PolygonObject before
        // calling this.
        list.get(list.size() - 1).setCircleList(markers);//将Marker的集合初始进List集合
        list.get(list.size() - 1).setPoints(points);
    }

    /**
     * 获取中点坐标
     */
    private LatLng getCenterLatLng(LatLng leftLatLng, LatLng rightLatLng) {
        // The midpoint is taken in screen pixels using CommonUtil.avg on the two x and the two y
        // coordinates, then projected back to LatLng, so it is the visual midpoint at the current
        // zoom.
        Point middleTop1 = aMap.getProjection().toScreenLocation(leftLatLng);
        Point middleTop2 = aMap.getProjection().toScreenLocation(rightLatLng);
        Point centerLatLng = new Point(CommonUtil.avg(middleTop1.x, middleTop2.x), CommonUtil.avg(middleTop1.y, middleTop2.y));
        return aMap.getProjection().fromScreenLocation(centerLatLng);
    }

    /**
     * 绘制大圆点
     *
     * @param latLng
     * @param i
     * @param status
     * @return
     */
    private Marker drawBigCircle(boolean isDeparture, LatLng latLng, int i, boolean status) {
        // The marker is anchored at its center and has no info window. Its title stores i, which
        // onTouch parses back as the vertex index, and i also picks the selected or plain layout
        // in getMarkerResIdByStatus.
        int markerResID = getMarkerResIdByStatus(isDeparture, status, i);
        Marker m1 = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f).title(String.valueOf(i))
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null))));
        m1.setDraggable(true);
        m1.setInfoWindowEnable(false);
        return m1;
    }

    /**
     * 绘制大圆点
     *
     * @param latLng
     * @param i
     * @param status
     * @return
     */
    private Marker drawBigCircle(boolean isDeparture, LatLng latLng, int i, int title, boolean status) {
        // Same as the other overload, except that the title carries a separate vertex index while
        // i is only used to choose the layout.
        int markerResID = getMarkerResIdByStatus(isDeparture, status, i);
        Marker m1 = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f).title(String.valueOf(title))
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null))));
        m1.setDraggable(true);
        m1.setInfoWindowEnable(false);
        return m1;
    }

    private synchronized void drawPolygon(boolean isDeparture, int currentLayerPosition) {
        // The overlay is rebuilt rather than updated: the old Polygon and any Polyline are
        // removed, and a new Polygon is added from the current points.
        if (currentLayerPosition >= list.size()) {
            return;
        }
        Polyline vectorLine = list.get(currentLayerPosition).getPolyline();
        Polygon polygon = list.get(currentLayerPosition).getPolygon();
        if (vectorLine != null) vectorLine.remove();
        if (polygon != null) polygon.remove();
        List<DrawLatLng> points = list.get(currentLayerPosition).getPoints();
        PolygonOptions polygonOptions = new PolygonOptions();
        for (int i = 0; i < points.size(); i++) {
            polygonOptions.add(points.get(i).getLatLng());
        }
        int selectedPosition = isDeparture ? startHeightLightPosition : downHeightLightPosition;
        // Only the highlighted fence of the kind being edited gets a 2-pixel stroke; all others
        // are drawn with none.
        polygonOptions.strokeWidth(currentLayerPosition == selectedPosition ? 2 : 0);
        int[] colorRes = getFenceColorResIdByStatus(isDeparture, list.get(currentLayerPosition).isStatus(), currentLayerPosition);
        polygonOptions.strokeColor(getResources().getColor(colorRes[0]));
        polygonOptions.fillColor(getResources().getColor(colorRes[1]));
        // zIndex 100 places polygons above overlays added with a lower zIndex.
        Polygon p1 = aMap.addPolygon(polygonOptions.zIndex((float) 100));
        list.get(currentLayerPosition).setPolygon(p1);
    }

    /**
     * 初始化圆形区域
     */
    private void initCircleArea() {
        // Appends a circle of the current kind, gives it a center and radius from the camera
        // target, then draws the circle and its single edge handle.
        list.add(new PolygonObject(true, status));
        initCircle();
        drawCircle(status, list.size() - 1);
        drawMarker(status, list.size() - 1);
    }

    /**
     * 初始化圆的中心点与半径
     */
    private void initCircle() {
        // The default radius is the ground length of 150 screen pixels to the right of the center,
        // so it depends on the zoom: at 0.5 m per pixel it is about 75 m.
        Point point = aMap.getProjection().toScreenLocation(initCenterLatLng);
        Point rightPoint = new Point(point.x + 150, point.y);
        LatLng rightLatLng = aMap.getProjection().fromScreenLocation(rightPoint);
        double radius = AMapUtils.calculateLineDistance(initCenterLatLng, rightLatLng);
        list.get(list.size() - 1).setInitCenterLatLng(initCenterLatLng);
        list.get(list.size() - 1).setRadius(radius);
        list.get(list.size() - 1).setRightLatLng(rightLatLng);
    }

    /**
     * 获取围栏颜色Res
     *
     * @param isDeparture
     * @param isStart
     * @param selectedPosition
     * @return
     */
    private int[] getFenceColorResIdByStatus(boolean isDeparture, boolean isStart, int selectedPosition) {
        // Returns {stroke, fill} colour ids. While departures are edited, departure fences get the
        // up colours (selected variant when selectedPosition equals startHeightLightPosition) and
        // reach fences keep the plain down colours. While reach fences are edited, departure
        // fences get plain up colours and reach fences the down colours, selected when equal to
        // downHeightLightPosition. Example: departures edited, fence 2 is a departure fence and
        // startHeightLightPosition is 2, giving {up_marker_selected, up_area_selected}.
        int[] id = new int[2];
        // marker边框颜色
        int markerStrokeColor = R.color.down_marker;
        // marker填充颜色
        int markerFillColor = R.color.down_area;
        if (isDeparture) {
            if (isStart) {
                markerStrokeColor = selectedPosition == startHeightLightPosition ? R.color.up_marker_selected : R.color.up_marker;
            }
            id[0] = markerStrokeColor;
            if (isStart) {
                markerFillColor = selectedPosition == startHeightLightPosition ? R.color.up_area_selected : R.color.up_area;
            }
            id[1] = markerFillColor;
        } else {
            if (isStart) {
                markerStrokeColor = R.color.up_marker;
            } else {
                markerStrokeColor = selectedPosition == downHeightLightPosition ? R.color.down_marker_selected : R.color.down_marker;
            }
            id[0] = markerStrokeColor;
            if (isStart) {
                markerFillColor = R.color.up_area;
            } else {
                markerFillColor = selectedPosition == downHeightLightPosition ? R.color.down_area_selected : R.color.down_area;
            }
            id[1] = markerFillColor;
        }
        return id;
    }

    /**
     * 绘制圆形区域
     */
    private void drawCircle(boolean isDeparture, int currentLayerPosition) {
        // Out-of-range indices and polygon entries are skipped; for a circle the old overlay is
        // removed and a new one added, styled as in drawPolygon.
        if (currentLayerPosition >= list.size()) {
            return;
        }
        PolygonObject polygonObject = list.get(currentLayerPosition);
        if (polygonObject.isCircle()) {
            Circle circle = list.get(currentLayerPosition).getCircle();
            if (circle != null) circle.remove();
            CircleOptions circleOptions = new CircleOptions();
            int[] colorRes = getFenceColorResIdByStatus(isDeparture, polygonObject.isStatus(), currentLayerPosition);
            // 圆边框颜色
            circleOptions.strokeColor(getResources().getColor(colorRes[0]));
            // 圆填充颜色
            circleOptions.fillColor(getResources().getColor(colorRes[1]));
            circleOptions.center(list.get(currentLayerPosition).getInitCenterLatLng());
            circleOptions.radius(list.get(currentLayerPosition).getRadius());
            int selectedPosition = isDeparture ? startHeightLightPosition : downHeightLightPosition;
            circleOptions.strokeWidth(currentLayerPosition == selectedPosition ? 2 : 0);
            Circle c1 = aMap.addCircle(circleOptions);
            list.get(currentLayerPosition).setCircle(c1);
        }
    }

    /**
     * 获取锚点
     *
     * @param isDeparture
     * @param status
     * @param currentPosition
     * @return
     */
    private int getMarkerResIdByStatus(boolean isDeparture, boolean status, int currentPosition) {
        // Handles of fences not of the kind being edited get the invisible layout, which hides the
        // other kind's handles. This is why switching kind in drawGraphByStatus rebuilds every
        // marker. Example: editing reach fences (isDeparture false) with a departure fence (status
        // true) gives map_draw_marker_invisible.
        return isDeparture ? (status ? (startHeightLightPosition == currentPosition ? R.layout.map_draw_marker_up_selected : R.layout.map_draw_marker_up) : R.layout.map_draw_marker_invisible)
                :
                status ? R.layout.map_draw_marker_invisible : (currentPosition == downHeightLightPosition ? R.layout.map_draw_marker_down_selected : R.layout.map_draw_marker_down);
    }


    /**
     * 根据list动态绘制圆点
     */
    private synchronized void drawMarker(boolean isDeparture, int i) {
        // Rebuilds a circle's single edge handle. The local status shadows the field and holds the
        // fence's own kind; earlier markers are removed first so that none are left behind on the
        // map.
        if (i >= list.size()) {
            return;
        }
        boolean status = list.get(i).isStatus();
        ArrayList<Marker> markers = list.get(i).getCircleList();
        if (markers != null && markers.size() > 0) {
            removeMarker(markers);// 清除所有图标
        }
        ArrayList<Marker> marker = new ArrayList<>(0);
        int markerResID = getMarkerResIdByStatus(isDeparture, status, i);
        Marker m1 = aMap.addMarker(new MarkerOptions().position(list.get(i).getRightLatLng())
                .anchor(0.5f, 0.5f).title("Circle")
                .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null))));
        m1.setDraggable(true);
        m1.setInfoWindowEnable(false);
        marker.add(m1);
        list.get(i).setCircleList(marker);//将Marker的集合初始进List集合
    }

    /**
     * 绘制圆圈数据
     *
     * @param i
     */
    private synchronized void drawCircleMarkerOrReplace(int i) {
        // Restyles a circle's existing edge handle, or creates one titled "Circle" when none
        // exists, using the kind being edited to choose visibility.
        if (i >= list.size()) {
            return;
        }
        ArrayList<Marker> markers = list.get(i).getCircleList();
        boolean status = list.get(i).isStatus();
        int markerResID = getMarkerResIdByStatus(this.status, status, i);
        if (markers != null && markers.get(0) != null) {
            markers.get(0).setIcon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null)));
        } else {
            ArrayList<Marker> marker = new ArrayList<>(0);
            Marker m1 = aMap.addMarker(new MarkerOptions().position(list.get(i).getRightLatLng())
                    .anchor(0.5f, 0.5f).title("Circle")
                    .icon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null))));
            m1.setDraggable(true);
            m1.setInfoWindowEnable(false);
            marker.add(m1);
            list.get(i).setCircleList(marker);//将Marker的集合初始进List集合
        }
    }

    /**
     * 绘制或更新Marker
     *
     * @param i
     */
    private synchronized void drawMarkerOrReplace(int i) {
        // Gives every vertex marker of the fence the same layout, chosen from the fence index and
        // the kind being edited.
        if (i >= list.size()) {
            return;
        }
        ArrayList<Marker> markers = list.get(i).getCircleList();
        boolean status = list.get(i).isStatus();
        int markerResID = getMarkerResIdByStatus(this.status, status, i);
        if (markers != null && markers.size() > 0) {
            for (int j = 0; j < markers.size(); j++) {
                markers.get(j).setIcon(BitmapDescriptorFactory.fromView(getLayoutInflater().inflate(markerResID, null)));
            }
        } else {
            List<Marker> marks = list.get(i).getCircleList();
            ArrayList<Marker> arrayList = new ArrayList<>(marks.size());
            for (int j = 0; j < marks.size(); j++) {
                LatLng latLng = list.get(i).getCircleList().get(j).getPosition();
                int position = Integer.parseInt(list.get(i).getCircleList().get(j).getTitle());
                arrayList.add(drawBigCircle(this.status, latLng, i, position, this.status ? i == startHeightLightPosition : i == downHeightLightPosition));
            }
            list.get(i).setCircleList(markers);//将Marker的集合初始进List集合
        }
    }

    /**
     * 初始化矩形区域
     */
    private void initArea() {
        // Appends a polygon of the current kind; initDefaultPoint fills it with the eight-point
        // square, which is then drawn.
        list.add(new PolygonObject(false, status));
        initDefaultPoint();
        drawPolygon(status, list.size() - 1);
    }

    /**
     * 根据类型清空地图中的区域
     *
     * @param isDeparture
     */
    private synchronized void clearAreaByStatus(boolean isDeparture) {
        // Removes every fence of the given kind together with its overlay and markers.
        // Iterator.remove lets entries be dropped during the loop without a
        // ConcurrentModificationException. A circle entry is only removed when its Circle overlay
        // is non-null.
        Iterator<PolygonObject> polygonList = list.iterator();
        while (polygonList.hasNext()) {
            PolygonObject object = polygonList.next();
            if (object.isStatus() == isDeparture) {
                if (object.isCircle()) {
                    Circle circle = object.getCircle();
                    if (circle != null) {
                        circle.remove();
                        for (int i = 0; i < object.getCircleList().size(); i++) {
                            object.getCircleList().get(i).remove();
                        }
                        polygonList.remove();
                    }
                } else {
                    Polygon polygon = object.getPolygon();
                    if (polygon != null) {
                        polygon.remove();
                    }
                    for (int i = 0; i < object.getCircleList().size(); i++) {
                        object.getCircleList().get(i).remove();
                    }
                    Polyline polyLine = object.getPolyline();
                    if (polyLine != null) {
                        polyLine.remove();
                    }
                    polygonList.remove();
                }
            }
        }
    }

    /**
     * 根据状态显示提示语
     */
    private void showTextByStatus() {
        // Highlights whichever of the two kind buttons is active, and sets the map label, the
        // tv_reach caption and the coloured bottom hint for the current kind.
        btn_start.setBackgroundResource(status ? R.drawable.shape_stroke_1_corner_23_orange : R.drawable.shape_stroke_1_corner_23_grey);
        btn_start.setTextColor(Color.parseColor(status ? "#ff9600" : "#999999"));

        btn_reach.setTextColor(Color.parseColor(status ? "#999999" : "#3f81f4"));
        btn_reach.setBackgroundResource(status ? R.drawable.shape_stroke_1_corner_23_grey : R.drawable.shape_stroke_1_corner_23_blue);
        tv_map_tip.setText(status ? "上车点地图" : "下车点地图");
        tv_reach.setText(status ? "出发" : "到达");
        Spanned tips = status ? Html.fromHtml("<font color= #ff7e02> 橙色区域</font><font color= #666666>为可接送乘客的</font><font color= #ff7e02>上车点范围</font>")
                : Html.fromHtml("<font color= #3f81f4> 蓝色区域</font><font color= #666666>为可接送乘客的</font><font color=#3f81f4>下车点范围</font>");
        tv_bottom_tip.setText(tips);
    }

    /**
     * 改变当前选中图层
     *
     * @param isDeparture
     */
    private synchronized void changeSelectedLayer(boolean isDeparture) {
        // Redraws every fence of both kinds so stroke widths, colours and handle visibility follow
        // the current highlight indices.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCircle()) {
                drawCircle(isDeparture, i);
                drawCircleMarkerOrReplace(i);
            } else {
                drawPolygon(isDeparture, i);
                drawMarkerOrReplace(i);
            }
        }
    }

    /**
     * 根据状态重绘图形
     *
     * @param status
     */
    private void drawGraphByStatus(boolean status) {
        // Used on a kind switch. Circles redraw their single handle; for polygons all markers are
        // removed and re-added at their old positions with their old title indices, so the new
        // kind decides which handles are visible.
        for (int i = 0; i < list.size(); i++) {
            PolygonObject object = list.get(i);
            if (object != null) {
                if (object.isCircle()) {
                    drawCircle(status, i);
                    drawMarker(status, i);
                } else {
                    drawPolygon(status, i);
                    List<Marker> markers = object.getCircleList();
                    ArrayList<Marker> arrayList = new ArrayList<>(markers.size());
                    if (markers != null && markers.size() > 0) {
                        removeMarker(markers);// 清除所有图标
                    }
                    for (int j = 0; j < markers.size(); j++) {
                        LatLng latLng = list.get(i).getCircleList().get(j).getPosition();
                        int position = Integer.parseInt(list.get(i).getCircleList().get(j).getTitle());
                        arrayList.add(drawBigCircle(status, latLng, i, position, list.get(i).isStatus()));
                    }
                    list.get(i).setCircleList(arrayList);
                }
            }
        }
    }

    /**
     * 根据position移除对应的区域
     *
     * @param position
     */
    private synchronized void removeArea(int position) {
        // Removes the fence's overlay and markers and then the entry itself. Indices after
        // position drop by one, which is why callers save tags first.
        if (position >= list.size()) {
            return;
        }
        if (list.get(position).isCircle()) {
            if (list.get(position).getCircle() != null) {
                list.get(position).getCircle().remove();
                removeMarker(list.get(position).getCircleList());
            }
        } else {
            if (list.get(position).getPolygon() != null) {
                list.get(position).getPolygon().remove();
                removeMarker(list.get(position).getCircleList());
            }
        }
        list.remove(position);
    }

    /**
     * 根据list移除Marker
     *
     * @param markers
     */
    private synchronized void removeMarker(List<Marker> markers) {
        // Null entries are skipped.
        for (Marker marker : markers) {
            if (marker != null)
                marker.remove();
        }
    }

    /**
     * 绘制中心点的marker
     *
     * @param latLng
     */
    private Marker drawCenterMarker(boolean isDeparture, LatLng latLng) {
        // Adds a fixed, non-draggable marker at a center point, drawn from an inflated view with a
        // pickup or drop-off label and icon.
        int markerId = isDeparture ? R.drawable.icon_zdd_start_marker : R.drawable.icon_zdd_end_marker;
        View windowLayout = LayoutInflater.from(this).inflate(R.layout.layout_map_info_window,
                null);
        TextView tv_status = (TextView) windowLayout.findViewById(R.id.tv_status);
        ImageView img_marker = (ImageView) windowLayout.findViewById(R.id.img_marker);
        tv_status.setText(isDeparture ? "在这里上车" : "在这里下车");
        img_marker.setImageResource(markerId);
        Marker m1 = aMap.addMarker(new MarkerOptions().position(latLng)
                .anchor(0.5f, 0.5f).title("Circle")
                .icon(BitmapDescriptorFactory.fromView(windowLayout)));
        m1.setDraggable(false);
        return m1;
    }

    private void initPopupWindow() {
        // 用于PopupWindow的View
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.menu_pop, null);
            tv_menu_1 = (TextView) contentView.findViewById(R.id.tv_menu_1);
            tv_menu_2 = (TextView) contentView.findViewById(R.id.tv_menu_2);
            tv_menu_3 = (TextView) contentView.findViewById(R.id.tv_menu_3);// 清空所有上车点/下车点范围
            tv_menu_1.setOnClickListener(new View.OnClickListener() {
                // Clears the current kind and redraws the server fences whose defaultval is "1",
                // counting as an edit.
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    clearAreaByStatus(status);
                    // 更新数据
                    if (defaultFence != null) {
                        dealWithResult(status, defaultFence, "1", false);
                    }
                    if (status) {
                        startCurrentPosition = -1;
                        isDepartUserOperateMapView = true;
                    } else {
                        endCurrentPosition = -1;
                        isReachUserOperateMapView = true;
                    }
                }
            });
            tv_menu_2.setOnClickListener(new View.OnClickListener() {
                // Clears the current kind and redraws the saved fences (defaultval "0"), so the
                // kind counts as unedited again.
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    clearAreaByStatus(status);
                    if (defaultFence != null) {
                        dealWithResult(status, defaultFence, "0", false);
                    }
                    if (status) {
                        startCurrentPosition = -1;
                        isDepartUserOperateMapView = false;
                    } else {
                        endCurrentPosition = -1;
                        isReachUserOperateMapView = false;
                    }
                }
            });
            tv_menu_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every fence of the current kind. The other kind's highlight is
                    // captured as a tag first, because the removals shift its index, and a tag of
                    // 0 is taken to mean nothing was highlighted.
                    long downTag = status && downHeightLightPosition != -1 && downHeightLightPosition < list.size()
                            ? list.get(downHeightLightPosition).getTag() : 0;
                    long startTag = !status && startHeightLightPosition != -1 && startHeightLightPosition < list.size()
                            ? list.get(startHeightLightPosition).getTag() : 0;
                    clearAreaByStatus(status);
                    if (status) {
                        startCurrentPosition = -1;
                        isDepartUserOperateMapView = true;
                        if (downHeightLightPosition != -1 && downTag != 0) {
                            reachSelectedFenceTag = downTag;
                            downHeightLightPosition = getPositionByTag(reachSelectedFenceTag);
                        }
                    } else {
                        isReachUserOperateMapView = true;
                        if (startHeightLightPosition != -1 && startTag != 0) {
                            startSelectedFenceTag = startTag;
                            startHeightLightPosition = getPositionByTag(startSelectedFenceTag);
                        }
                        endCurrentPosition = -1;
                    }
                    // Both saved tags are cleared after use, so later close or clear actions start
                    // without them.
                    startSelectedFenceTag = 0;
                    reachSelectedFenceTag = 0;
                    popupWindow.dismiss();
                }
            });
            // Measuring with unspecified specs gives the content's natural size, which the window
            // does not know before it is shown.
            contentView.measure(0, 0);// 测量后才有数据
            popupHeight = contentView.getMeasuredHeight();
            popupWidth = contentView.getMeasuredWidth();

            popupWindow = new PopupWindow(contentView,
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);

        }

        // 设置位置
        int location[] = new int[2];
        tv_more.getLocationOnScreen(location);

        tv_menu_3.setText(status ? "清空所有上车点范围" : "清空所有下车点范围");
        // The popup is centered horizontally over tv_more, moved 4dp left, and placed directly
        // above it. Example: tv_more at x 900 with width 100 and popupWidth 300 puts it at x 800
        // minus 4dp, and at y equal to tv_more's top minus popupHeight.
        popupWindow.showAtLocation(tv_more, Gravity.NO_GRAVITY,
                location[0] + tv_more.getWidth() / 2 - popupWidth / 2 - DensityUtil.dp2px(4),
                location[1] - popupHeight);
    }

    /**
     * Does two jobs depending on defaultVal. With null, it loads the group's fences for the first
     * time. With the JSON from createSubmitData, it saves the fences of the given kind ("1"
     * departure, "2" reach).
     */
    private void requestData(String groupId, final String defaultVal, final String status) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.getFence(groupId, defaultVal, status, new BaseHandler<FenceList>() {

            @Override
            protected void showDialog(String addition) {
                progressDialog.show(addition);
            }

            @Override
            protected void dismissDialog(String addition) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(FenceList fenceList) {

                // First load: keeps the response for later resets and checks, and draws fences of
                // both kinds whose defaultval is "0".
                if (TextUtils.isEmpty(defaultVal)) {
                    defaultFence = fenceList;
                    dealWithResult(true, fenceList, "0", true);
                    tv_address.setText(fenceList.getDepartaddress());
                } else {
                    // After saving departures, the edit flags are cleared and the screen moves on
                    // to reach editing; after saving reach fences, the activity finishes.
                    if (ResetFenceActivity.this.status) {
                        isDepartUserOperateMapView = false;
                        isReachUserOperateMapView = false;
                        btn_reach.performClick();
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 2);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }


    /**
     * 对数据进行处理
     *
     * @param status1
     * @param fenceList
     * @param defaultStatus
     */
    private void dealWithResult(boolean status1, FenceList fenceList, String defaultStatus, boolean isFirstGetData) {
        // Draws every fence in the response whose defaultval equals defaultStatus. On a first load
        // both kinds are drawn; otherwise only the kind given by status1. fencespecies "1" means
        // circle and fencetype "1" means departure. Each drawn fence becomes the highlight of its
        // kind, so the last one in the response wins.
        if (fenceList != null && fenceList.getList() != null) {
            for (int i = 0; i < fenceList.getList().size(); i++) {
                // 加载上次保存记录
                Fence fence = fenceList.getList().get(i);
                boolean isCircle = Objects.equals(fence.getFencespecies(), "1");
                boolean isStart = Objects.equals(fence.getFencetype(), "1");
                if (isFirstGetData || status1 == isStart) {
                    if (isCircle) {// 如果是圆形
                        // A circle needs one point with exactly two values, its center, plus a
                        // dragpoint string "lat,lng" for the edge handle.
                        if (fence.getLatlng() != null && fence.getLatlng().get(0).size() == 2) {
                            if (Objects.equals(fence.getDefaultval(), defaultStatus)) {
                                String[] position = fence.getLatlng().get(0).toArray(new String[fence.getLatlng().get(0).size()]);
                                String[] dragPosition = fence.getDragpoint().split(",");
                                if (position.length == 2 && dragPosition.length == 2) {
                                    if (isStart) {
                                        startHeightLightPosition = list.size();
                                    } else {
                                        downHeightLightPosition = list.size();
                                    }
                                    list.add(new PolygonObject(isCircle, isStart));
                                    LatLng defaultLatLng = new LatLng(Double.parseDouble(position[0]),
                                            Double.parseDouble(position[1]));
                                    LatLng dragLatLng = new LatLng(Double.parseDouble(dragPosition[0]),
                                            Double.parseDouble(dragPosition[1]));
                                    // Example: center ("30.1","120.2") and dragpoint
                                    // "30.101,120.2" lie 0.001° of latitude apart, giving a radius
                                    // of roughly 111 m.
                                    double radius = AMapUtils.calculateLineDistance(defaultLatLng, dragLatLng);
                                    list.get(list.size() - 1).setInitCenterLatLng(defaultLatLng);
                                    list.get(list.size() - 1).setRadius(radius);
                                    list.get(list.size() - 1).setRightLatLng(dragLatLng);
                                    ArrayList<Marker> markers = new ArrayList<>(0);
                                    drawCircle(isStart, list.size() - 1);
                                    drawMarker(isStart, list.size() - 1);
                                }
                            }
                        }
                    } else {
                        // A polygon's latlng is a list of [lat, lng] pairs; each becomes a
                        // DrawLatLng and a marker titled with its index.
                        if (fence.getLatlng() != null && fence.getLatlng().size() > 0) {
                            if (Objects.equals(fence.getDefaultval(), defaultStatus)) {
                                if (isStart) {
                                    startHeightLightPosition = list.size();
                                } else {
                                    downHeightLightPosition = list.size();
                                }
                                list.add(new PolygonObject(isCircle, isStart));
                                List<DrawLatLng> points = new ArrayList<>();
                                ArrayList<Marker> markers = new ArrayList<>();
                                for (int j = 0; j < fence.getLatlng().size(); j++) {
                                    List<?> points1 = fence.getLatlng().get(j);
                                    LatLng latLng = new LatLng(Double.parseDouble(points1.get(0).toString()),
                                            Double.parseDouble(points1.get(1).toString()));
                                    points.add(new DrawLatLng(latLng, false));
                                    markers.add(drawBigCircle(isStart, latLng, markers.size(), false));
                                }
                                list.get(list.size() - 1).setPoints(points);
                                list.get(list.size() - 1).setCircleList(markers);
                                drawPolygon(isStart, list.size() - 1);
                            }
                        }
                    }
                }
            }
            startCenterLatLng = fenceList.getDepartlnglat();
            downCenterLatLng = fenceList.getReachlnglat();
            // Center markers and the route are made only once and survive later reloads, because
            // only fences are cleared on reset.
            if (startMarker == null && startCenterLatLng != null) {
                startMarker = drawCenterMarker(true, startCenterLatLng);
            }
            if (reachMarker == null && downCenterLatLng != null) {
                reachMarker = drawCenterMarker(false, downCenterLatLng);
            }
            if (startCenterLatLng != null && downCenterLatLng != null) {
                // 获取上下车中心点，计算路线
                if (polyline == null) {
                    initDriverRoute(new LatLonPoint(startCenterLatLng.latitude, startCenterLatLng.longitude),
                            new LatLonPoint(downCenterLatLng.latitude, downCenterLatLng.longitude), null, 10);
                }
            }
            // The camera and highlight are only refreshed when the reloaded kind is the one being
            // edited.
            if (status == status1) {// 判断展示类型
                moveMapViewCenter(status);
                changeSelectedLayer(status1);
            }
        }
    }

    /**
     * 加载创建提交数据
     */
    private class CreateData extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            String result = createSubmitData();
            return TextUtils.isEmpty(result) ? "" : result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // An empty result means validation failed and a toast has already been shown.
            if (!TextUtils.isEmpty(result)) {
                if (!TextUtils.isEmpty(groupId)) {
                    showDialog(status, result);
                } else {
                    showToast(ResetFenceActivity.this, "团Id不能为空！");
                }
            }
        }
    }

    /**
     * 查看最终的上车点数据
     */
    private String createSubmitData() {
        // Converts every fence to a Fence record. Circles become type "1" with a rounded radius in
        // metres and a one-point latlng; polygons become type "2" with a JSON array of marker
        // positions. Each kind needs at least one fence, and at least one fence of each kind must
        // contain that kind's center point. Example: one departure fence containing the departure
        // point and one reach fence missing the reach point gives start=down=1, startCircle=1,
        // downCircle=0, so a toast is shown and "" is returned.
        if (list != null && list.size() > 0 && defaultFence != null) {
            List<Fence> arrayList = new ArrayList<>(list.size());
            int start = 0, down = 0, startCircle = 0, downCircle = 0;
            for (PolygonObject object : list) {
                if (object != null) {
                    Fence fence = new Fence();
                    fence.setFencetype(object.isStatus() ? "1" : "2");
                    if (object.isStatus()) {
                        start = 1;
                    } else {
                        down = 1;
                    }
                    if (object.isCircle()) {
                        fence.setFencespecies("1");
                        // The radius is measured from center to edge handle and rounded, so 149.6
                        // m is sent as "150".
                        long radius = Math.round(AMapUtils.calculateLineDistance(object.getInitCenterLatLng(), object.getRightLatLng()));
                        fence.setRadius(String.valueOf(radius));
                        fence.setLatlng("[[" + object.getInitCenterLatLng().latitude + "," + object.getInitCenterLatLng().longitude + "]]");
                        if (object.getCircle() != null &&
                                object.getCircle().contains(object.isStatus() ? defaultFence.getDepartlnglat() : defaultFence.getReachlnglat())) {// 判断上车点是否在围栏范围内
                            if (object.isStatus()) {
                                startCircle = 1;
                            } else {
                                downCircle = 1;
                            }
                        }
                    } else {
                        ArrayList<Marker> markers = object.getCircleList();
                        // This local list shadows the list field inside this block.
                        List<double[]> list = new ArrayList<>();
                        fence.setFencespecies("2");
                        for (Marker marker : markers) {
                            LatLng latLng = marker.getPosition();
                            double[] doubles = new double[]{latLng.latitude, latLng.longitude};
                            list.add(doubles);
                        }
                        fence.setLatlng(new Gson().toJson(list));
                        if (object.getPolygon() != null &&
                                object.getPolygon().contains(object.isStatus() ? defaultFence.getDepartlnglat() : defaultFence.getReachlnglat())) {
                            if (object.isStatus()) {
                                startCircle = 1;
                            } else {
                                downCircle = 1;
                            }
                        }
                    }
                    arrayList.add(fence);
                }
            }
            // The departure check runs first, so when neither center point is covered only the
            // departure message appears.
            if (start != 0 && down != 0) {
                if (startCircle != 0 && downCircle != 0) {
                    return new Gson().toJson(arrayList);
                } else if (startCircle == 0) {
                    showToast(ResetFenceActivity.this, "上车点不在您绘制的围栏范围内");
                    return "";
                } else if (downCircle == 0) {
                    showToast(ResetFenceActivity.this, "下车点不在内内绘制的围栏范围内");
                    return "";
                }
            } else {
                if (start == 0) {
                    showToast(ResetFenceActivity.this, "至少绘制一个上车点围栏");
                    return "";
                } else if (down == 0) {
                    showToast(ResetFenceActivity.this, "至少绘制一个下车点围栏");
                    return "";
                }
            }
        } else {
            showToast(ResetFenceActivity.this, "请绘制围栏后提交数据！");
        }
        return "";
    }

    private LatLngBounds getLatLngBounds(boolean isDeparture) {
        // Collects the points of every fence of one kind: for circles, the points
        // DrawMapUtil.getCircleLatLng returns for center and edge; for polygons, the vertex marker
        // positions.
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isStatus() == isDeparture) {
                if (list.get(i).isCircle()) {
                    points.addAll(DrawMapUtil.getCircleLatLng(list.get(i).getInitCenterLatLng(), list.get(i).getRightLatLng()));
                    continue;
                }
                for (int j = 0; j < list.get(i).getCircleList().size(); j++) {
                    points.add(list.get(i).getCircleList().get(j).getPosition());
                }
            }
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        return boundsBuilder.build();
    }

    /**
     * Like getLatLngBounds(boolean) but over both kinds, with extra points such as the route
     * added.
     */
    private LatLngBounds getAllLatLngBounds(List<LatLng> extraPoints) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCircle()) {
                points.addAll(DrawMapUtil.getCircleLatLng(list.get(i).getInitCenterLatLng(), list.get(i).getRightLatLng()));
            } else {
                for (int j = 0; j < list.get(i).getCircleList().size(); j++) {
                    points.add(list.get(i).getCircleList().get(j).getPosition());
                }
            }
        }
        points.addAll(extraPoints);
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        return boundsBuilder.build();
    }


    /**
     * 获取上车点集合
     *
     * @param isDeparture true上车点 false下车点
     * @return
     */
    private List<PolygonObject> getList(boolean isDeparture) {
        // Returns a new filtered list, so positions in it are not indices into the list field.
        List<PolygonObject> list = new ArrayList<>(0);
        for (PolygonObject object : this.list) {
            if (object != null) {
                if (object.isStatus() == isDeparture) {
                    list.add(object);
                }
            }
        }
        return list;
    }

    /**
     * 同类型围栏只有一个时返回其位置，否则返回-1
     */
    private synchronized int getLastPositionInList(boolean isDeparture) {
        // Example: kinds [dep, reach, dep] with isDeparture true count 2 and give -1; after one
        // departure fence is removed, the remaining one's index is returned.
        int size = 0;
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            PolygonObject object = list.get(i);
            if (object != null) {
                if (object.isStatus() == isDeparture) {
                    size++;
                    position = i;
                }
            }
        }
        return size == 1 && position != -1 ? position : -1;
    }

    /**
     * Returns the first entry with the tag, or -1 when none has it.
     */
    private int getPositionByTag(long tag) {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTag() == tag) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 获取指定位置围栏的范围，position为-1时获取同类型全部围栏的范围
     *
     * @param objects
     * @param isDeparture
     * @return
     */
    private LatLngBounds getLatLngBounds(List<PolygonObject> objects, boolean isDeparture, int position) {
        // Returns null for an empty list or a position past its end; -1 frames the whole kind;
        // otherwise position indexes the given list, and an entry of the other kind contributes no
        // points.
        if (objects == null || objects.size() == 0 || position >= objects.size()) {
            return null;
        } else if (position == -1) {
            return getLatLngBounds(isDeparture);
        }
        List<LatLng> points = new ArrayList<>();
        PolygonObject object = objects.get(position);
        if (object != null && object.isStatus() == isDeparture) {
            if (object.isCircle()) {
                points.addAll(DrawMapUtil.getCircleLatLng(object.getInitCenterLatLng(), object.getRightLatLng()));
            } else {
                for (int j = 0; j < object.getCircleList().size(); j++) {
                    points.add(object.getCircleList().get(j).getPosition());
                }
            }
        }
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
        for (LatLng point : points) {
            boundsBuilder.include(point);
        }
        return boundsBuilder.build();
    }

    private void initDriverRoute(LatLonPoint startPoint, LatLonPoint endPoint, List<LatLonPoint> passedByPoints, int mode) {
        // The query is asynchronous; the path comes back in onDriveRouteSearched and is drawn by
        // drawRouteLine.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, passedByPoints, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        routeSearch.calculateDriveRouteAsyn(query);
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only the first path is drawn, built by joining each step's polyline in order.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getPaths() != null) {
            if (result.getPaths().size() > 0) {
                DrivePath drivePath = result.getPaths().get(0);
                if (drivePath == null) {
                    return;
                }
                // Cleared first so that a repeated search replaces the route instead of extending
                // it.
                routeLinePoints.clear();
                for (DriveStep step : drivePath.getSteps()) {
                    List<LatLonPoint> polyLines = step.getPolyline();
                    for (LatLonPoint polyLine : polyLines) {
                        LatLng latLng = new LatLng(polyLine.getLatitude(), polyLine.getLongitude());
                        routeLinePoints.add(latLng);
                    }
                }
                drawRouteLine();
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    private void moveMapViewCenter(boolean isDeparture) {
        // Does nothing when the kind has no fences, because getLatLngBounds then returns null.
        LatLngBounds latLngBounds = getLatLngBounds(getList(isDeparture), isDeparture, -1);
        if (latLngBounds == null) {
            return;
        }
        int cameraPadding = DensityUtil.dp2px(20);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
                cameraPadding, cameraPadding, cameraPadding, cameraPadding), 1000, null);
    }

    private void drawRouteLine() {
        // Replaces any earlier route line with a 40-pixel textured line that uses one texture at
        // index 0 for the whole route.
        polylineOptions = new PolylineOptions();
        if (polyline != null) {
            polyline.remove();
        }
        List<BitmapDescriptor> texDescripors = new ArrayList<BitmapDescriptor>();
        texDescripors.add(BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr));
        List<Integer> texIndexs = new ArrayList<Integer>();
        texIndexs.add(0);
        polylineOptions.setCustomTextureList(texDescripors);
        polylineOptions.setCustomTextureIndex(texIndexs);
        polyline = aMap.addPolyline(polylineOptions.addAll(routeLinePoints).width(40).setUseTexture(true)
                .geodesic(false).color(Color.parseColor("#3d9af0")));
    }

    /**
     * 保存上车点提示框
     */
    private void showDialog(final boolean status, final String result) {
        // Only one confirm dialog exists at a time. Confirming resubmits the JSON as defaultVal
        // with "1" or "2" for the kind being edited.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new TipDialog(this, "温馨提示", "您是否确认保存调整后的上车点、下车点范围？", new String[]{"取消", "确定"}, new View.OnClickListener[]{new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestData(groupId, result, status ? "1" : "2");
                dialog.dismiss();
            }
        }});
        if (!dialog.isShowing()) {
            dialog.show();
            dialog.setRightColor("#ff7400");
            dialog.setCancelColor("#999999");
            dialog.setTextBold(true);
        }
    }

    /**
     * 聚焦到中心点
     */
    private void showAllPointToMap() {
        // Frames all fences of both kinds plus the current route points.
        LatLngBounds latLngBounds = getAllLatLngBounds(routeLinePoints);
        int cameraPadding = DensityUtil.dp2px(20);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds,
                cameraPadding, cameraPadding, cameraPadding, cameraPadding), 1000, null);
    }


    /**
     * toast提示
     */
    private void showToast(final Context mContext, String str) {
        // A new centered toast with a custom text view is built on every call. runMain is used
        // because createSubmitData calls this from CreateData's background thread.
        runMain(new Runnable() {
            @Override
            public void run() {
                centerToast = Toast.makeText(mContext, str, Toast.LENGTH_LONG);
                centerToast.setGravity(Gravity.CENTER, 0, 0);
                tvToastContent = new TextView(mContext);
                tvToastContent.setTextColor(Color.WHITE);
                tvToastContent.setMinHeight(DensityUtil.dp2px(40));
                tvToastContent.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
                tvToastContent.setBackgroundResource(R.drawable.toast_bg);
                tvToastContent.setGravity(Gravity.CENTER);
                centerToast.setView(tvToastContent);
                tvToastContent.setText(str);
                centerToast.show();
            }
        });
    }

    private void runMain(Runnable r) {
        // Runs at once on the main thread; from any other thread the work is posted to the main
        // looper.
        if (getMainLooper().getThread() == Thread.currentThread()) {
            r.run();
        } else {
            new Handler(getMainLooper()).post(r);
        }
    }

    //圆点1向外扩散
    private void setAnim1() {
        // An endless pulse: scales from 0 to 2.4 around the view center while fading from 0.6 to
        // transparent every 800 ms; the set's duration also applies to the alpha animation.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 2.4f, 0, 2.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 0.0f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv_1.startAnimation(animationSet);
    }

    //圆点2向外扩散
    private void setAnim2() {
        AnimationSet animationSet = new AnimationSet(true);
        // Same pulse as setAnim1 but starting from scale 2, so this ring only grows from 2 to 2.4
        // while it fades.
        ScaleAnimation scaleAnimation = new ScaleAnimation(2, 2.4f, 2, 2.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.6f, 0.0f);
        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        animationSet.setDuration(800);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        iv_2.startAnimation(animationSet);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks marker clicks as handled, so the map's default marker click
        // behaviour does not run; handles are moved through onTouch and onPixelClick instead.
        return true;
    }

    private void changeMapDialog() {
        // Created once. "确定退出" calls the superclass title-back directly, which skips this class's
        // unsaved-edit check; "调整范围" only closes the dialog.
        if (changeMapDialog == null) {
            changeMapDialog = new TipDialog(this, "温馨提示", "您还没有确认围栏范围，是否确认退出?", new String[]{"确定退出", "调整范围"}, new View.OnClickListener[]{new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeMapDialog.dismiss();
                    ResetFenceActivity.super.titleLeftonClick(btn_left);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeMapDialog.dismiss();
                }
            }});
            changeMapDialog.setRightColor("#ff7400");
            changeMapDialog.setCancelColor("#999999");
        }
        changeMapDialog.show();
    }

    public void setMapStyle() {
        // A custom map style is applied only when both style files exist in the app's files
        // directory; otherwise the default style stays.
        String styleName = "style.data";
        String styleExtraName = "style_extra.data";
        try {
            String filePath = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + styleName;
            String filePathExtra = getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + styleExtraName;
            File jsonFile = new File(filePath);
            File jsonFileExtra = new File(filePathExtra);
            if (jsonFile.exists() && jsonFileExtra.exists()) {
                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                        .setEnable(true)
                        .setStyleDataPath(getFilesDir() + File.separator + styleName)
                        .setStyleExtraPath(getFilesDir() + File.separator + styleExtraName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Like the title back button: unsaved edits of either kind ask for confirmation first.
        if (isDepartUserOperateMapView || isReachUserOperateMapView) {
            changeMapDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Refreshes the kind-dependent button styles and texts each time the screen returns.
        showTextByStatus();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
