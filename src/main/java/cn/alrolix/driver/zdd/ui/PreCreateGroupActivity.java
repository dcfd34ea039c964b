/*
 * Lets a driver pick a boarding point and a drop-off point, either on a map with a fixed centre
 * marker or from a suggestion list, then pick a time and group size in SelectActivity, see a
 * computed income and create a group chat. Focus changes, typing, list taps and map camera stops
 * all call checkCityIsOpen. Its success runs dealWithResult, which reloads the suggestion list
 * through requestData unless isSuggest is set. When the city is open and isShowUi is set, it
 * stores the resolved Address into departAddress or reachAddress, chosen by the shared isDepart
 * flag. The two isExecute…TextWatcher flags make a watcher skip the one text change that this code
 * causes itself. Once both addresses, dates and num are present, requestComputeIncome shows the
 * income, and create_group sends everything to the server, posts a Topic on EventBus, opens
 * ChatListActivity and finishes.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseMapActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.view.ClearEditText;
import cn.alrolix.driver.intercity.adapter.InterCitySelectAddressAdapter;
import cn.alrolix.driver.intercity.bean.Address;
import cn.alrolix.driver.intercity.bean.CheckCityList;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.StationPoint;
import cn.alrolix.driver.zdd.bean.Topic;
import cn.alrolix.driver.zdd.util.CustomTextWatcher;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the map's InfoWindowAdapter, so the centre marker's bubble is the TextView built in
 * getInfoWindow rather than a default title bubble.
 */
public class PreCreateGroupActivity extends BaseMapActivity implements AMap.InfoWindowAdapter {
    /**
     * Request code shared by all three startActivityForResult calls to SelectActivity;
     * onActivityResult only reads the extras when this code comes back with RESULT_OK.
     */
    private static final int SELECT_GROUP_TIME_NUM = 1;
    @TAInject
    private TextView select_time;
    @TAInject
    private TextView select_person;
    private TextView default_position;
    private ListView list;
    private String userId;//当前登录用户的id
    private InterCityServer mServer;//拼车服务类
    @TAInject
    private Button confirm;//确认地址
    @TAInject
    private Button create_group;//创建群聊
    private TextView income;
    /**
     * Decides which side each callback writes: camera moves update startCenterLatLng or
     * downCenterLatLng, and dealWithResult fills departAddress or reachAddress, according to this
     * flag at the moment the callback runs.
     */
    private boolean isDepart = true;//是否是上车地址
    private String startDate;
    private String reachDate;
    private InterCitySelectAddressAdapter adapter;
    private LinearLayout bottom_layout;
    /**
     * Picker state returned by SelectActivity and sent back to it on the next open, so the picker
     * can restore the previous choice; num stays null until the first successful return, and that
     * null is what create_group and requestComputeIncome test.
     */
    private int datePosition;
    private int hourPosition;
    private int minutePosition;
    private String hour;
    private String minute;
    private String date;
    private String num;
    private Address departAddress;//上车点
    private Address reachAddress;//下车点
    private StationPoint mReachPoint;
    private StationPoint mStartPoint;
    /**
     * Rebuilt as a new Address on every open-city result with isShowUi set, then assigned by
     * reference to departAddress or reachAddress; the map header tap sets it to null.
     */
    private Address currentSelectedAddress = new Address();//当前选择的位置
    /**
     * Zoom levels are kept per side; the camera listener overwrites them on every move, and the
     * map header tap and iv_location restore them.
     */
    private float startMapViewZoom = 14;//起点in地图的缩放级别
    private float downMapViewZoom = 14;//终点in地图的缩放级别
    /**
     * Makes successLoaction seed the centres and the start field from the first location fix only.
     */
    private boolean onlyLocationOnce = true;//只定位一次
    private ProgressDialog progressDialog;
    private VipUser user;
    @TAInject
    private ImageView iv_location;//地图上的定位图标
    /**
     * Set to false just before this code sets the field's text itself; the matching watcher skips
     * its query for that one change and sets the flag back to true, so only one change is ever
     * skipped.
     */
    private boolean isExecuteStartTextWatcher = true;
    private boolean isExecuteReachTextWatcher = true;
    private ClearEditText edit_start;
    private ClearEditText edit_reach;
    private RelativeLayout map_layout;
    private RelativeLayout rl_submit;
    private Marker mCenterMarker;//中间地图中心点的marker
    private TextView tv_citycar_info;
    /**
     * Lets the first open-city result for the boarding side fill edit_start once, even when
     * neither list nor map branch applies.
     */
    private boolean isFistLocationShow = true;
    /**
     * Given focus to take it away from both address fields; afterwards edit_start.hasFocus() is
     * false, so a later map header tap treats the pick as the drop-off side.
     */
    private EditText tempEdit;//只用来获取焦点
    /**
     * When true, both address fields are disabled in initView, so the route passed in cannot be
     * edited.
     */
    private boolean notChangeRoute;
    private boolean reachPointSelected = false;
    /**
     * Starts from AMapUtil.getLatLng(), is replaced by the first location fix, and is where
     * iv_location re-centres the map.
     */
    private LatLng centerLatLng;//地图中心点的Latlon。
    /**
     * Last map centre for each side, each one null until an intent extra, a location fix, a camera
     * move or a resolved result sets it.
     */
    private LatLng startCenterLatLng;
    private LatLng downCenterLatLng;
    private LatLng currentLatLng;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // initView runs first because initData branches on the mStartPoint, reachPointSelected and
        // userId values that initView reads from the intent and the cache.
        setContentView(R.layout.activity_pre_create_group);
        setTitle("选择地点", R.drawable.new_back, -1);
        initView();
        initMapView(savedInstanceState);
        initData();
        setListener();
        centerLatLng = AMapUtil.getLatLng();
    }

    private void initView() {
        // Either point may be absent; the null checks below then skip prefilling that side.
        mStartPoint = getIntent().getParcelableExtra("startPoint");
        mReachPoint = getIntent().getParcelableExtra("reachPoint");
        notChangeRoute = getIntent().getBooleanExtra("notChangeRoute", false);
        reachPointSelected = getIntent().getBooleanExtra("reachPointSelected", false);//终点已从地图中选择
        // Both userId and user come from the same cached user; userId goes with every point query
        // and user supplies the phone number and the history owner id later.
        userId = AppCacheData.getInstance().getUser().thirduserid;
        user = AppCacheData.getInstance().getUser();

        edit_start.setEnabled(!notChangeRoute);
        edit_reach.setEnabled(!notChangeRoute);

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Header view for map picking; because it is added before the adapter, it takes list
        // position 0 and shifts every adapter item by one in the click handler.
        final TextView textView = new TextView(this);
        textView.setText("地图选点");
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(14);
        int leftPadding = DensityUtil.dp2px(21);
        int topPadding = DensityUtil.dp2px(11);
        textView.setPadding(leftPadding, topPadding, 0, topPadding);
        textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_map), null, null, null);
        textView.setCompoundDrawablePadding(6);
        list.addHeaderView(textView);
        adapter = new InterCitySelectAddressAdapter();
        list.setAdapter(adapter);
        edit_start.setClearImage(R.drawable.icon_zdd_clear);
        edit_reach.setClearImage(R.drawable.icon_zdd_clear);
        // Moves focus off both inputs at start so neither focus listener fires its list query
        // straight away.
        tempEdit.requestFocus();//设置临时光标  避免start上面有光标
        //判断是否带了地址
        if (mStartPoint != null) {
            //从第一次页面进来带了经纬度
            if (!TextUtils.isEmpty(mStartPoint.getDepartlatlng())) {
                // Location strings are "lat,lng"; for example "30.5,114.3" becomes LatLng(30.5,
                // 114.3), while a string without exactly one comma leaves startCenterLatLng null.
                String[] startlatlng = mStartPoint.getDepartlatlng().split(",");
                if (startlatlng != null && startlatlng.length == 2) {
                    startCenterLatLng = new LatLng(Double.parseDouble(startlatlng[0]), Double.parseDouble(startlatlng[1]));
                }
            }
            edit_start.setText(mStartPoint.getDepartaddress());
            // The passed-in station is copied into an Address so it looks the same as a point
            // resolved by dealWithResult and can be used directly by the income and group calls.
            departAddress = new Address();
            departAddress.setCitycode(mStartPoint.getDepartcitycode());
            departAddress.setLocation(mStartPoint.getDepartlatlng());
            departAddress.setAddress(mStartPoint.getDepartaddress());
            departAddress.setCountryCode(mStartPoint.getDepartcountycode());
            departAddress.setCountryName(mStartPoint.getDepartcityname());
            departAddress.setCityname(mStartPoint.getDepartcityname());
            departAddress.setAddressname(mStartPoint.getDepartaddressmsg());
        }

        if (mReachPoint != null) {
            if (!TextUtils.isEmpty(mReachPoint.getReachlatlng())) {
                // Same "lat,lng" parsing as for the start point; a malformed value leaves
                // downCenterLatLng null.
                String[] reachlatlng = mReachPoint.getReachlatlng().split(",");
                if (reachlatlng != null && reachlatlng.length == 2) {
                    downCenterLatLng = new LatLng(Double.parseDouble(reachlatlng[0]), Double.parseDouble(reachlatlng[1]));
                }
            }
            edit_reach.setText(mReachPoint.getReachaddress());
            reachAddress = new Address();
            reachAddress.setCitycode(mReachPoint.getReachcitycode());
            reachAddress.setAddress(mReachPoint.getReachaddress());
            reachAddress.setLocation(mReachPoint.getReachlatlng());
            reachAddress.setCountryCode(mReachPoint.getReachcountycode());
            reachAddress.setCountryName(mReachPoint.getReachcountyname());
            reachAddress.setCityname(mReachPoint.getReachcityname());
            reachAddress.setAddressname(mReachPoint.getReachaddressmsg());
        }

        // Drop-off already chosen on the map: open list mode with the reach field active, so
        // isDepart is false and the next suggestions are for the drop-off side.
        if (reachPointSelected) {
            edit_reach.requestFocus();
            edit_start.dismissClear();
            isDepart = false;
            list.setVisibility(View.VISIBLE);
            map_layout.setVisibility(View.GONE);
            edit_start.setTextSize(14);
            edit_reach.setTextSize(16);
        }
        //从第一次页面带了起点和终点地址
        if (mStartPoint != null && mReachPoint != null) {
            edit_reach.dismissClear();
            edit_start.dismissClear();
            edit_start.setTextSize(16);
            edit_reach.setTextSize(16);
            computeIncome();
            return;
        }
    }

    private void initData() {

        // Three start-up cases: no start point and no stored location, no start point with a
        // stored location, or a start point given.
        if (mStartPoint == null) {
            if (AppLiveData.currentLocation == null) {
                // No location yet; the later fix is handled in successLoaction, which runs the
                // city check once.
                startLocation();
            } else {
                String latLngString = AMapUtil.getLocLatlonString();
                // isShowUi is true and isSuggest false here, so the result both loads suggestions
                // and fills the boarding point through the isFistLocationShow branch.
                checkCityIsOpen(latLngString, userId, null, false, null, true, false);
            }
        } else {
            if (reachPointSelected) {
                // Only the suggestion list for the start location is loaded; isShowUi is false, so
                // neither stored address changes.
                checkCityIsOpen(mStartPoint.getDepartlatlng(), userId, null, false, null, false, false);
            }

        }

    }

    private void setListener() {
        //地址列表点击
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "map pick" header: switch to map mode for whichever field had
                // focus; any other position is a suggestion.
                if (position == 0) {
                    map_layout.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    currentSelectedAddress = null;
                    // Read before tempEdit takes focus below, because after that both fields
                    // report no focus.
                    isDepart = edit_start.hasFocus();
                    //设置焦点再地图上 避免光标出现在输入框中
                    tempEdit.setFocusable(true);
                    tempEdit.setFocusableInTouchMode(true);
                    tempEdit.requestFocus();
                    confirm.setText(isDepart ? "确认上车地点" : "确认下车地点");
                    moveCenterMarker(isDepart, isDepart ? startCenterLatLng : downCenterLatLng);
                    if (tv_citycar_info != null) {
                        tv_citycar_info.setText(isDepart ? "从这里出发" : "到这儿");
                    }
                    // Uses the side's remembered centre as "lat,lng", or the device location when
                    // none is stored yet.
                    String latlng = isDepart ? (startCenterLatLng == null ? AMapUtil.getLocLatlonString() : startCenterLatLng.latitude + "," + startCenterLatLng.longitude)
                            : (downCenterLatLng == null ? AMapUtil.getLocLatlonString() : downCenterLatLng.latitude + "," + downCenterLatLng.longitude);
                    // isFristToMap is true, so if this side already has an address, dealWithResult
                    // only restyles the fields and returns, keeping the existing address instead
                    // of replacing it with the geocoded centre.
                    checkCityIsOpen(latlng, userId, null, true, null, true, true);
                    if (isDepart) {
                        //当为起点时 将地图中心点转向起点位置
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startCenterLatLng, startMapViewZoom));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startCenterLatLng, startMapViewZoom));
                    } else {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(downCenterLatLng, downMapViewZoom));
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(downCenterLatLng, downMapViewZoom));
                    }

                } else {
                    isDepart = edit_start.hasFocus();
                    // Subtract one for the header view at position 0.
                    Address address = adapter.getItem(position - 1);
                    // isSuggest is true, so the list is not reloaded; dealWithResult builds the
                    // address from this item's name and address and the returned city codes.
                    checkCityIsOpen(address.getLocation(), userId, address, true, null, true, false);

                }
            }
        });
        //下车点焦点改变事件
        edit_reach.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Whichever field gains focus is shown larger (16 against 14) and the view
                // switches to list mode.
                if (hasFocus) {
                    list.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    rl_submit.setVisibility(View.GONE);
                    edit_reach.setTextSize(16);
                    edit_start.setTextSize(14);
                } else {
                    edit_reach.setTextSize(14);
                    edit_start.setTextSize(16);
                }
                if (hasFocus && list.getVisibility() == View.VISIBLE) {

                    // A drop-off point cannot be searched before a boarding point exists, so focus
                    // is sent back to edit_start and the list is emptied.
                    if (departAddress == null) {
                        //上车点为空 上车点获取焦点
                        edit_start.requestFocus();
                        edit_start.setFocusable(true);
                        adapter.setList(null);
                        return;
                    }
                    // False right after the clear button, which has already issued its own query,
                    // so the focus gain does not query again.
                    if (isExecuteReachTextWatcher) {
                        map_layout.setVisibility(View.GONE);
                        list.setVisibility(View.VISIBLE);
                        rl_submit.setVisibility(View.GONE);
                        //清空列表数据
                        adapter.setList(null);
                        isDepart = false;
                        String latlonString = AMapUtil.getLocLatlonString();
                        // queryType is null, so suggestions are loaded near the device location
                        // without a keyword.
                        checkCityIsOpen(latlonString, userId, null, false, null, false, false);
                    }
                }
            }
        });
        //上车点焦点改变事件
        edit_start.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    list.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    rl_submit.setVisibility(View.GONE);
                    // Both branches set the same sizes, so losing focus leaves edit_start at 16
                    // and edit_reach at 14.
                    edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else {
                    edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                // Skipped while the flag is false, in the same way as the drop-off listener.
                if (hasFocus && isExecuteStartTextWatcher && list.getVisibility() == View.VISIBLE) {
                    map_layout.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    rl_submit.setVisibility(View.GONE);
                    adapter.setList(null);

                    isDepart = true;
                    String latlonString = AMapUtil.getLocLatlonString();
                    checkCityIsOpen(latlonString, userId, null, false, null, false, false);

                }
            }
        });
        // Clear-button handler: resets the boarding side, puts focus on it and loads suggestions
        // near the device location.
        edit_start.setOtherClickListener(new ClearEditText.OtherClickListener() {
            @Override
            public void handleOtherListener() {
                //点击了editText中的X
                list.setVisibility(View.VISIBLE);
                map_layout.setVisibility(View.GONE);
                rl_submit.setVisibility(View.GONE);
                departAddress = null;
                isDepart = true;
                //获取焦点
                edit_start.setFocusable(true);
                edit_start.requestFocus();
                edit_start.setFocusableInTouchMode(true);
                //跳过下一次文本监听
                isExecuteStartTextWatcher = false;
                checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false, null, false, false);
            }
        });
        edit_reach.setOtherClickListener(new ClearEditText.OtherClickListener() {
            @Override
            public void handleOtherListener() {
                //点击了editText中的X
                edit_reach.setFocusable(true);
                edit_reach.requestFocus();
                edit_reach.setFocusableInTouchMode(true);
                list.setVisibility(View.VISIBLE);
                map_layout.setVisibility(View.GONE);
                rl_submit.setVisibility(View.GONE);
                // Same one-change suppression as for the start field, and the reach focus listener
                // also checks this flag.
                isExecuteReachTextWatcher = false;
                reachAddress = null;
                isDepart = false;
                String latlonString = AMapUtil.getLocLatlonString();
                checkCityIsOpen(latlonString, userId, null, false, null, false, false);
            }
        });
        edit_start.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Queries only for changes the user makes while the list is showing; after the
                // query the flag is reset unconditionally, so a skipped change re-enables the
                // watcher.
                if (edit_start.hasFocus() && isExecuteStartTextWatcher && list.getVisibility() == View.VISIBLE) {

                    //设置上车标识
                    isDepart = true;
                    list.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    rl_submit.setVisibility(View.GONE);
                    // The typed text is passed as queryType, and requestData sends it as the
                    // keyword for the suggestion search.
                    checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false, s.toString(), false, false);
                }
                isExecuteStartTextWatcher = true;
            }
        });

        edit_reach.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (edit_reach.hasFocus() && isExecuteReachTextWatcher && list.getVisibility() == View.VISIBLE) {
                    isDepart = false;
                    list.setVisibility(View.VISIBLE);
                    map_layout.setVisibility(View.GONE);
                    rl_submit.setVisibility(View.GONE);
                    checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false, s.toString(), false, false);
                }
                isExecuteReachTextWatcher = true;
            }
        });


    }

    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Confirm without a drop-off point moves the user to the reach field in list mode
                // instead of computing anything.
                if (reachAddress == null) {
                    edit_reach.setFocusable(true);
                    edit_reach.setFocusableInTouchMode(true);
                    edit_reach.requestFocus();

                    map_layout.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                } else {
                    //获取到经纬度开始查询价格。
                    map_layout.setVisibility(View.GONE);
                    // Both points exist: show the submit view and request the income, which opens
                    // SelectActivity first if time or size is missing.
                    rl_submit.setVisibility(View.VISIBLE);
                    tempEdit.requestFocus();
                    list.setVisibility(View.GONE);
                    requestComputeIncome();
                }
                break;
            case R.id.create_group:
                // An empty num means no time and size have been chosen; the picker result comes
                // back through onActivityResult and computes the income, and the user presses
                // create again afterwards.
                if (TextUtils.isEmpty(num)) {
                    //num为空  表示没选择数据 需先去选择时间和人数
                    Intent intent = new Intent(this, SelectActivity.class);
                    intent.putExtra("fromWeb", false);
                    intent.putExtra("cityCode", departAddress.getCitycode());
                    intent.putExtra("num", num);
                    startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
                    return;
                }
                createGroup();
                break;
            case R.id.select_time:
            case R.id.select_person: {
                // Time and size can only be picked after both points exist; cityCode is read from
                // departAddress.
                if (departAddress == null) {
                    MyApplication.toast("请选择上车点");
                    return;
                }
                if (reachAddress == null) {
                    MyApplication.toast("请选择下车点");
                    return;
                }
                Intent intent = new Intent(this, SelectActivity.class);
                intent.putExtra("fromWeb", false);
                intent.putExtra("num", num);
                intent.putExtra("cityCode", departAddress.getCitycode());
                // The previous wheel positions and values are sent back so the picker opens on the
                // last choice.
                intent.putExtra("position", datePosition);
                intent.putExtra("hour_position", hourPosition);
                intent.putExtra("minute_position", minutePosition);
                intent.putExtra("hour", hour);
                intent.putExtra("minute", minute);
                intent.putExtra("date", date);
                startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
                break;
            }
            case R.id.iv_location:
                // Nothing to return to before any centre is known.
                if (centerLatLng == null) {
                    return;
                }
                if (isDepart) {
                    // Only the active side's centre is reset; the other side keeps its remembered
                    // point.
                    startCenterLatLng = centerLatLng;
                    //当为起点时 将地图中心点转向起点位置
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startCenterLatLng, startMapViewZoom));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(startCenterLatLng, startMapViewZoom));
                } else {
                    downCenterLatLng = centerLatLng;
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(downCenterLatLng, downMapViewZoom));
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(downCenterLatLng, downMapViewZoom));
                }
                // The check uses the device location string, with isSuggest false so the list
                // reloads and isShowUi true so the active side's address is replaced.
                checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false, null, true, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_GROUP_TIME_NUM) {
            startDate = data.getStringExtra("startDate");
            reachDate = data.getStringExtra("reachDate");
            datePosition = data.getIntExtra("position", 0);
            hourPosition = data.getIntExtra("hour_position", 0);
            minutePosition = data.getIntExtra("minute_position", 0);
            hour = data.getStringExtra("hour");
            minute = data.getStringExtra("minute");
            date = data.getStringExtra("date");
            // Shows the start time plus the part of reachDate after its first space; with
            // startDate "A 8点30分" and reachDate "A 9点0分" this gives "A 8点30分-9点0分", and the
            // replacements turn it into "A 8:30-9:0". Without a space, indexOf gives -1 and the
            // whole reachDate is appended.
            String showTime = startDate + "-" + reachDate.substring(reachDate.indexOf(" ") + 1);
            if (!TextUtils.isEmpty(showTime)) {
                showTime = showTime.replaceAll("点", ":").replaceAll("分", "");
            }
            num = data.getStringExtra("num");
            select_time.setText(showTime);
            select_person.setText(num + "人团");
            // Dates and num are now set, so this goes straight to the income request when both
            // addresses exist.
            requestComputeIncome();
        }
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment no listener is registered and aMap is left unchanged.
        if (mMapView == null) {
            return;
        }
        mMapView.onCreate(savedInstanceState);
        // The AMap instance is fetched and configured only once, even if this method runs again.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false); //放大缩小
        }
        setMapStyle();
        // The initial zoom is 16, while the per-side zooms start at 14 and only take the camera's
        // zoom after its first move.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16)); // 设置缩放级别
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false。
        aMap.setMyLocationType(1);// 设置定位类型
        //不管是在最开始获取位置还是从列表选择位置最后都会设置点中点
        aMap.setOnCameraChangeListener(onCameraChangeListener);
        aMap.getUiSettings().setLogoBottomMargin(-50);//logo底部位置

    }

    /**
     * While the camera moves, the marker follows the target and the active side's centre and zoom
     * are updated continuously; only the finish callback queries the server, so dragging does not
     * send a request per frame.
     */
    AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            // The marker's depart flag is taken from edit_start focus, while the centre and zoom
            // written below follow isDepart.
            moveCenterMarker(edit_start.hasFocus(), cameraPosition.target);
            currentLatLng = cameraPosition.target;
            if (isDepart) {
                startCenterLatLng = cameraPosition.target;
                startMapViewZoom = aMap.getCameraPosition().zoom;
            } else {
                downCenterLatLng = cameraPosition.target;
                downMapViewZoom = aMap.getCameraPosition().zoom;
            }

            if (mCenterMarker != null) {
                // The bubble is hidden during the move and shown again on finish, once its text
                // can be refreshed by the check result.
                mCenterMarker.hideInfoWindow();
            }

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            moveCenterMarker(edit_start.hasFocus(), cameraPosition.target);
            currentLatLng = cameraPosition.target;

            if (isDepart) {
                startCenterLatLng = cameraPosition.target;
                startMapViewZoom = aMap.getCameraPosition().zoom;
            } else {
                downCenterLatLng = cameraPosition.target;
                downMapViewZoom = aMap.getCameraPosition().zoom;
            }
            if (mCenterMarker != null) {
                mCenterMarker.showInfoWindow();
            }
            String localString = currentLatLng.latitude + "," + currentLatLng.longitude;
            // isSuggest is true, so a progress dialog is shown and the list is not reloaded; with
            // isShowUi true the result becomes the active side's address when the city is open.
            checkCityIsOpen(localString, userId, null, true, null, true, false);
        }
    };


    @Override
    protected void successLoaction(AMapLocation aMapLocation) {
        super.successLoaction(aMapLocation);
        // Later fixes are ignored, so the user's own map moves are not overwritten by location
        // updates.
        if (onlyLocationOnce) {//只定位一次
            centerLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // The first fix seeds both sides, so the first map pick for either side opens on the
            // driver's position.
            startCenterLatLng = centerLatLng;
            downCenterLatLng = centerLatLng;
            // The city name goes into edit_start; its watcher only queries while the field has
            // focus and the list is visible.
            edit_start.setText(aMapLocation.getCity());
            currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            String locLatlonString = currentLatLng.latitude + "," + currentLatLng.longitude;
            checkCityIsOpen(locLatlonString, userId, null, false, null, true, false);
            onlyLocationOnce = false;
        }
    }


    /**
     * 地图中心点地图标记(进入地图页面默认按照定位设置上下车地点，此时为上车地点)
     */
    private void addCenterMarker(boolean departFlag, LatLng latLng) {
        // Any previous marker is removed first, so at most one centre marker exists on the map.
        if (mCenterMarker != null)
            mCenterMarker.remove();
        MarkerOptions ooOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(departFlag ? R.drawable.icon_zdd_start_marker : R.drawable.icon_zdd_end_marker))// 图标
                .position(latLng)//坐标
                .title("")//气泡标题
                .snippet("")//气泡内容
                .draggable(false);//不可拖拽

        mCenterMarker = aMap.addMarker(ooOptions);
        aMap.setInfoWindowAdapter(this);
        mCenterMarker.showInfoWindow();
    }

    /**
     * 有两种模式，上车点，下车点
     */
    private void moveCenterMarker(boolean departFlag, LatLng latLng) {
        // The first call creates the marker with departFlag choosing the icon; later calls only
        // move it and pick the icon from edit_start focus or isDepart.
        if (mCenterMarker == null) {
            synchronized (ResetFenceActivity.class) {
                if (mCenterMarker == null) {
                    addCenterMarker(departFlag, latLng);
                } else {
                    mCenterMarker.setPosition(latLng);
                    mCenterMarker.setIcon(BitmapDescriptorFactory.fromResource(edit_start.hasFocus() || isDepart ? R.drawable.icon_zdd_start_marker : R.drawable.icon_zdd_end_marker));
                }
            }
        } else {
            mCenterMarker.setPosition(latLng);
            mCenterMarker.setIcon(BitmapDescriptorFactory.fromResource(edit_start.hasFocus() || isDepart ? R.drawable.icon_zdd_start_marker : R.drawable.icon_zdd_end_marker));
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new TextView is built each time the bubble is drawn and kept in tv_citycar_info, so
        // dealWithResult and the header tap can change its text later.
        tv_citycar_info = new TextView(this);
        tv_citycar_info.setText(edit_start.hasFocus() ? "在这里上车" : "在这里下车");
        tv_citycar_info.setTextColor(Color.parseColor("#333333"));
        tv_citycar_info.setBackgroundResource(R.drawable.icon_zdd_infowindow);
        tv_citycar_info.setPadding(DensityUtil.dp2px(12), DensityUtil.dp2px(6),
                DensityUtil.dp2px(12), 0);
        tv_citycar_info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return tv_citycar_info;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null leaves the whole bubble to getInfoWindow.
        return null;
    }

    private void computeIncome() {
        // Hides both the list and the map and shows the submit panel before asking for the price.
        list.setVisibility(View.GONE);
        map_layout.setVisibility(View.GONE);
        rl_submit.setVisibility(View.VISIBLE);
        tempEdit.requestFocus();
        requestComputeIncome();

    }

    /**
     * 检查是否开通城市
     * 区分模糊查询的
     * 1.起点输入框的
     * 2.终点输入框的
     * 3.移动或者第一次进入检查的
     *
     * @param queryType 模糊查询的关键字
     */
    private void checkCityIsOpen(final String start_Loc_Lat, final String userId, final Address selectAddress, final boolean isSuggest, final String queryType, final boolean isShowUi, final boolean isFristToMap) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.checkCityIsOpen(start_Loc_Lat, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String Msg) {
                if (isSuggest)
                    progressDialog.show(Msg);
            }

            @Override
            protected void dismissDialog(String Msg) {
                if (isSuggest)
                    progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen checkCityOpen) {
                // All parameters are passed on unchanged, so the result is applied with the flags
                // of the call that started it, while isDepart is read when the result arrives.
                dealWithResult(start_Loc_Lat, userId, selectAddress, isSuggest, checkCityOpen, queryType, isShowUi, isFristToMap);
            }

            @Override
            protected void handleFailMessage(String Msg) {
                if (isSuggest)
                    progressDialog.dismiss();
                // A failure leaves both addresses and the list unchanged.
                MyApplication.toast(Msg);
            }
        });
    }

    //移动后的偏移latlon
    private void dealWithResult(String latlng, String userId, Address selectAddress, boolean isSuggest, CheckCityOpen checkCityOpen, String queryType, boolean isShowUi, boolean isFristToMap) {

        if (tv_citycar_info != null) {
            // The bubble text is updated for every result, including closed cities and results
            // with isShowUi false.
            tv_citycar_info.setText(checkCityOpen.isOpen() ? (isDepart ? "在这里上车" : "到这里去") : "当前城市暂未开通");
        }
        if (!isSuggest) {
            // Without isSuggest, suggestions are always loaded for the returned city, even when
            // that city is not open.
            requestData(checkCityOpen.getCityName(), latlng, checkCityOpen.getAreaCityCode(), queryType, isDepart, userId, checkCityOpen.getCityName(), checkCityOpen.getAreaCityCode(), isDepart);
        }
        if (checkCityOpen.isOpen()) {
            if (isShowUi) {
                // First entry into map mode for a side that already has an address keeps that
                // address and only restyles the fields.
                if (isFristToMap && isDepart && departAddress != null) {
                    //地图标题模式
                    edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    edit_start.dismissClear();
                    return;

                } else if (isFristToMap && !isDepart && reachAddress != null) {
                    edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    edit_reach.dismissClear();
                    return;
                }
                currentSelectedAddress = new Address();
                // A tapped suggestion supplies the displayed name and detail; otherwise the
                // server's geocoded position name and detailed address are used.
                if (selectAddress != null) {
                    currentSelectedAddress.setAddress(selectAddress.getName());
                    currentSelectedAddress.setAddressname(selectAddress.getAddress());
                } else {
                    currentSelectedAddress.setAddress(checkCityOpen.getPositionName());
                    currentSelectedAddress.setAddressname(checkCityOpen.getAddressDetailed());
                }
                currentSelectedAddress.setCountryName(checkCityOpen.getAdname());
                currentSelectedAddress.setCountryCode(checkCityOpen.getAdcode());//设置区号
                currentSelectedAddress.setCityname(checkCityOpen.getCityName());//设置城市名称
                currentSelectedAddress.setCitycode(checkCityOpen.getAreaCityCode());//设置城市code
                currentSelectedAddress.setLocation(latlng);

                // The resolved point becomes the active side's remembered centre, so the next map
                // pick for that side opens there.
                if (!TextUtils.isEmpty(latlng)) {
                    String[] location = latlng.split(",");
                    if (location != null && location.length == 2) {
                        LatLng centerLatlon = new LatLng(Double.parseDouble(location[0]), Double.parseDouble(location[1]));
                        if (isDepart) {
                            startCenterLatLng = centerLatlon;
                        } else {
                            downCenterLatLng = centerLatlon;
                        }
                    }
                }

                if (isDepart) {
                    departAddress = currentSelectedAddress;
                } else {
                    reachAddress = currentSelectedAddress;
                }
                // A boarding point picked from the list: fill edit_start with its watcher muted,
                // put the cursor at the end, then move focus to edit_reach, whose focus listener
                // loads drop-off suggestions.
                if (selectAddress != null && isDepart && departAddress != null && list.getVisibility() == View.VISIBLE) {
                    isExecuteStartTextWatcher = false;
                    edit_start.setText(departAddress.getAddress());
                    if (!TextUtils.isEmpty(departAddress.getAddress())) {
                        edit_start.setSelection(departAddress.getAddress().length());
                    }

                    if (list.getVisibility() == View.VISIBLE) {
                        edit_reach.setFocusable(true);
                        edit_reach.setFocusableInTouchMode(true);
                        edit_reach.requestFocus();
                    }
                    return;
                }
                // In map mode the list is hidden, so the watchers would not query anyway and no
                // muting is needed before setText.
                if (map_layout.getVisibility() == View.VISIBLE) {
                    if (isDepart) {
                        edit_start.setText(departAddress.getAddress());
                        if (!TextUtils.isEmpty(departAddress.getAddress())) {
                            edit_start.setSelection(departAddress.getAddress().length());
                        }
                        edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        edit_start.dismissClear();
                    } else {
                        edit_reach.setText(reachAddress.getAddress());
                        if (!TextUtils.isEmpty(reachAddress.getAddress())) {
                            edit_reach.setSelection(reachAddress.getAddress().length());
                        }
                        edit_reach.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        edit_start.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        edit_reach.dismissClear();
                    }
                    return;
                }
                // First open-city result for the boarding side, for example from the start-up
                // location, fills edit_start once with its watcher muted.
                if (isFistLocationShow && isDepart) {
                    isExecuteStartTextWatcher = false;
                    edit_start.setText(departAddress.getAddress());
                    if (!TextUtils.isEmpty(departAddress.getAddress())) {
                        edit_start.setSelection(departAddress.getAddress().length());
                    }
                    isFistLocationShow = false;
                    return;
                }
                // A drop-off result fills edit_reach with its watcher muted, so the new text does
                // not start another search.
                if (reachAddress != null && departAddress != null && !isDepart) {
                    isExecuteReachTextWatcher = false;
                    edit_reach.setText(reachAddress.getAddress());
                    if (!TextUtils.isEmpty(reachAddress.getAddress())) {
                        edit_reach.setSelection(reachAddress.getAddress().length());
                    }
                }

                // Both points chosen while in list mode: switch to the submit view and compute the
                // income.
                if (departAddress != null && reachAddress != null && list.getVisibility() == View.VISIBLE) {
                    //起终点都已选择，计算收入
                    computeIncome();
                }
            }
        } else {
            // Shown whenever the city is closed, even when isShowUi is false; no address is
            // changed in that case.
            MyApplication.toast("当前城市暂未开通");
        }
        if (isSuggest) {
            progressDialog.dismiss();
        }
    }

    /**
     * @param isDepart true:上车点 false:下车点
     */
    private void requestData(String city, String latLon, String citycode, String queryType, final boolean isDepart, String userId, String cityName, String areaCityCode, boolean isUp) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.selectPoint(city, latLon, citycode, queryType, isDepart, userId, cityName, areaCityCode, new BaseHandler<CheckCityList>() {
            @Override
            protected void showDialog(String Msg) {
            }

            @Override
            protected void dismissDialog(String Msg) {
            }

            @Override
            protected void handleSuccessMessage(CheckCityList checkCityList) {
                if (checkCityList == null) {
                    return;
                }
                // Side-specific points come first (departure or destination list), then the
                // general addressList; either list may be null, and the result replaces the
                // adapter's contents.
                List<Address> addresses = new ArrayList<Address>();
                if (isDepart) {
                    if (checkCityList.getDepartureList() != null) {
                        addresses.addAll(checkCityList.getDepartureList());
                    }
                } else {
                    if (checkCityList.getDestinationList() != null) {
                        addresses.addAll(checkCityList.getDestinationList());
                    }
                }
                if (checkCityList.getAddressList() != null) {
                    addresses.addAll(checkCityList.getAddressList());
                }
                adapter.setList(addresses);
            }

            @Override
            protected void handleFailMessage(String Msg) {
                MyApplication.toast(Msg);
            }
        });
    }

    /**
     * 请求计算
     */
    private void requestComputeIncome() {
        // Nothing to price until both points exist.
        if (departAddress == null || reachAddress == null) {
            return;
        }
        // Missing dates or num opens SelectActivity; its result re-enters this method through
        // onActivityResult.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(reachDate) || TextUtils.isEmpty(num)) {
            //num为空  表示没选择数据 需先去选择时间和人数
            Intent intent = new Intent(this, SelectActivity.class);
            intent.putExtra("fromWeb", false);
            intent.putExtra("cityCode", departAddress.getCitycode());
            intent.putExtra("num", num);
            startActivityForResult(intent, SELECT_GROUP_TIME_NUM);
            return;
        }
        // Focus moves to tempEdit and the list is hidden so the watchers and focus listeners stay
        // quiet while the price is shown.
        tempEdit.setFocusable(true);
        tempEdit.setFocusableInTouchMode(true);
        tempEdit.requestFocus();
        list.setVisibility(View.GONE);
        //计算价钱。
        computeIncome(departAddress.getCitycode(), departAddress.getLocation(), reachAddress.getLocation(), num);
    }

    private void computeIncome(String citycode, String startDepartlatlng, String reachDepartlatlng, String num) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        mServer.computeIncome(citycode, startDepartlatlng, reachDepartlatlng, num, new BaseHandler<String>() {
            @Override
            protected void showDialog(String Msg) {
                progressDialog.show(Msg);
            }

            @Override
            protected void dismissDialog(String Msg) {
                progressDialog.dismiss(Msg);
            }

            @Override
            protected void handleSuccessMessage(String incomeData) {
                // Shows the returned text as the income, restores both fields to the same size
                // without clear buttons, and reveals the bottom layout.
                income.setText(incomeData);//设置价格
                progressDialog.dismiss();

                edit_reach.dismissClear();
                edit_start.dismissClear();
                edit_reach.setTextSize(16);
                edit_start.setTextSize(16);
                bottom_layout.setVisibility(View.VISIBLE);
            }

            @Override
            protected void handleFailMessage(String Msg) {
                progressDialog.dismiss();
                MyApplication.toast(Msg);
            }
        });
    }
    //创建一个群聊
    private void createGroup() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        // Both points are checked again here because create_group reaches this method on num
        // alone.
        if (departAddress == null) {
            MyApplication.toast("请选择上车点");
            return;
        }
        if (reachAddress == null) {
            MyApplication.toast("请选择下车点");
            return;
        }
        mServer.createGroup(departAddress.getAddress(), departAddress.getLocation(),
                departAddress.getCityname(), departAddress.getCitycode(),
                departAddress.getCountryName(), departAddress.getCountryCode(),
                reachAddress.getAddress(), reachAddress.getLocation(),
                reachAddress.getCityname(), reachAddress.getCitycode(),
                reachAddress.getCountryName(), reachAddress.getCountryCode(),
                startDate, reachDate, user.phonenum, num, departAddress.getAddressname(), reachAddress.getAddressname(), new BaseHandler<String>() {
                    @Override
                    protected void showDialog(String Msg) {
                        progressDialog.show(Msg);
                    }

                    @Override
                    protected void dismissDialog(String Msg) {
                        progressDialog.dismiss(Msg);
                    }

                    @Override
                    protected void handleSuccessMessage(String groupId) {
                        progressDialog.dismiss();
                        // History is saved before leaving, while both addresses are still set.
                        addSearchHistory();
                        //创建群聊成功
                        startChatActivity(groupId);
                    }

                    @Override
                    protected void handleFailMessage(String Msg) {
                        progressDialog.dismiss();
                        // A generic failure text is shown when the server gives no message.
                        MyApplication.toast(TextUtils.isEmpty(Msg) ? "建团失败" : Msg);
                    }
                });
    }

    //当建完群后添加到我的共享目的地中
    private void addSearchHistory() {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        if (departAddress == null || reachAddress == null) {
            MyApplication.toast("起点或者终点数据不能为空");
            return;
        }
        // No result handler is passed, so a failure here does not stop the chat from opening.
        mServer.addSearchHistory(user.thirduserid, departAddress, reachAddress);

    }

    //创建群聊成功后跳转聊天界面
    private void startChatActivity(String groupId) {
        Topic topic = new Topic(groupId);
        // The new group id is posted on EventBus before ChatListActivity opens; finish then
        // removes this screen from the back stack.
        EventBus.getDefault().post(topic);
        Intent intent = new Intent(this, ChatListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isFirst", 1);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消地图监听
        if (aMap != null)
            aMap.setOnCameraChangeListener(null);
    }
}
