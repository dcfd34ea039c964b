/*
 * Shows the driver a paged list of appointment orders open for grabbing and lets the driver
 * inspect or grab one. The list is fetched 20 at a time through DriverclientServer into the shared
 * mList, and the pull-to-refresh and load-more callbacks move currentPage. A detail popup draws
 * the trip on a map with an arc between the stations. Grabbing runs grabOrderPrepare, then
 * grabOrder, then opens a detail screen chosen by order kind and closes the host activity.
 * orderHandler receives pushed order-state strings and reloads page 1 when an appointment order
 * changes state.
 */
package cn.alrolix.driver.netcar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.TagViewHelper;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.netcar.adapter.AddServiceItemTagAdapter;
import cn.alrolix.driver.netcar.adapter.NewAppointmentAdapter;
import cn.alrolix.driver.netcar.adapter.NewUnfinishOrderListAdapter;
import cn.alrolix.driver.netcar.bean.AppointGrabOrderVO;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.listener.BindDataListener;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.ArcOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderHallFragment extends Fragment {

    private static final String populock = "0";
    /**
     * Monitor that orderHandler holds while it parses a pushed message.
     */
    private static final String orderlock = "1";

    private RelativeLayout rl_order_hall;
    private LinearLayout ll_order_hall;
    private MedicineRefreshLayout refreshLayout_order_hall;
    private RecyclerView rv_order_hall;
    private NewAppointmentAdapter appointmentAdapter;
    /**
     * The saved state from onActivityCreated, kept so each popup's MapView can be given it in
     * onCreate.
     */
    private Bundle bundle;
    private MapView mapview_menu_hall;
    /**
     * List category read from the fragment arguments under "type" and sent with every list
     * request.
     */
    private int type;
    private List<AppointGrabOrderVO> mList;
    /**
     * 1-based page of the last list request; the response callbacks use it to choose between
     * replacing and appending.
     */
    private int currentPage = 1;
    private final int page_size = 20;
    /**
     * Compared with pushed order numbers in orderHandler; it is set to "" there if still null.
     */
    private String orderno;
    private ProgressDialog progressDialog;
    private boolean autoNav = false;
    DriverclientServer driverclientServer;

    /**
     * 预约抢单
     */
    AppointGrabOrderVO mAppointOrderInfo;

    /**
     * Kept in a field so its own button listeners can dismiss it.
     */
    private TipDialog mTipDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_hall, container, false);
    }

    /**
     * The views must be looked up before initView runs, because initView uses the RecyclerView and
     * refresh layout straight away.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.bundle = savedInstanceState;
        View mView = getView();
        rl_order_hall = mView.findViewById(R.id.rl_order_hall);
        ll_order_hall = mView.findViewById(R.id.ll_order_hall);
        refreshLayout_order_hall = mView.findViewById(R.id.refreshLayout_order_hall);
        rv_order_hall = mView.findViewById(R.id.rv_order_hall);

        initView();
        initData();
    }

    /**
     * Builds the list and its tap handlers, starts the first page request and wires refresh and
     * load-more. getArguments() must carry "type"; without arguments this throws.
     */
    private void initView() {
        type = getArguments().getInt("type");
        mList = new ArrayList<>();
        appointmentAdapter = new NewAppointmentAdapter(getActivity(), mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_order_hall.setLayoutManager(linearLayoutManager);
        rv_order_hall.setAdapter(appointmentAdapter);
        appointmentAdapter.setAppointmentClickListener(new NewAppointmentAdapter.AppointmentClickListener() {
            @Override
            public void DetailsClick(int position) {
                // Opens the detail popup for the tapped row, which also makes that row the order
                // that its grab button acts on.
                initPopupWindow(position);
            }

            @Override
            public void RaceControlClick(int position) {
                // The tapped order is stored in the field because the confirm button in showDialog
                // reads the order number from it later.
                mAppointOrderInfo = mList.get(position);
                if (TextUtils.isEmpty(mAppointOrderInfo.textTemplate)){
                    grabOrderPrepare(mAppointOrderInfo.orderno);
                }else {
                    //替换模板数据，注意标签模板对数据项顺序有要求
                    String[] finalContentInfo = mAppointOrderInfo.templateContent == null ? null : mAppointOrderInfo.templateContent.clone();
                    // Wrapping happens on a copy of the VO's array, so a second tap on the same
                    // order starts from the plain values. Values are consumed by the
                    // template's %s placeholders in array order.
                    for (int i = 0; (finalContentInfo != null) && (i < finalContentInfo.length); i++) {
                        // 把每个部分用<font color='#HexColor'></font>包裹你想要的字体颜色
                        finalContentInfo[i] = "<font color = '#FF0000'>" + finalContentInfo[i] + "</font>";
                    }

                    // Each %s in textTemplate takes the next wrapped value. For example, a
                    // template with two %s and values {"10", "5"} yields both numbers inside red
                    // font tags.
                    String content = String.format(mAppointOrderInfo.textTemplate, finalContentInfo);
                    showDialog(content);
                }
            }
        });

        // Runs before initData, so appointGrabOrderList creates driverclientServer itself if it is
        // still null.
        appointGrabOrderList();

        if (refreshLayout_order_hall != null) {
            //刷新时禁止操作内容
            refreshLayout_order_hall.setDisableContentWhenRefresh(true);
            //加载更多时禁止操作内容
            refreshLayout_order_hall.setDisableContentWhenLoading(true);
            // px2dp converts the given number from px to dp before it is set as the header height,
            // so the numbers are read as px.
            refreshLayout_order_hall.setHeaderHeight(SmartUtil.px2dp(120));
            refreshLayout_order_hall.setFooterHeight(SmartUtil.px2dp(100));
            refreshLayout_order_hall.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Page 1 makes the success callback clear mList before adding the new rows.
                    currentPage = 1;
                    appointGrabOrderList();
                    // Ends the refresh indicator after 500 ms even if the response has not
                    // arrived; the response callbacks end it as well.
                    refreshLayout.finishRefresh(500);
                }
            });
            refreshLayout_order_hall.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The page is advanced before the request; it is rolled back if the
                    // request fails but not if it returns nothing.
                    currentPage++;
                    appointGrabOrderList();
                    refreshLayout.finishLoadMore(500);
                }
            });
        }
    }

    /**
     * Creates helpers that are still missing and registers orderHandler under this class's name,
     * so pushed order messages reach it.
     */
    private void initData() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        BindDataListener.setOrderListener(getClass().getName(), orderHandler);

        // The stored flag defaults to false when "auto_nav" has never been saved.
        autoNav = (boolean) Sp.getValue(getActivity(), "auto_nav", false);
    }

    /**
     * Requests page currentPage of the grab list and merges the result into mList. Every callback
     * ends the matching refresh or load-more indicator, chosen by whether currentPage is 1.
     */
    private void appointGrabOrderList() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // The callbacks read currentPage when the response arrives, not when it was sent, so a
        // page change in between changes which branch they take.
        driverclientServer.appointGrabOrderList(type, currentPage, page_size, new BaseHandler<List<AppointGrabOrderVO>>() {
            @Override
            protected void dismissDialog(String msg) {
                if (currentPage == 1) {
                    refreshLayout_order_hall.finishRefresh();
                } else {
                    refreshLayout_order_hall.finishLoadMore();
                }
            }

            @Override
            protected void handleSuccessMessage(List<AppointGrabOrderVO> appointOrders) {
                if (currentPage == 1) {
                    refreshLayout_order_hall.finishRefresh();
                } else {
                    refreshLayout_order_hall.finishLoadMore();
                }
                // A non-empty page shows the list and hides the empty view. Page 1 replaces mList
                // and later pages append to it; for example, a second page of 20 rows after a
                // first page of 20 gives 40 rows.
                if (appointOrders != null && appointOrders.size() > 0) {
                    refreshLayout_order_hall.setVisibility(View.VISIBLE);
                    ll_order_hall.setVisibility(View.GONE);
                    if (currentPage == 1 && mList != null && mList.size() > 0){
                        mList.clear();
                    }
                    mList.addAll(appointOrders);
                    appointmentAdapter.notifyDataSetChanged();
                } else {
                    // An empty later page leaves the current rows in place. An empty page 1 clears
                    // them and shows the empty view.
                    if (currentPage == 1) {
                        mList.clear();
                        appointmentAdapter.notifyDataSetChanged();
                        ll_order_hall.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                // On page 1 the empty view is shown, but the rows already in mList are kept.
                if (currentPage == 1) {
                    ll_order_hall.setVisibility(View.VISIBLE);
                }
                if (currentPage == 1) {
                    refreshLayout_order_hall.finishRefresh();
                } else {
                    refreshLayout_order_hall.finishLoadMore();
                }
                // Rolls back the increment made in onLoadMore. For example, if page 3 fails,
                // currentPage returns to 2 and the next load-more asks for page 3 again.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        });
    }

    /**
     * Fills a full-screen popup with the order at position and shows it over the list. The screen
     * behind is dimmed to 0.5 alpha, and every way of closing the popup restores it to 1.
     */
    private void initPopupWindow(int position) {

        //产生背景变暗
        Util.bgAlpha(0.5f, getActivity());
        // A new PopupWindow and MapView are made for each tap; mapview_menu_hall always points to
        // the most recent one.
        final PopupWindow pop = new PopupWindow(getActivity());
        View view = View.inflate(getActivity(), R.layout.popup_order_hall, null);
        mapview_menu_hall = (MapView) view.findViewById(R.id.mapview_menu_hall);
        ImageView menu_hall_close = view.findViewById(R.id.menu_hall_close);
        ImageView img_menu_hall = view.findViewById(R.id.img_menu_hall);
        TextView tv_type_menu_hall = view.findViewById(R.id.tv_type_menu_hall);
        TextView tv_car_type_menu_hall = view.findViewById(R.id.tv_car_type_menu_hall);
        RecyclerView rv_menu_hall = view.findViewById(R.id.rv_menu_hall);
        TextView tv_start_menu_hall = view.findViewById(R.id.tv_start_menu_hall);
        TextView tv_start_detail_menu_hall = view.findViewById(R.id.tv_start_detail_menu_hall);
        TextView tv_reach_menu_hall = view.findViewById(R.id.tv_reach_menu_hall);
        TextView tv_reach_detail_menu_hall = view.findViewById(R.id.tv_reach_detail_menu_hall);
        TextView tv_late_time_menu_hall = view.findViewById(R.id.tv_late_time_menu_hall);
        TextView tv_race_control_menu_hall = view.findViewById(R.id.tv_race_control_menu_hall);
        TextView tvWayType = view.findViewById(R.id.tvWayType);
        LinearLayout llService = view.findViewById(R.id.ll_service_tags);
        // Draws the route before the text fields are filled; it throws if either station
        // coordinate lacks a comma.
        initMapView(mapview_menu_hall, position);
        AppointGrabOrderVO appointGrabOrderInfo = mList.get(position);

        // A null business code becomes "" and falls to default, so the icon keeps whatever the
        // layout sets.
        switch (appointGrabOrderInfo.getBusinesscode() == null ? "" : appointGrabOrderInfo.getBusinesscode()) {
            case "cjpc":
                Glide.with(getActivity()).load(R.drawable.menu_hall_car_sharing).into(img_menu_hall);
                break;
            case "jsj":
                Glide.with(getActivity()).load(R.drawable.menu_hall_airport_transportation).into(img_menu_hall);
                break;
            case "wykc":
                Glide.with(getActivity()).load(R.drawable.menu_hall_fast_line).into(img_menu_hall);
                break;
            case "jsz":
                Glide.with(getActivity()).load(R.drawable.menu_hall_transport_station).into(img_menu_hall);
                break;
            case "czc":
                Glide.with(getActivity()).load(R.drawable.menu_hall_taxi).into(img_menu_hall);
                break;
            default:
                break;
        }
        tv_type_menu_hall.setText(appointGrabOrderInfo.getShowLabelName());
        tv_car_type_menu_hall.setText(appointGrabOrderInfo.getShowLabelText());
        tvWayType.setText(StringUtil.getString(appointGrabOrderInfo.showLabelhighway));
        tvWayType.setVisibility(StringUtil.isEmpty(appointGrabOrderInfo.showLabelhighway) ? View.GONE : View.VISIBLE);
        tv_late_time_menu_hall.setVisibility(StringUtil.isEmpty(appointGrabOrderInfo.flightDynamicInfo) ? View.GONE : View.VISIBLE);
        tv_late_time_menu_hall.setText(appointGrabOrderInfo.flightDynamicInfo);
        tv_start_menu_hall.setText(StringUtil.getString(appointGrabOrderInfo.getDepartstationname()));
        tv_start_detail_menu_hall.setText(StringUtil.getString(appointGrabOrderInfo.getRealdepartaddress()));
        tv_reach_menu_hall.setText(StringUtil.getString(appointGrabOrderInfo.getReachstationname()));
        tv_reach_detail_menu_hall.setText(StringUtil.getString(appointGrabOrderInfo.getRealreachaddress()));

        List<TagViewHelper.TagInfo> tagInfos = new ArrayList<>();
        // Null or blank sub-labels are skipped, so only non-empty strings become service tags.
        if (appointGrabOrderInfo.showSubLabel != null) {
            for (String stringLabel : appointGrabOrderInfo.showSubLabel) {
                if (stringLabel == null || stringLabel.trim().isEmpty()){
                    continue;
                }
                tagInfos.add(new AddServiceItemTagAdapter.StringTagInfo(stringLabel));
            }
        }

        // The tag list is passed even when empty.
        TagViewHelper.bindTagViews(getContext(), llService, tagInfos, null);

        List<String> orderDetails = appointGrabOrderInfo.getShowDetails();
        // With no detail strings the RecyclerView gets no adapter and shows nothing. Otherwise the
        // strings sit in one non-wrapping row, spread apart with space-between.
        if (orderDetails != null && orderDetails.size() > 0) {
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);
            flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
            flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);

            NewUnfinishOrderListAdapter newUnfinishOrderListAdapter = new NewUnfinishOrderListAdapter(getActivity(), orderDetails);
            rv_menu_hall.setLayoutManager(flexboxLayoutManager);
            rv_menu_hall.setAdapter(newUnfinishOrderListAdapter);
        }

        // Makes this order the one the grab button and the confirm dialog act on, replacing any
        // earlier tap.
        mAppointOrderInfo = mList.get(position);
        //关闭
        menu_hall_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.bgAlpha(1f, getActivity());
                pop.dismiss();
            }
        });

        //抢单
        tv_race_control_menu_hall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.bgAlpha(1f, getActivity());
                pop.dismiss();
                // Same branch as the list's grab button: without a template it grabs at once,
                // otherwise it asks for confirmation in showDialog.
                if (TextUtils.isEmpty(mAppointOrderInfo.textTemplate)){
                    grabOrderPrepare(mAppointOrderInfo.orderno);
                }else {
                    //替换模板数据，注意标签模板对数据项顺序有要求
                    String[] finalContentInfo = mAppointOrderInfo.templateContent == null ? null : mAppointOrderInfo.templateContent.clone();
                    for (int i = 0; (finalContentInfo != null) && (i < finalContentInfo.length); i++) {
                        // 把每个部分用<font color='#HexColor'></font>包裹你想要的字体颜色
                        finalContentInfo[i] = "<font color = '#FF0000'>" + finalContentInfo[i] + "</font>";
                    }

                    String content = String.format(mAppointOrderInfo.textTemplate, finalContentInfo);
                    showDialog(content);
                }
            }
        });
        // Runs for every dismissal, including outside touches and back, so the dim is lifted and
        // this popup's MapView is destroyed even when the close button is not used.
        pop.setOnDismissListener((new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                Util.bgAlpha(1f, getActivity());//销毁时背景恢复亮的状态
                if (mapview_menu_hall != null) {
                    mapview_menu_hall.onDestroy();
                }
            }
        }));
        pop.setContentView(view);
        // -1 is MATCH_PARENT for width and height.
        pop.setWidth(-1);
        pop.setHeight(-1);
        pop.setOutsideTouchable(true);
        // Being focusable, together with outside touch, lets taps outside and the back key dismiss
        // the popup.
        pop.setFocusable(true);
        pop.setBackgroundDrawable(null);
        // Anchored at the top-left of the order-hall layout with no offset.
        pop.showAsDropDown(rl_order_hall, 0, 0);
    }

    /**
     * Parses both station coordinates, fits the camera around them, and draws an arc plus two
     * labelled markers. Coordinates must be "lat,lng" text, split at the first comma; for example,
     * "31.2,121.5" gives latitude 31.2 and longitude 121.5.
     */
    private void initMapView(MapView mapView, int position) {
        mapView.onCreate(bundle);// 地图使用前必须调用
        AMap aMap = mapView.getMap();

        AppointGrabOrderVO appointGrabOrderInfo = mList.get(position);

        // With no comma, indexOf returns -1 and substring(0, -1) throws.
        String departstationcoordinate = appointGrabOrderInfo.getDepartstationcoordinate();
        String departLat = departstationcoordinate.substring(0, departstationcoordinate.indexOf(","));
        String departLng = departstationcoordinate.substring(departLat.length() + 1,
                departstationcoordinate.length());

        String reachstationcoordinate = appointGrabOrderInfo.getReachstationcoordinate();
        String reachLat = reachstationcoordinate.substring(0, reachstationcoordinate.indexOf(","));
        String reachLng = reachstationcoordinate.substring(reachLat.length() + 1,
                reachstationcoordinate.length());

        LatLng mLatLngStart = new LatLng(Double.valueOf(departLat), Double.valueOf(departLng));
        LatLng mLatLngStop = new LatLng(Double.valueOf(reachLat), Double.valueOf(reachLng));
        // The arc's middle point is included so the bulge of the curve stays inside the camera
        // view, not just the two ends.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(mLatLngStart);
        builder.include(getMidPoint(mLatLngStart, mLatLngStop));
        builder.include(mLatLngStop);
        // The padding is given as left, right, top and bottom: 70, 70, 77 and 350 dp. The large
        // bottom padding keeps the route in the upper part of the map.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                Util.dp2px(getActivity(), 70), Util.dp2px(getActivity(), 70), Util.dp2px(getActivity(), 77),
                Util.dp2px(getActivity(), 350)));


        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setLogoBottomMargin(-100);
        aMap.setMapType(AMap.MAP_TYPE_NAVI);

        // 画出起始点与终止点之间的弧线
        aMap.addArc(new ArcOptions().point(mLatLngStart,
                getMidPoint(mLatLngStart, mLatLngStop), mLatLngStop).strokeColor(ContextCompat.getColor(getActivity(), R.color.f726ddc)));
        // Both markers pass false for autoNav, so the station name goes into the name text view,
        // not the autoNav field's stored setting.
        aMap.addMarker(addMarker(mList.get(position).getDepartstationname(), false,
                R.drawable.icon_start_marker, mLatLngStart));
        aMap.addMarker(addMarker(mList.get(position).getReachstationname(), false,
                R.drawable.icon_reach_marker, mLatLngStop));


    }

    /**
     * 绘制带站点名称的marker
     */
    public MarkerOptions addMarker(String marker_str, boolean autoNav, int where_icon, LatLng latLng2) {
        // The icon is a bitmap taken from the inflated marker view. The anchor 0.5, 0.75 places
        // the point at the horizontal centre, three quarters of the way down.
        return new MarkerOptions()
                .position(latLng2).title(marker_str)
                .snippet(marker_str)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory
                        .fromView(getPointView(where_icon, marker_str, autoNav)))
                .draggable(false);
    }

    /**
     * Inflates a new marker view each call. autoNav picks which of the two text views shows the
     * name and hides the other.
     */
    public View getPointView(int where_icon, String station_name, boolean autoNav) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.station_marker_point, null);
        ImageView icon = (ImageView) view.findViewById(R.id.icon);

        TextView tv_name = (TextView) view.findViewById(R.id.tv_station_name);
        TextView tv_phone = (TextView) view.findViewById(R.id.tv_phone);

        if (autoNav) {
            tv_phone.setText(station_name);
            tv_phone.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.GONE);
        } else {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(station_name);
            tv_phone.setVisibility(View.GONE);
        }
        icon.setImageResource(where_icon);

        return view;
    }

    /**
     * 拿到线路的中点
     */
    private LatLng getMidPoint(LatLng A, LatLng B) {
        // Returns the arc's control point. It lies half the A–B distance from A, in the direction
        // of B turned by 36 degrees, with longitude as x and latitude as y.
        LatLng C;
        double a = 0; // 斜率
        double diff = 0;// 根据距离计算
        double b = 0;// 角度

        double xA = A.longitude;
        double yA = A.latitude;
        double xB = B.longitude;
        double yB = B.latitude;
        // When the longitude gap is over 180 degrees, 360 is added to the negative one so the arc
        // crosses the antimeridian. For example, A at -170 and B at 170 becomes A at 190, a gap of
        // 20.
        if (xB > xA && xB - xA > 180 && xA < 0) {
            xA = xA + 360;
        }
        if (xA > xB && xA - xB > 180 && xB < 0) {
            xB = xB + 360;
        }

        // Equal latitudes or equal longitudes are handled separately, so the slope is never
        // divided by zero.
        if (yB == yA) {
            diff = xA - xB;
            b = 0;
        } else if (xB == xA) {
            diff = yA - yB;
            b = Math.PI / 2;
        } else {
            // diff takes the sign of yB - yA over sin(b), so it is negative when B lies in the
            // opposite direction to b. Stepping diff/2 along b therefore still heads toward B.
            a = (yB - yA) / (xB - xA);
            b = Math.atan(a);
            diff = (yB - yA) / Math.sin(b);
        }
        // Turns the direction by 36 degrees, moving the point off the straight line to give the
        // curve.
        b = b + Math.PI / 180 * 36;

        // For example, A at (lon 0, lat 0) and B at (lon 1, lat 1) give b = 45 degrees and diff =
        // 1.414. Turning to 81 degrees gives a point of about lon 0.111, lat 0.698.
        double cLon = (diff / 2) * Math.cos(b) + xA;
        double cLat = (diff / 2) * Math.sin(b) + yA;

        C = new LatLng(cLat, cLon);
        return C;
    }

    /**
     * Shows the filled-in template with an empty title and two buttons. Only the second button
     * grabs the order.
     */
    private void showDialog(String content){
        mTipDialog = new TipDialog(getActivity(),
                "",
                content,
                true,
                new String[]{"取消", "知道了"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {       //取消按钮事件
                            @Override
                            public void onClick(View v) {
                                mTipDialog.dismiss();
                            }
                        },
                        new View.OnClickListener() {//确定按钮事件
                            @Override
                            public void onClick(View v) {
                                mTipDialog.dismiss();
                                // Reads mAppointOrderInfo when the button is pressed, so it grabs
                                // whichever order was last tapped.
                                grabOrderPrepare(mAppointOrderInfo.orderno);
                            }
                        }
                });
        mTipDialog.show();
    }

    /**
     * Second step of grabbing. It must follow a successful grabOrderPrepare and needs
     * driverclientServer to be set, which initView's first list request ensures.
     */
    private void grabOrder(String orderNo) {

        if (StringUtil.isEmpty(orderNo)) {
            return;
        }
        // On success the detail screen opens and the host activity is asked to finish. The
        // returned voice message is then spoken.
        driverclientServer.grabOrder(orderNo, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                startActivityByType(orderInfo);

                //播放语音通知
                VoicePlayTool.getInstance().syncPlayText(orderInfo.getVoiceMsg());
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * First step of grabbing. It does nothing, with no message, when the order number is empty or
     * no current location is known.
     */
    private void grabOrderPrepare(String orderNo) {

        if (StringUtil.isEmpty(orderNo)) {
            return;
        }

        if (AppLiveData.currentLocation == null) {
            return;
        }

        // The driver position is sent as "latitude,longitude" text.
        String latlng = AppLiveData.currentLocation.getLatitude()
                + "," + AppLiveData.currentLocation.getLongitude();
        driverclientServer.grabOrderPrepare(orderNo, latlng, new
                BaseHandler<OrderInfo>() {
                    @Override
                    protected void handleSuccessMessage(OrderInfo data) {
                        // This grabs the order that was prepared.
                        grabOrder(orderNo);
                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                        super.handleFailMessage(msg);
                        // Reloads the list at the current page, not page 1. Any failure shows the
                        // server message, or the fixed retry text when it is empty.
                        appointGrabOrderList();
                        MyApplication.toast(TextUtils.isEmpty(msg) ? "数据异常，请再试一次!" : msg);
                    }
                });
    }

    // 通知操作
    Handler orderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            /**
             * 102 预约订单状态变化
             */
            synchronized (orderlock) {
                // The message object must be a "orderno,state" string; anything with fewer than
                // two comma-separated parts is ignored.
                String sendStr = (String) msg.obj;
                final String ss[] = sendStr.split(",");
                if (ss.length < 2) {
                    return;
                }
                String orderno = ss[0];
                String state = ss[1];
                if (OrderHallFragment.this.orderno == null) {
                    OrderHallFragment.this.orderno = "";
                }
                if (orderno == null) {
                    orderno = "";
                }
                // When state is "102" the outer test always holds, so in effect only state 102
                // resets to page 1 and reloads. All other states pass through without effect.
                if (TextUtils.isEmpty(state) || state.equals("102")
                        || (!orderno.equals("") && !OrderHallFragment.this.orderno.equals(orderno))) {// 过滤相同订单的推送
                    if ("102".equals(state)) {
                        //预约订单状态变化时自动刷新
                        currentPage = 1;
                        appointGrabOrderList();
                    }
                }
            }
        }
    };

    /**
     * Opens the detail screen for the grabbed order: station orders, then taxi orders, then all
     * others go to the network-car screen. The business code comes from the outer response.
     * Afterwards the host activity is finished; if the inner order is null, nothing opens and
     * nothing finishes.
     */
    private void startActivityByType(OrderInfo info) {
        OrderInfo.OrderInfoBean orderInfo = info.getOrderInfo();
        if (orderInfo == null) {
            return;
        }

        if (orderInfo.isWYCJSZ()) {
            //接送站
            startToStation(orderInfo.getOrderno(), info.businesscode);
        } else if (orderInfo.isTaxi()) {
            startToTaxi(orderInfo.getOrderno(), info.businesscode);
        } else {
            startToNetwork(orderInfo.getOrderno(), info.businesscode);
        }

        //跳转后，关闭当前页面
        getActivity().finish();
    }

    /**
     * Each detail screen receives the order number under "order_no" and the business code under
     * "businesscode".
     */
    private void startToStation(String orderNo, String busscode) {
        Intent intent = new Intent(getActivity(), StationOrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", busscode);
        startActivity(intent);
    }

    private void startToTaxi(String orderNo, String busscode) {
        Intent intent = new Intent(getActivity(), TaxiOrderDetail2Activity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", busscode);
        startActivity(intent);
    }

    private void startToNetwork(String orderNo, String busscode) {
        Intent intent = new Intent(getActivity(), NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("businesscode", busscode);
        startActivity(intent);
    }

}
