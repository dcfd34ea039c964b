/*
 * Lets the user pick a departure or destination address, chosen by the "isDepart" extra, from a
 * keyword search list or by moving the map under a center marker. The chosen Address goes back to
 * the caller through setResult. Every change of place or keyword goes through checkCityIsOpen,
 * which asks InterCityServer whether the point's city is served. This covers typing, a camera
 * stop, a location fix, a city pick, the locate button, a list tap and confirm. dealWithResult
 * then either reloads the candidate list through requestData or, for an actual selection, builds
 * the Address and finishes, or shows a toast when the city is closed. The fields isCityOpen,
 * cityVO, key and currentLatLng carry the latest check result, chosen city, search text and map
 * center between these callbacks.
 */
package cn.alrolix.driver.zdd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseMapActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.intercity.adapter.InterCitySelectAddressAdapter;
import cn.alrolix.driver.intercity.bean.Address;
import cn.alrolix.driver.intercity.bean.CheckCityList;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.view.CustomMapView;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.util.CustomTextWatcher;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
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

public class SelectAddressActivity extends BaseMapActivity implements AMap.InfoWindowAdapter, View.OnFocusChangeListener {
    /**
     * Request code for SelectCityActivity, matched again in onActivityResult.
     */
    private static final int SELECT_CITY = 1;
    private CustomMapView mapView;
    private Marker mCenterMarker;
    /**
     * Read from the intent. It picks the search hint, the marker icon, the info-window text, which
     * server list fills the candidates and the flag returned with the result.
     */
    private boolean isDepart = true;
    private InterCityServer mServer;
    /**
     * Latest map center, set by camera moves, location fixes and city picks; confirm does nothing
     * while it is still null.
     */
    private LatLng currentLatLng;
    @TAInject
    private TextView tv_startcity;
    @TAInject
    private Button confirm;
    @TAInject
    private ImageView iv_clear;
    @TAInject
    private ImageView iv_location;
    private TextView tv_citycar_info;
    /**
     * Result of the most recent open check, starting as true; getInfoWindow reads it each time the
     * window is built.
     */
    private boolean isCityOpen = true;
    private EditText tv_word;
    /**
     * Receives focus when switching to map mode, so the search box loses focus and its focus
     * listener can fire again on the next tap.
     */
    private EditText tempEdit;
    private Address currentSelectedAddress = new Address();
    private InterCitySelectAddressAdapter adapter;
    private ListView list_search;
    private RelativeLayout map_layout;
    /**
     * Null until a city is chosen in SelectCityActivity; while null, keyword searches are centered
     * on the current location instead of the city.
     */
    private CityVO cityVO = null;
    private ProgressDialog progressDialog;
    private String userId;
    /**
     * Latest search text passed to requestData; null until the user first types.
     */
    private String key;
    private InputMethodManager imm;

    @Override
    public void onCreateFinish(Bundle arg0) {
        setContentView(R.layout.activity_select_address);
        setTitle("选择团信息", R.drawable.back, -1);
        initView();
        initMapView(arg0);
        initData();
        setListener();
        // A cached located city is shown at once; otherwise locating starts and successLoaction
        // fills in the label later.
        if (!TextUtils.isEmpty(AMapUtil.getLocCity())) {
            tv_startcity.setText(AMapUtil.getLocCity());
        } else {
            startLocation();
        }

    }

    private void initView() {
        // Defaults to departure when the caller passes no flag.
        isDepart = getIntent().getBooleanExtra("isDepart", true);
        userId = AppCacheData.getInstance().getUser().thirduserid;
        tv_word.setHint(isDepart ? "从这里走" : "到这里去");
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(SelectAddressActivity.this);
        }
        //添加"地图选点"headerview
        TextView listview_footer = new TextView(this);
        // This header takes list position 0, which is why the item-click handler shifts adapter
        // positions by one.
        listview_footer.setText("地图选点");
        listview_footer.setTextColor(Color.parseColor("#333333"));
        listview_footer.setTextSize(14);
        int pading_left = DensityUtil.dp2px(21);
        int pading_height = DensityUtil.dp2px(11);
        listview_footer.setPadding(pading_left, pading_height, 0, pading_height);
        listview_footer.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_map), null, null, null);
        listview_footer.setCompoundDrawablePadding(6);
        list_search.addHeaderView(listview_footer);
        adapter = new InterCitySelectAddressAdapter();
        list_search.setAdapter(adapter);
        // 启动软键盘管理器
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    private void initData() {
        // Without a known position, locating starts first and successLoaction runs the check.
        // Otherwise the check runs now in list-loading mode to fill nearby candidates.
        if (AppLiveData.currentLocation == null) {
            startLocation();
        } else {
            checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false);
        }
    }

    private void setListener() {
        list_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //地图选点
                if (position == 0) {
                    // Switching to map mode also clears any earlier selection, so only a later
                    // list tap or confirm produces a result.
                    map_layout.setVisibility(View.VISIBLE);
                    list_search.setVisibility(View.GONE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(tv_word.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    tempEdit.requestFocus();
                    tv_word.clearFocus();
                    currentSelectedAddress = null;
                } else {
                    // Position 3 maps to adapter item 2 because of the header. The check runs in
                    // selection mode with the tapped address, so its own name and address go into
                    // the result if the city is open.
                    Address address = adapter.getItem(position - 1);
                    checkCityIsOpen(address.getLocation(), userId, address, true);
                }
            }
        });
        tv_word.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the search box leaves map mode and shows the candidate list again.
                if (hasFocus) {
                    map_layout.setVisibility(View.GONE);
                    list_search.setVisibility(View.VISIBLE);
                }
            }
        });

        tv_word.addTextChangedListener(new CustomTextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(s)) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
                key = s.toString();
                // Every edit, including clearing to empty, stores the text and reruns the check in
                // list-loading mode. The check is centered on the chosen city if there is one,
                // else on the current location, and requestData then searches with this key.
                checkCityIsOpen(cityVO == null ? AMapUtil.getLocLatlonString() : cityVO.getCityLocation(), userId, null, false);
            }
        });
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.confirm: {
                // Confirm checks the map center in selection mode; with no center known yet, the
                // tap is ignored.
                if (currentLatLng != null) {
                    String location = currentLatLng.latitude + "," + currentLatLng.longitude;
                    checkCityIsOpen(location, userId, null, true);
                }
                break;
            }
            case R.id.iv_clear: {
                // Clearing the text fires the text watcher, which hides this icon and reloads
                // candidates with an empty key.
                tv_word.setText(null);
                break;
            }
            case R.id.iv_location: {
                // Only acts when a located position string is cached; it recenters at zoom 16 and
                // reloads candidates there.
                if (!TextUtils.isEmpty(AMapUtil.getLocLatlonString())) {
                    tv_startcity.setText(AMapUtil.getLocCity());
                    animateCameraWithLocation(AMapUtil.getLatLng(), true);
                    checkCityIsOpen(AMapUtil.getLocLatlonString(), userId, null, false);
                }
                break;
            }
            case R.id.tv_startcity: {
                // The picker receives the same direction flag; its "city" result is handled in
                // onActivityResult.
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("isDepart", isDepart);
                startActivityForResult(intent, SELECT_CITY);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void initMapView(Bundle arg0) {
        mMapView = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // Without the map fragment, no map setup happens and aMap stays unset.
        if (mMapView == null) {
            return;
        }
        mMapView.onCreate(arg0);

        // The map and its zoom-control setting are fetched and applied only the first time.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false);
        }
        setMapStyle();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnCameraChangeListener(onCameraChangeListener);
    }

    /**
     * While the camera moves, the marker follows the center with its window hidden. Once it stops,
     * the window reappears and a list-loading check runs for the new center, so dragging the map
     * refreshes the candidate list.
     */
    AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition position) {
            addCenterMarker(position.target);
            currentLatLng = position.target;
            if (mCenterMarker != null) {
                mCenterMarker.hideInfoWindow();
            }
        }

        @Override
        public void onCameraChangeFinish(CameraPosition position) {
            addCenterMarker(position.target);
            currentLatLng = position.target;
            if (mCenterMarker != null) {
                mCenterMarker.showInfoWindow();
            }
            // The location string is "latitude,longitude", e.g. "30.5,114.3", the same order that
            // onActivityResult splits city locations in.
            String location = currentLatLng.latitude + "," + currentLatLng.longitude;
            checkCityIsOpen(location, userId, null, false);
        }
    };

    @Override
    protected void successLoaction(AMapLocation loc) {
        // A location fix updates the city label, map center and marker, then loads candidates
        // around it.
        super.successLoaction(loc);
        tv_startcity.setText(loc.getCity());
        currentLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
        addCenterMarker(currentLatLng);
        String location = currentLatLng.latitude + "," + currentLatLng.longitude;
        checkCityIsOpen(location, userId, null, false);
    }

    @Override

    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_CITY && resultCode == RESULT_OK) {
            cityVO = data.getParcelableExtra("city");
            tv_startcity.setText(cityVO.getCityName());
            if (cityVO != null) {
                // The city location is "lat,lon": "39.9,116.4" gives LatLng(39.9, 116.4), which
                // recenters the map at zoom 16 and reloads candidates there.
                String latlon[] = cityVO.getCityLocation().split(",");
                currentLatLng = new LatLng(Double.parseDouble(latlon[0]), Double.parseDouble(latlon[1]));
                animateCameraWithLocation(currentLatLng, true);
                addCenterMarker(currentLatLng);
                checkCityIsOpen(cityVO.getCityLocation(), userId, null, false);
            }
        }
    }

    /**
     * 地图移动到指定位置
     *
     * @param latlng
     */

    public void animateCameraWithLocation(LatLng latlng, boolean moveWithZoom) {
        if (aMap == null) {
            return;
        }

        CameraUpdate update;
        try {
            // With zoom, the camera is reset to zoom 16 with tilt and bearing 0; without it, only
            // the center moves and the current zoom stays. Any exception is printed and the camera
            // is left where it was.
            if (moveWithZoom) {
                update = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, 16.0f, 0.0f, 0.0f));
            } else {
                update = CameraUpdateFactory.newLatLng(latlng);
            }
            aMap.moveCamera(update);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //在地图中心添加marker标记
    private void addCenterMarker(LatLng latlng) {
        // The old marker is removed first, so only one center marker exists; camera callbacks
        // rebuild it on every change.
        if (mCenterMarker != null) {
            mCenterMarker.remove();
        }
        // Title and snippet are empty because the window content comes from getInfoWindow through
        // the adapter set just below.
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(isDepart ? R.drawable.icon_start_marker : R.drawable.icon_reach_marker)).position(latlng).title("").snippet("").draggable(false);
        mCenterMarker = aMap.addMarker(options);
        aMap.setInfoWindowAdapter(this);
        mCenterMarker.showInfoWindow();
    }

    private LinearLayout initInfoWindow() {
        LinearLayout view = (LinearLayout) View.inflate(this, R.layout.layout_infowindow, null);
        view.setBackgroundResource(R.drawable.bg_infowindow);
        view.setGravity(Gravity.CENTER);
        view.setPadding(25, 0, 25, 10);
        tv_citycar_info = (TextView) view.findViewById(R.id.tv_citycar_info);
        // Open and departure gives "在这里上车", open and destination gives "到这里去", and a closed city
        // gives "当前城市暂未开通". The view is inflated anew on each call, so it reflects isCityOpen at
        // that moment.
        tv_citycar_info.setText(isCityOpen ? isDepart ? "在这里上车" : "到这里去" : "当前城市暂未开通");
        return view;
    }

    /**
     * 判断当前选点能否开团
     */
    @SuppressLint("HandlerLeak")
    private void checkCityIsOpen(final String location, String userId, final Address address, final boolean isSelectLocation) {
        // Created on first use and shared with requestData.
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.checkCityIsOpen(location, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String msg) {
                // The progress dialog appears only for selection checks; list-loading checks run
                // without one.
                if (isSelectLocation) {
                    progressDialog.show(msg);
                }
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen data) {
                dealWithResult(location, userId, address, isSelectLocation, data);
            }

            @Override
            protected void handleFailMessage(String failMsg) {
                if (isSelectLocation) {
                    progressDialog.dismiss();
                }
            }

            @Override
            protected void dismissDialog(String msg) {
                if (isSelectLocation) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void dealWithResult(final String location, String userId, final Address address, final boolean isSelectLocation, CheckCityOpen data) {
        // isCityOpen is updated before the marker window is shown again, so the rebuilt window
        // text matches this result.
        isCityOpen = data.isOpen();
        if (mCenterMarker != null && mCenterMarker.isInfoWindowShown()) {
            mCenterMarker.showInfoWindow();
        }
        if (!isSelectLocation) {
            // List-loading mode: the checked city's name and code are passed twice, once for each
            // pair of city parameters of selectPoint.
            requestData(data.getCityName(), location, data.getAreaCityCode(), key, isDepart, userId, data.getCityName(), data.getAreaCityCode());
        } else {
            if (data.isOpen()) {
                currentSelectedAddress = new Address();
                // A list pick puts the item's name into setAddress and its address into
                // setAddressname. A map pick uses the check's detailed address and position name
                // instead.
                if (address != null) {
                    currentSelectedAddress.setAddress(address.getName());
                    currentSelectedAddress.setAddressname(address.getAddress());
                } else {
                    currentSelectedAddress.setAddress(data.getAddressDetailed());
                    currentSelectedAddress.setAddressname(data.getPositionName());
                }
                currentSelectedAddress.setCountryName(data.getAdname());
                currentSelectedAddress.setCountryCode(data.getAdcode());
                currentSelectedAddress.setCityname(data.getCityName());
                currentSelectedAddress.setCitycode(data.getAreaCityCode());
                currentSelectedAddress.setLocation(location);

                // The caller receives the direction flag and the Address under "data", then the
                // screen closes.
                Intent intent = new Intent();
                intent.putExtra("isDepart", isDepart);
                intent.putExtra("data", currentSelectedAddress);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                MyApplication.toast("当前城市暂未开通");
            }
        }

        // In selection mode the progress dialog is dismissed after handling, whether the city was
        // open or closed.
        if (isSelectLocation) {
            progressDialog.dismiss();
        }
    }

    /**
     * 请求地址
     *
     * @param cityname
     * @param location
     * @param citycode
     * @param key
     * @param isDepart
     * @param userId
     */
    @SuppressLint("HandlerLeak")
    private void requestData(String cityname, String location, String citycode, String key, boolean isDepart, String userId, String cityName, String cityCode) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.selectPoint(cityname, location, citycode, key, isDepart, userId, cityName, cityCode, new BaseHandler<CheckCityList>() {
            @Override
            protected void showDialog(String msg) {
            }

            @Override
            protected void handleSuccessMessage(CheckCityList data) {
                // A null response leaves the current list unchanged.
                if (data == null)
                    return;
                List<Address> addressList = new ArrayList<>();
                // Departure or destination suggestions come first, then the general address list,
                // and missing lists are skipped. For example, 2 departure items and 3 addresses
                // give 5 rows below the header.
                if (SelectAddressActivity.this.isDepart) {
                    if (data.getDepartureList() != null) {
                        addressList.addAll(data.getDepartureList());
                    }
                } else {
                    if (data.getDestinationList() != null) {
                        addressList.addAll(data.getDestinationList());
                    }
                }
                if (data.getAddressList() != null) {
                    addressList.addAll(data.getAddressList());
                }
                adapter.setList(addressList);
            }

            @Override
            protected void handleFailMessage(String failMsg) {
            }

            @Override
            protected void dismissDialog(String msg) {
            }
        });
    }


    @Override
    public View getInfoContents(Marker marker) {

        // Returning null here leaves the full custom view from getInfoWindow as the marker's
        // window.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoWindow = initInfoWindow();
        return infoWindow;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean isOpen = imm.isActive();//isOpen若返回true，则表示输入法打开
        // Gaining focus shows the keyboard when the input method is not active; losing focus hides
        // it when active.
        if (hasFocus) {
            if (!isOpen) {
                // 显示输入法
                imm.showSoftInput(tv_word, InputMethodManager.SHOW_FORCED);
            }

        } else {
            if (isOpen) {
                imm.hideSoftInputFromWindow(tv_word.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
