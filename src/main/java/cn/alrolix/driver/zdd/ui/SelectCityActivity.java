/*
 * Lets the user pick a city and returns it to the calling screen as a CityVO under the "city"
 * extra with RESULT_OK. City data comes from InterCityServer on start-up and again after each edit
 * of the search box. Each result is grouped by initial into a pinned-header list and a vertical
 * index bar of those initials. Tapping the located city checks with the server whether that city
 * is open before returning it. A grid of cities stored locally for the current driver is shown
 * beside the list when any exist.
 */
package cn.alrolix.driver.zdd.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.ObjectBox;
import cn.alrolix.driver.app.ui.BaseLocationActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.adapter.CityCacheAdapter;
import cn.alrolix.driver.intercity.adapter.GroupCityAdapter;
import cn.alrolix.driver.intercity.bean.CheckCityOpen;
import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.intercity.bean.OpenedStartCityResult;
import cn.alrolix.driver.intercity.business.InterCityServer;
import cn.alrolix.driver.intercity.view.PopWindowManager;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.City;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 支持，排序和搜索选择城市
 */
public class SelectCityActivity extends BaseLocationActivity implements TextWatcher, View.OnFocusChangeListener {

    @TAInject
    private TextView tv_back;
    private PinnedHeaderListView citys_list;
    private GridView gridView;
    private View v_bottom_all;
    private TextView tv_local_city;
    /**
     * 适配器
     */
    private GroupCityAdapter cityAdapter;
    /**
     * Read from the "isDepart" intent extra; it only selects which locally stored cities fill the
     * history grid.
     */
    private boolean isDepart;
    private LinearLayout v_history, ll_slide;
    /**
     * Maps each initial to the list position of its first city; filled by dealWithCityResult and
     * read by the index bar to jump the list.
     */
    private Map<String, Integer> index;
    private EditText et_keyword_cityname;
    /**
     * The same start positions as index, in the order of initialList; handed to the adapter with
     * the city data.
     */
    private List<Integer> initialPositionList = new ArrayList<Integer>();
    private InterCityServer mServer;
    private List<String> initialList;
    private ProgressDialog progressDialog;
    /**
     * Every city of the current result in one flat list, group after group, so the positions in
     * index refer to rows of this list.
     */
    private List<CityVO> departAreas;
    private Map<String, List<CityVO>> departMap;
    private View v_hasno_data;
    private PopWindowManager popWindowManager;
    /**
     * Counts requestData calls so a response can tell whether a newer request has been sent since
     * it was issued.
     */
    private int requestSeq;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_city);
        setTitle("选择城市", R.drawable.back, -1);
        // initData must run before any server request can finish, because every request handler
        // uses progressDialog, which initData creates.
        initView();
        initData();
        setListener();
    }

    private void initView() {
        isDepart = getIntent().getBooleanExtra("isDepart", false);
        // With no located city cached yet, a placeholder is shown and location is started;
        // otherwise the cached city name is shown at once.
        if (StringUtil.isEmpty(AMapUtil.getLocCity())) {
            tv_local_city.setText("定位中");
            startLocation();
        } else {
            tv_local_city.setText(AMapUtil.getLocCity());
        }
        et_keyword_cityname.addTextChangedListener(this);
        et_keyword_cityname.setOnFocusChangeListener(this);
        popWindowManager = PopWindowManager.getInstance(this);
        citys_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks that arrive before the first non-empty result has created the adapter are
                // ignored.
                if (null == cityAdapter) {
                    return;
                }
                cityBackToSelectAddress(cityAdapter.getItem(position));
            }
        });
        tv_local_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断当前定位城市是否开通
                checkCityIsOpen(AMapUtil.getLocLatlonString());
            }
        });
    }

    private void initData() {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        popWindowManager = PopWindowManager.getInstance(SelectCityActivity.this);
        // The first load passes no keyword.
        requestData(true, null);
    }

    private void setListener() {
        gridView.setOnItemClickListener(new GridView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    private void dealWithCityResult(OpenedStartCityResult result) {
        // A null or empty result shows the no-data view and hides the list; the index bar and the
        // previous collections are left as they were.
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            v_hasno_data.setVisibility(View.VISIBLE);
            citys_list.setVisibility(View.GONE);
            return;
        }
        v_hasno_data.setVisibility(View.GONE);
        citys_list.setVisibility(View.VISIBLE);
        // Each collection is created once and cleared on later results, so repeated searches never
        // add to the previous result's data.
        if (null == initialList) {
            initialList = new ArrayList<String>();
        } else {
            initialList.clear();
        }
        if (null == departAreas) {
            departAreas = new ArrayList<CityVO>();
        } else {
            departAreas.clear();
        }
        if (null == departMap) {
            departMap = new HashMap<String, List<CityVO>>();
        } else {
            departMap.clear();
        }
        if (null == initialPositionList) {
            initialPositionList = new ArrayList<Integer>();
        } else {
            initialPositionList.clear();
        }
        if (null == index) {
            index = new HashMap<String, Integer>();
        } else {
            index.clear();
        }
        // The map's iteration order fixes the order of the initials, and cities are appended to
        // departAreas in that same order, so each group sits in one contiguous block; entries with
        // a null or empty list produce no initial.
        Set<Map.Entry<String, List<CityVO>>> entrys = result.getData().entrySet();
        for (Map.Entry<String, List<CityVO>> entry : entrys) {
            if (entry.getValue() == null || entry.getValue().size() <= 0) {
                continue;
            }
            if (!initialList.contains(entry.getKey())) {
                initialList.add(entry.getKey());
                departMap.put(entry.getKey(), entry.getValue());
            }
            for (CityVO entryData : entry.getValue()) {
                departAreas.add(entryData);
            }
        }
        if (null == departAreas || departAreas.size() <= 0) {
            v_hasno_data.setVisibility(View.VISIBLE);
        }
        ll_slide.removeAllViews();
        int position = 0;
        // Positions accumulate group sizes: with "A" holding 3 cities and "B" holding 2, index
        // gets A→0 and B→3, and initialPositionList becomes [0, 3].
        for (int i = 0; i < initialList.size(); i++) {
            TextView view = new TextView(this);
            view.setText(initialList.get(i));
            view.setTextColor(getResources().getColor(R.color.green_title));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            view.setGravity(Gravity.CENTER);
            view.setFocusable(true);
            view.requestFocus();
            view.didTouchFocusSelect();
            ll_slide.addView(view);

            index.put(initialList.get(i), position);
            initialPositionList.add(position);
            position += departMap.get(initialList.get(i)).size();
        }

        // The index bar consumes every touch event, so dragging across it keeps moving the list to
        // the initial under the finger.
        ll_slide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float y = event.getY();
                for (int i = 0; i < ll_slide.getChildCount(); i++) {
                    View view = ll_slide.getChildAt(i);
                    // The finger's y, shifted down by 3, is hit-tested against each child's top
                    // and bottom; the first matching child wins.
                    if ((view.getY() < y + 3) && (y + 3 < view.getBottom())) {
                        String letter = ((TextView) ll_slide.getChildAt(i)).getText().toString();
                        popWindowManager.showPopup(ll_slide, letter);
                        // The letter always comes from a child built from initialList, so index
                        // has an entry for it.
                        citys_list.setSelection(index.get(letter));
                        break;
                    }
                }
                // The popup showing the current letter stays up while dragging and is removed only
                // when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    popWindowManager.dismissPopup();
                }
                return true;
            }
        });
        initDates();
    }

    private void initDates() {
        // The first result creates the adapter and also registers it as the list's scroll listener
        // and pinned header; later results only replace its data and refresh it.
        if (cityAdapter == null) {
            cityAdapter = null;
            cityAdapter = new GroupCityAdapter(this, departAreas, departMap, initialList, initialPositionList);
            citys_list.setAdapter(cityAdapter);
            citys_list.setOnScrollListener(cityAdapter);
            citys_list.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.yjq_plugin_weather_list_group_item, citys_list, false));
        } else {
            cityAdapter.setData(departAreas, departMap, initialList, initialPositionList);
            cityAdapter.notifyDataSetChanged();
        }
        // History cities are looked up by the current user's drivernum and by isDepart; the grid's
        // section is hidden when none are stored.
        List<City> citys = ObjectBox.queryCity(AppCacheData.getInstance().getUser().drivernum, isDepart);
        if (citys != null && citys.size() > 0) {
            gridView.setAdapter(new CityCacheAdapter(citys));
            v_history.setVisibility(View.VISIBLE);
        } else {
            v_history.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the chosen city back as the "city" extra and closes this screen.
     */
    private void cityBackToSelectAddress(CityVO cityVO) {
        Intent intent = new Intent();
        intent.putExtra("city", cityVO);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setListenerAction(View view) {

    }

    /**
     * 请求全国有车的城市
     */
    @SuppressLint("HandlerLeak")
    private void requestData(boolean isHasCar, String keyword) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        // The value captured here is compared with requestSeq when the response arrives; with
        // requests 1, 2 and 3 in flight, only the response to 3 updates the list.
        final int seq = ++requestSeq;
        mServer.selectCity(isHasCar, keyword, new BaseHandler<OpenedStartCityResult>() {
            @Override
            protected void showDialog(String tipText) {
                progressDialog.show(tipText);
            }

            @Override
            protected void dismissDialog(String tipText) {
                progressDialog.dismiss(tipText);
            }

            @Override
            protected void handleSuccessMessage(OpenedStartCityResult result) {
                // Responses to superseded requests are dropped, but the dialog is still dismissed
                // below.
                if (seq == requestSeq) {
                    dealWithCityResult(result);
                }
                progressDialog.dismiss();
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A blank or whitespace-only key shows the index bar again; any other key hides it, since
        // a filtered result is being shown.
        String key = s.toString().trim();
        if (StringUtil.isEmpty(key)) {
            ll_slide.setVisibility(View.VISIBLE);
        } else {
            ll_slide.setVisibility(View.GONE);
        }
        // Every edit sends a new request, including a blank one after trimming, so clearing the
        // box reloads the full list.
        requestData(true, key);
    }

    @SuppressLint("HandlerLeak")
    private void checkCityIsOpen(String latlon) {
        if (mServer == null) {
            mServer = new InterCityServer();
        }
        mServer.checkCityIsOpen(latlon, new BaseHandler<CheckCityOpen>() {
            @Override
            protected void showDialog(String tipText) {
                progressDialog.show(tipText);
            }

            @Override
            protected void dismissDialog(String tipText) {
                progressDialog.dismiss(tipText);
            }

            @Override
            protected void handleSuccessMessage(CheckCityOpen result) {
                // Only an open city is returned; its name and code come from the server and its
                // location is the coordinate string that was sent.
                if (result.isOpen()) {
                    CityVO city = new CityVO();
                    city.setCityName(result.getCityName());
                    city.setCityCode(result.getAreaCityCode());
                    city.setCityLocation(latlon);
                    cityBackToSelectAddress(city);
                } else {
                    MyApplication.toast("当前城市暂未开通");
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is shown on gaining focus only when the manager reports it inactive,
        // and hidden on losing focus only when active, both with flag 2.
        boolean tf = imm.isActive();
        if (hasFocus) {
            if (!tf) {
                imm.showSoftInput(et_keyword_cityname, 2);
            }
        } else {
            if (tf) {
                imm.hideSoftInputFromWindow(et_keyword_cityname.getWindowToken(), 2);
            }
        }
    }
}
