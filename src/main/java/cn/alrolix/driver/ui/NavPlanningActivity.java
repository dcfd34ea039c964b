/*
 * Shows a driving route-planning screen for an order: once a location fix arrives, it requests
 * three AMap driving routes between the same start and end, each with a different strategy mode,
 * and lets the driver pick one before sliding to start navigation. Each result comes back in
 * onDriveRouteSearched, which fills the matching PlanningBusiness inside planningSchedule and then
 * calls showSearch. showSearch waits until every slot has a result and replaces the second slot
 * with a MODE_2 query when it duplicates another plan. It then builds the option list, draws the
 * routes and zooms the map. The index navPlanningSelectIndex is shared by the adapter, the line
 * drawing and the data-source callbacks; slot 0 is MODE_10, slot 1 is MODE_19 or MODE_2, and slot
 * 2 is MODE_1.
 */
package cn.alrolix.driver.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseOrderDetailActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.ui.SecurityCenterActivity;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.ui.adapter.NavPlanningAdapter;
import cn.alrolix.driver.ui.bean.NavPlanning;
import cn.alrolix.driver.ui.bussiness.INavPlanningEvent;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviDriveComfort;
import com.amap.api.navi.model.AMapNaviDriveEvent;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 网约车-导航路径规划
 */
public class NavPlanningActivity extends BaseOrderDetailActivity implements RouteSearch.OnRouteSearchListener {


    /**
     * These three injected image views carry the ids that setListenerAction switches on.
     */
    @TAInject
    private ImageView iv_safe_center;
    @TAInject
    private ImageView iv_traffic;
    @TAInject
    private ImageView iv_scale;


    /**
     * endpoint and driverPoint are set together in the location callback and stay null until then;
     * scaleMap checks both, and getStartPoint and getEndPoint need the fix to have arrived first.
     */
    LatLonPoint endpoint;
    private LatLonPoint driverPoint;
    private RouteSearch routeSearch;
    /**
     * Flips on each tap of the traffic button and picks which of the two traffic icons is shown.
     */
    private boolean isfirst = false;
    private LinearLayout ll_main_menu;
    private RecyclerView rv_planning;
    private String reachPoint;

    /**
     * Holds the options in slot order: index 0 is the recommended plan, index 1 is MODE_19 or its
     * MODE_2 substitute, and index 2 is MODE_1. The slider reads the mode from the entry at
     * navPlanningSelectIndex.
     */
    NavPlanningAdapter navPlanningAdapter;
    List<NavPlanning> navPlanningList;

    private TextView tv_start_address, tv_reach_address;

    Handler handler = new Handler();
    Handler handlerPost = new Handler();

    /**
     * Both lists are rebuilt on each canvasRouteLineStart call: the main list gets the one
     * selected plan and the optional list gets the other two.
     */
    List<PlanningBusiness> planningListListOptional = new ArrayList<>();
    List<PlanningBusiness> planningListListMain = new ArrayList<>();


    private SlideToRightLayout drag_layout;
    private OrderInfo.OrderInfoBean infoBean;
    private PassengerInfoBean passengerInfoData;
    /**
     * Defaults to 1 when the intent has no reportType extra, and the data-source callbacks can
     * later replace whichever bean is in use.
     */
    private int reportType;//1.使用infoBean  其他.使用passengerInfoData

    //------------------------绘制线路
    private PolylineOptions polylineOptions;
    /**
     * Tracks the polylines added to the map so removeLine can take them off before a redraw.
     */
    List<Polyline> polylineList = new ArrayList<>();
    /**
     * Data source chosen by the intent's type extra. It feeds points and addresses through the
     * callback set in initView and receives the chosen mode when navigation starts.
     */
    private INavPlanningEvent iNavPlanningEvent;

    @Override
    protected void init() {
        setTitle("导航路径规划", R.drawable.new_back, R.drawable.icon_more);
        // planningSchedule must exist before initView runs, because the searches started from the
        // location callback store their results in it.
        planningSchedule = new PlanningSchedule();
        initView();
    }


    @Override
    protected void startToNavActivity(boolean isSimulateNav) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops the delayed scaleMap call posted by showSearch, so it does not touch the map after
        // the activity is destroyed.
        handlerPost.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * String.valueOf turns any value into text, so a null becomes the word "null", which is then
     * percent-encoded as a URL query value.
     */
    private static String encodeParam(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nav_planning;
    }

    @Override
    protected int getResId() {
        return R.drawable.icon_tranlate;
    }

    //------------------------------------------------------路径规划 规划   start


    private int navPlanningSelectIndex = 0;
    /**
     * The adapter calls this when an option is tapped. It stores the index, marks the option
     * selected in the list and redraws the routes so the chosen one becomes the main line.
     */
    public NavPlanningAdapter.NavPlanningEvent navPlanningEvent = new NavPlanningAdapter.NavPlanningEvent() {
        @Override
        public void select(int index) {
            navPlanningSelectIndex = index;
            //刷新列表
            navPlanningAdapter.setSelectIndex(navPlanningSelectIndex);
            navPlanningAdapter.notifyDataSetChanged();
            canvasRouteLineStart();
        }
    };

    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.iv_safe_center:
                startActivity(new Intent(mContext, SecurityCenterActivity.class));
                break;
            case R.id.iv_scale://缩放按钮
                // The flag is set again here because scaleMap clears it after every zoom; without
                // this, the button would do nothing after the first automatic zoom.
                canScale = true;
                scaleMap();
                break;
            case R.id.iv_traffic:
                // Only the icon alternates on each tap, driven by isfirst.
                if (!isfirst) {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable
                            .icon_no_traffic_lights));
                    isfirst = true;

                } else {
                    iv_traffic.setImageDrawable(getResources().getDrawable(R.drawable.icon_traffic_lights));
                    isfirst = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isLoadMap() {
        return true;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right://更多
                setShowMore();
                break;

        }
    }

    /**
     * 更多
     */
    private void setShowMore() {
        final DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));//
        // 指示器的颜色
        dropPopMenu.setIsShowIcon(true);//设置是否展示item的icon
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long
                    id, MenuItem menuItem) {
                // Positions follow the order built in getIconMenuList: 0 is the customer-service
                // call and 1 is the driver report.
                switch (position) {
                    case 0:
                        //联系客服
                        showPhoneDialog("客服电话：" + AppCacheData.getInstance().getServerPhone(), AppCacheData.getInstance()
                                .getServerPhone());

                        break;
                    case 1:
                        //司机报备
                        if (reportType == 1) {
                            if (infoBean == null) {
                                return;
                            }

                            StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST
                                    + "/public/www/netcar/onlinedriver/index.html#/report-index");
                            sb.append("?");
                            sb.append("departstationname=");
                            sb.append(encodeParam(infoBean.getDepartstationname()));//出发地

                            sb.append("&reachstationname=");
                            sb.append(encodeParam(infoBean.getReachstationname()));//目的地

                            sb.append("&orderno=");
                            sb.append(encodeParam(infoBean.getOrderno()));//订单号

                            sb.append("&drivernum=");//司机编号
                            sb.append(encodeParam(infoBean.getDrivernum()));

                            sb.append("&orderstate=");
                            sb.append(encodeParam(infoBean.getStatus()));
                            Intent intent = new Intent(mContext, WebBrowseActivity.class);
                            intent.putExtra("url", sb.toString());
                            startActivity(intent);
                        } else {
                            if (passengerInfoData == null) {
                                return;
                            }
                            // Only the first passenger in the order list supplies the start, reach
                            // address and order number.
                            PassengerInfoBean.Passenger info = passengerInfoData.getOrderList().get(0);
                            if (info == null) {
                                return;
                            }
                            StringBuilder sb = new StringBuilder(GlobalUrlConfig.MAIN_HOST
                                    + "/public/www/netcar/onlinedriver/index.html#/report-index");
                            sb.append("?");
                            sb.append("departstationname=");
                            sb.append(encodeParam(info.getStartaddress()));//出发地
                            sb.append("&reachstationname=");
                            sb.append(encodeParam(info.getReachaddress()));//目的地
                            sb.append("&orderno=");
                            sb.append(encodeParam(info.getOrderno()));//订单号
                            sb.append("&drivernum=");//司机编号
                            // The driver number from the passenger data is used when present; when
                            // it is empty, the number of the cached current user is used instead.
                            if (StringUtil.isNotEmpty(passengerInfoData.getDrivernum())) {
                                sb.append(encodeParam(passengerInfoData.getDrivernum()));

                            } else {
                                sb.append(encodeParam(AppCacheData.getInstance().getUser().drivernum));

                            }
                            sb.append("&orderstate=");
                            sb.append(encodeParam(passengerInfoData.getStatus()));
                            Intent intent = new Intent(mContext, WebBrowseActivity.class);
                            intent.putExtra("url", sb.toString());
                            startActivity(intent);

                        }
                        break;

                }
            }
        });
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1.00f);//背景不透明
        dropPopMenu.setOffY(-25);//y轴偏移
        dropPopMenu.show(btn_right);
    }

    private List<MenuItem> getIconMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        MenuItem menuItem;
        // The first argument is an id, but the click handler switches on list position, so
        // reordering these entries changes which action each row runs.
        menuItem = new MenuItem(1, R.drawable.icon_popmenu_phone, "联系客服");
        menuItems.add(menuItem);

        menuItem = new MenuItem(2, R.drawable.icon_popmenu_report, "司机报备");
        menuItems.add(menuItem);

        return menuItems;
    }

    private void initView() {

        Intent intent = getIntent();
        reportType = intent.getIntExtra("reportType", 1);
        if (reportType == 1) {
            infoBean = (OrderInfo.OrderInfoBean) intent.getSerializableExtra("infoBean");
        } else {
            passengerInfoData = (PassengerInfoBean) intent.getSerializableExtra("passengerInfoData");
        }

        // The data source receives this activity before its callback is registered; the callback
        // then drives everything that follows.
        iNavPlanningEvent = NavPlanningData.getInstance(intent.getIntExtra("type", 0));

        iNavPlanningEvent.setIntentData(NavPlanningActivity.this);
        iNavPlanningEvent.setEventCallBack(new INavPlanningEvent.EvnetCallBack() {
            @Override
            public void setPointData(final List<LatLonPoint> startPoint, final List<LatLonPoint> endPoint,
                                     final List<LatLonPoint>
                                             wayList) {
                // The location fix triggers the searches. The start and end come from the points
                // supplied by the data source; the fix is the start only when the source had none.
                LocationUtil locationUtil = new LocationUtil(NavPlanningActivity.this.mContext, new LocationUtil
                        .LocationMessage() {
                    @Override
                    public void location(AMapLocation location) {
                        driverPoint = startPoint.isEmpty() || startPoint.get(0) == null
                                ? new LatLonPoint(location.getLatitude(), location.getLongitude()) : startPoint.get(0);
                        endpoint = endPoint.get(0);
                        // The three queries run asynchronously and can complete in any order.
                        // onDriveRouteSearched files each result by its mode, and showSearch waits
                        // for all of them.
                        initDriverRoute(driverPoint, endpoint, wayList, PlanningList.MODE_10.getMode());
                        initDriverRoute(driverPoint, endpoint, wayList, PlanningList.MODE_19.getMode());
                        initDriverRoute(driverPoint, endpoint, wayList, PlanningList.MODE_1.getMode());

                        // The start marker uses driverPoint, so it shows the supplied start when
                        // one exists and the fix position otherwise.
                        addMarker(new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude()), R.drawable
                                .icon_start_marker);
                        addMarker(new LatLng(endpoint.getLatitude(), endpoint.getLongitude()), R.drawable
                                .icon_reach_marker);
                    }

                    @Override
                    public void locationFail(String reason) {
                        MyApplication.toast(reason);
                    }
                });
                locationUtil.getLocation();


            }

            @Override
            public void setAddress(String start, String reach) {
                tv_start_address.setText(StringUtil.getString(start));
                tv_reach_address.setText(StringUtil.getString(reach));
            }

            @Override
            public void setOrderInfoBean(OrderInfo.OrderInfoBean orderInfoBean) {
                infoBean = orderInfoBean;
            }

            @Override
            public void setPassengerInfoBean(PassengerInfoBean bean) {
                passengerInfoData = bean;
            }

            @Override
            public List<LatLng> getDefaultLine() {
                // Slot 0, the MODE_10 plan, is returned as the default line whatever the current
                // selection is.
                PlanningBusiness planningBusiness = getPlannningBusiness(0);
                if (planningBusiness == null) {
                    return null;
                }
                return planningBusiness.routeLinePoints;
            }

            @Override
            public List<LatLng> getSelectLine() {
                // Slot 1 resolves to MODE_19 or MODE_2 in the same way as the list, so this
                // returns the points of the line drawn as main.
                PlanningBusiness planningBusiness = getPlannningBusiness(navPlanningSelectIndex);
                if (planningBusiness == null) {
                    return null;
                }
                return planningBusiness.routeLinePoints;

            }

            @Override
            public LatLng getStartPoint() {
                return new LatLng(driverPoint.getLatitude(), driverPoint.getLongitude());
            }

            @Override
            public LatLng getEndPoint() {
                return new LatLng(endpoint.getLatitude(), endpoint.getLongitude());
            }
        });
        reachPoint = intent.getStringExtra("reachPoint");

        //设置路径规划结果监听
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        routeSearch.setRouteSearchListener(this);
        drag_layout.setCenterText("开始导航");
        // Sliding to the end starts navigation with the selected option's mode and closes this
        // screen. Before showSearch builds the list, navPlanningList is null and the slide does
        // nothing.
        drag_layout.setOnReleasedListener(new SlideToRightLayout.OnReleasedListener() {
            @Override
            public void onReleased() {
                if (navPlanningList != null && navPlanningList.size() > navPlanningSelectIndex) {
                    iNavPlanningEvent.startToNav(NavPlanningActivity.this.mContext, navPlanningList.get(navPlanningSelectIndex).mode);
                    NavPlanningActivity.this.finish();
                }
            }
        });

    }


    //在地图上给出起始点和终点的位置
    private void addMarker(LatLng latLng, int id) {
        //添加标记
        MarkerOptions mOverlayOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(id))
                .position(latLng)
                .title("")
                .snippet("")
                .draggable(false);
        // Markers are not added to polylineList, so removeLine leaves them on the map.
        aMap.addMarker(mOverlayOptions);
    }

    /**
     * Each call issues an asynchronous driving route query with the given strategy mode and
     * waypoints, plus a driving-distance query for the same start and end.
     */
    private void initDriverRoute(LatLonPoint driverPoint, LatLonPoint endpoint, List<LatLonPoint> wayList,
                                 int mode) {
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(driverPoint, endpoint);//设置起始终点的经纬度
        // mode selects the AMap driving strategy; wayList is null for the MODE_2 requery issued
        // from showSearch.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, wayList, null, "");//设置高德查询方式
        routeSearch.calculateDriveRouteAsyn(query);

        DistanceSearch distanceSearch = null;
        try {
            distanceSearch = new DistanceSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }//设置距离测量结果监听
        distanceSearch.setDistanceSearchListener(new DistanceSearch.OnDistanceSearchListener() {
            @Override
            public void onDistanceSearched(DistanceResult distanceResult, int i) {

            }
        });
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();//设置距离查询参数
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(driverPoint);
        distanceQuery.setOrigins(origins);
        distanceQuery.setDestination(endpoint);
        distanceQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);

    }


    //高德路径规划驾车
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        // The empty list is attached to the plan before the step loop fills it. The plan keeps the
        // same reference, so the points added below become its route line.
        List<LatLng> latLngs = new ArrayList<>();
        // Any code other than CODE_AMAP_SUCCESS leaves the mode's finish flag unset, so
        // showSearch never shows the list.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // The mode echoed back on the query tells which of the concurrent requests
                    // this result answers.
                    int mode = driveRouteResult.getDriveQuery().getMode();
                    // Only the first returned path is used for the plan.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    if (drivePath == null) {
                        return;
                    }
                    PlanningBusiness planningBusiness = null;
                    if (mode == PlanningList.MODE_10.getMode()) {
                        planningBusiness = planningSchedule.MODE_10;
                    } else if (mode == PlanningList.MODE_19.getMode()) {
                        planningBusiness = planningSchedule.MODE_19;
                    } else if (mode == PlanningList.MODE_1.getMode()) {
                        planningBusiness = planningSchedule.MODE_1;
                    } else if (mode == PlanningList.MODE_2.getMode()) {
                        planningBusiness = planningSchedule.MODE_2;
                    }

                    planningBusiness.setRouteLinePoints(latLngs);
                    planningBusiness.setSearchFinish(true);
                    planningBusiness.setStrategyName(drivePath.getStrategy());
                    planningBusiness.setToolDistance(drivePath.getTollDistance());
                    // Distance and time are summed over the steps. For example, steps of 1200 and
                    // 800 in distance with durations of 90 and 60 give 2000 and 150, in the units
                    // the steps report.
                    float distance = 0;
                    float time = 0;
                    for (DriveStep step : drivePath.getSteps()) {
                        distance += step.getDistance();
                        time += step.getDuration();
                        for (LatLonPoint point : step.getPolyline()) {
                            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }
                    }
                    planningBusiness.setDistance(distance);
                    planningBusiness.setShowTime(time);
                    planningBusiness.setLinghtCount(drivePath.getTotalTrafficlights());
                    // Called after every result, but it returns early until each slot it needs is
                    // finished.
                    showSearch();
                }
            }
        }
    }

    // 各方案查询完成后展示，方案一与其他方案重复时改查MODE_2

    private void showSearch() {
        // Slot 0 needs MODE_10, slot 1 needs either MODE_19 or its MODE_2 substitute, and slot 2
        // needs MODE_1.
        if (!planningSchedule.MODE_10.getSearchFinish()) {
            return;
        }
        if (!planningSchedule.MODE_19.getSearchFinish() && !planningSchedule.MODE_2.getSearchFinish()) {
            return;
        }

        if (!planningSchedule.MODE_1.getSearchFinish()) {
            return;
        }

        // MODE_19 counts as a duplicate only when its distance, time, toll distance and light
        // count all equal those of MODE_10, or below, those of MODE_1. For example, 2000/150/0/5
        // on both triggers a MODE_2 query without waypoints.
        if (planningSchedule.MODE_19.getSearchFinish()) {
            if (planningSchedule.MODE_19.distance == planningSchedule.MODE_10.distance
                    && planningSchedule.MODE_19.showTime == planningSchedule.MODE_10.showTime
                    && planningSchedule.MODE_19.toolDistance == planningSchedule.MODE_10.toolDistance
                    && planningSchedule.MODE_19.getLinghtCount() == planningSchedule.MODE_10.getLinghtCount()) {
                //重复查询
                initDriverRoute(driverPoint, endpoint, null, PlanningList.MODE_2.getMode());
                // Clearing the flag makes the next showSearch calls wait for MODE_2 and makes slot
                // 1 resolve to MODE_2 everywhere. When MODE_2 arrives, this check is skipped
                // because MODE_19 is no longer finished.
                planningSchedule.MODE_19.setSearchFinish(false);
                return;
            }

            if (planningSchedule.MODE_19.distance == planningSchedule.MODE_1.distance
                    && planningSchedule.MODE_19.showTime == planningSchedule.MODE_1.showTime
                    && planningSchedule.MODE_19.toolDistance == planningSchedule.MODE_1.toolDistance
                    && planningSchedule.MODE_19.getLinghtCount() == planningSchedule.MODE_1.getLinghtCount()) {
                //重复查询
                initDriverRoute(driverPoint, endpoint, null, PlanningList.MODE_2.getMode());
                planningSchedule.MODE_19.setSearchFinish(false);
                return;
            }

        }

        // The list must be filled before the adapter receives it; the lines are then drawn for the
        // current selection.
        initNavPlanningList();
        setNavPlanningAdapter();
        canvasRouteLineStart();
        // The zoom runs 500 ms later and only while canScale is set, which holds for the first
        // completed set since the flag starts true.
        handlerPost.postDelayed(new Runnable() {
            @Override
            public void run() {
                scaleMap();
            }
        }, 500);
    }

    /**
     * 绘制线路
     */
    private void canvasRouteLineStart() {
        // Existing lines come off first so that repeated selections do not stack polylines.
        removeLine();
        planningListListOptional.clear();
        planningListListMain.clear();

        // For example, with index 1 the main list holds MODE_19 (or MODE_2), and the optional list
        // holds MODE_10 and MODE_1.
        if (navPlanningSelectIndex == 0) {
            planningListListMain.add(planningSchedule.MODE_10);
        } else {
            planningListListOptional.add(planningSchedule.MODE_10);
        }
        if (navPlanningSelectIndex == 1) {
            planningListListMain.add(planningSchedule.MODE_19.getSearchFinish() ? planningSchedule.MODE_19 :
                    planningSchedule.MODE_2);
        } else {
            planningListListOptional.add(planningSchedule.MODE_19.getSearchFinish() ? planningSchedule.MODE_19 :
                    planningSchedule.MODE_2);
        }
        if (navPlanningSelectIndex == 2) {
            planningListListMain.add(planningSchedule.MODE_1);
        } else {
            planningListListOptional.add(planningSchedule.MODE_1);
        }

        //绘制备用线
        for (PlanningBusiness planningBusiness : planningListListOptional) {
            canvasRouteLine(planningBusiness.routeLinePoints, false);
        }
        //绘制主线
        for (PlanningBusiness planningBusiness : planningListListMain) {
            canvasRouteLine(planningBusiness.routeLinePoints, true);
        }
    }

    /**
     * Returns null for any index outside 0 to 2; getDefaultLine and getSelectLine pass that null
     * on as their result.
     */
    private PlanningBusiness getPlannningBusiness(int index) {
        PlanningBusiness planningBusiness = null;
        if (index == 0) {
            planningBusiness = planningSchedule.MODE_10;
        }
        if (index == 1) {
            planningBusiness = planningSchedule.MODE_19.getSearchFinish() ? planningSchedule.MODE_19 : planningSchedule
                    .MODE_2;
        }
        if (index == 2) {
            planningBusiness = planningSchedule.MODE_1;
        }
        return planningBusiness;
    }


    /**
     * 画线路
     *
     * @param latLngList 线路点
     * @param isMain     主线路
     */

    private void canvasRouteLine(List<LatLng> latLngList, boolean isMain) {
        polylineOptions = new PolylineOptions();
        polylineOptions.setDottedLine(true);
        polylineOptions.setUseTexture(true);
        // Main and alternative lines differ only in their texture; both use the same width and
        // color.
        Polyline polyline = isMain ? aMap.addPolyline(new PolylineOptions().setCustomTexture(BitmapDescriptorFactory
                .fromResource(R.drawable.map_bluealr))
                .setUseTexture(true) //是否使用纹理贴图绘制
                .addAll(latLngList)
                .width(40)
                .color(Color.parseColor("#3d9af0"))) : aMap.addPolyline(new PolylineOptions()
                .setCustomTexture
                        (BitmapDescriptorFactory.fromResource(R.drawable.map_bluealr_optional))
                .setUseTexture(true) //是否使用纹理贴图绘制
                .addAll(latLngList)
                .width(40)
                .color(Color.parseColor("#3d9af0")));

        polylineList.add(polyline);

    }


    /**
     * 移除线路
     */
    private void removeLine() {
        for (Polyline p : polylineList) {
            p.remove();
        }
    }

    /**
     * 方案列表
     */
    private void initNavPlanningList() {
        // Created once and reused; it is cleared so that a rebuild replaces the entries instead of
        // appending to them.
        if (navPlanningList == null) {
            navPlanningList = new ArrayList<>();
        }
        navPlanningList.clear();
        //推荐
        navPlanningList.add(createNavPlanning(planningSchedule.MODE_10));
        // 方案一如果重复查询，就取MODE_2,否则取方案一
        if (planningSchedule.MODE_19.getSearchFinish()) {
            navPlanningList.add(createNavPlanning(planningSchedule.MODE_19));
        } else if (planningSchedule.MODE_2.getSearchFinish()) {
            navPlanningList.add(createNavPlanning(planningSchedule.MODE_2));
        }
        //方案二
        navPlanningList.add(createNavPlanning(planningSchedule.MODE_1));
    }

    /**
     * The mode and display name come from the plan's PlanningList entry, so a substituted MODE_2
     * shows the label "方案一" but navigates with mode 2.
     */
    private NavPlanning createNavPlanning(PlanningBusiness planningBusiness) {
        NavPlanning navPlanning = new NavPlanning();
        navPlanning.mode = planningBusiness.planningList.getMode();
        navPlanning.strategyName = planningBusiness.getStrategyName();
        navPlanning.showTime = planningBusiness.getShowTime();
        navPlanning.distance = planningBusiness.getDistance();
        navPlanning.linghtCount = planningBusiness.getLinghtCount();
        navPlanning.name = planningBusiness.planningList.name;
        return navPlanning;
    }


    public void setNavPlanningAdapter() {
        // The width is read at call time, but the adapter is created only once, so item width is
        // fixed by the first call. For example, 1080 px at density 3 gives a margin of 15 and
        // items of (1080 - 30) / 3 = 350.
        int measuredWidth = rv_planning.getWidth();
        if (navPlanningAdapter == null) {
            int itemMargin = dip2px(this, 5);
            int itemWidth = (measuredWidth - itemMargin * 2) / 3;
            navPlanningAdapter = new NavPlanningAdapter(this, navPlanningEvent, itemWidth);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            rv_planning.setLayoutManager(linearLayoutManager);
            rv_planning.setAdapter(navPlanningAdapter);
            rv_planning.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The first item has no left gap and each later item gets itemMargin, matching
                    // the two margins subtracted from the width above.
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.set(0, 0, 0, 0);
                    } else {
                        outRect.set(itemMargin, 0, 0, 0);
                    }
                }
            });
        }
        navPlanningAdapter.setData(navPlanningList);
        navPlanningAdapter.setSelectIndex(navPlanningSelectIndex);
        navPlanningAdapter.notifyDataSetChanged();

    }

    /**
     * Multiplies by screen density and adds 0.5 before truncating, so the result rounds half up.
     * For example, 5 dp at density 2.75 is 13.75 + 0.5, which truncates to 14.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void scaleMap() {
        // Zooms at most once per arming of canScale, and only after both points exist.
        if (!canScale || driverPoint == null || endpoint == null) {
            return;
        }
        canScale = false;
        // The bottom padding is the menu's measured height plus 120, so the route bounds clear the
        // bottom panel; the other sides get 120.
        int bottom = ll_main_menu.getMeasuredHeight() + 120;
        zoomMap(createBounds(driverPoint.getLatitude(), driverPoint.getLongitude(), endpoint.getLatitude(), endpoint
                .getLongitude()), 120, 120, 120, bottom);
    }

    private void zoomMap(LatLngBounds latLngBounds, int left, int top, int right, int bottom) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, left, top, right, bottom));
    }

    /**
     * Takes two corners in any order and swaps values so the first pair ends up holding the larger
     * values. Trace for (30, 120, 31, 121): the latitudes swap to 31/30 and the longitudes to
     * 121/120, giving southwest (30, 120) and northeast (31, 121).
     */
    public static LatLngBounds createBounds(Double minLat, Double minLin, Double maxLat, Double maxLin) {
        double tempLatMin;
        if (minLat < maxLat) {
            tempLatMin = minLat;
            minLat = maxLat;
            maxLat = tempLatMin;
        }
        double tempLinMin;
        if (minLin < maxLin) {
            tempLinMin = minLin;
            minLin = maxLin;
            maxLin = tempLinMin;
        }
        LatLng southwest = new LatLng(maxLat, maxLin);
        LatLng northeast = new LatLng(minLat, minLin);

        return new LatLngBounds(southwest, northeast);
    }

    //是否允许缩放地图
    private boolean canScale = true;


    /**
     * Holds one PlanningBusiness per PlanningList constant. A new instance is made in init, so
     * every finish flag starts false.
     */
    class PlanningSchedule {
        //推荐方案计划
        public PlanningBusiness MODE_10;

        ///方案一计划
        public PlanningBusiness MODE_19;

        //方案二计划
        public PlanningBusiness MODE_1;

        //方案一重复时的替代计划
        public PlanningBusiness MODE_2;

        public PlanningSchedule() {
            MODE_10 = new PlanningBusiness(PlanningList.MODE_10);
            MODE_19 = new PlanningBusiness(PlanningList.MODE_19);
            MODE_1 = new PlanningBusiness(PlanningList.MODE_1);
            MODE_2 = new PlanningBusiness(PlanningList.MODE_2);

        }
    }

    PlanningSchedule planningSchedule;

    /**
     * Pairs each strategy mode value sent to RouteSearch with its display label. MODE_2 reuses the
     * "方案一" label because it only stands in for MODE_19 in slot 1.
     */
    public enum PlanningList {

        //推荐方案计划
        MODE_10(10, "推荐方案"),

        ///方案一计划
        MODE_19(19, "方案一"),

        //方案二计划
        MODE_1(1, "方案二"),

        //方案一重复时的替代计划
        MODE_2(2, "方案一"),
        ;
        int mode;
        String name;

        PlanningList(int mode, String name) {
            this.mode = mode;
            this.name = name;
        }

        public int getMode() {
            return mode;
        }
    }

    /**
     * Per-mode result holder filled by onDriveRouteSearched; its finish flag is what showSearch
     * and the slot lookups test.
     */
    class PlanningBusiness {
        /**
         * Starts empty and is replaced by the list built in onDriveRouteSearched once that mode's
         * result arrives.
         */
        List<LatLng> routeLinePoints = new ArrayList<>();
        boolean seachFinish = false;
        PlanningList planningList;
        String strategyName;
        float showTime;
        float distance;
        /**
         * Holds the path's toll distance; it is used only in the duplicate checks in showSearch
         * and is not copied into NavPlanning.
         */
        float toolDistance;
        int linghtCount;

        public PlanningBusiness(PlanningList planningList) {
            this.planningList = planningList;
        }

        public float getToolDistance() {
            return toolDistance;
        }

        public void setToolDistance(float toolDistance) {
            this.toolDistance = toolDistance;
        }

        public void setRouteLinePoints(List<LatLng> routeLinePoints) {
            this.routeLinePoints = routeLinePoints;
        }

        public void setSearchFinish(boolean finish) {
            this.seachFinish = finish;
        }

        public boolean getSearchFinish() {
            return this.seachFinish;
        }


        public String getStrategyName() {
            return strategyName;
        }

        public void setStrategyName(String strategyName) {
            this.strategyName = strategyName;
        }

        public float getShowTime() {
            return showTime;
        }

        public void setShowTime(float showTime) {
            this.showTime = showTime;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public int getLinghtCount() {
            return linghtCount;
        }

        public void setLinghtCount(int linghtCount) {
            this.linghtCount = linghtCount;
        }
    }


    /**
     * Only driving queries are issued here, so the bus, walk and ride callbacks required by
     * OnRouteSearchListener have empty bodies.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onUpdateNaviSpeedLimitSection(int i) {

    }

    @Override
    public void onUpdateDriveComfort(AMapNaviDriveComfort aMapNaviDriveComfort) {

    }

    @Override
    public void onUpdateDriveEvent(AMapNaviDriveEvent aMapNaviDriveEvent) {

    }
}
