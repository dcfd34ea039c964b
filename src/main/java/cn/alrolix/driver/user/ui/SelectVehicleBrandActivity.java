/*
 * Lets the driver pick a vehicle brand and then a model, and hands the choice back to the calling
 * screen. initView requests the brand list, and dealWithBrandResult groups it by initial letter.
 * It flattens the groups into brandAreas in letter order, builds the letter bar on the right and
 * records the row where each letter starts. Tapping a brand stores it in selectedBrand and
 * requests its models, which dealWithTypeResult groups the same way before showCarType opens a
 * side popup. Picking a model writes its name and id onto selectedBrand and finishes with
 * RESULT_OK, passing the brand under the "brand" extra.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.view.PopWindowManager;
import cn.alrolix.driver.user.adapter.SelectVehicleBrandAdapter;
import cn.alrolix.driver.user.adapter.SelectVehicleTypeAdapter;
import cn.alrolix.driver.user.bean.VehicleBrandBean;
import cn.alrolix.driver.user.bean.VehicleTypeBean;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.zdd.view.PinnedHeaderListView;
import cn.alrolix.wyc.driver.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @explain 选择车辆
 */
public class SelectVehicleBrandActivity extends BaseTranslucentActivity {
    private LinearLayout ll_slide;
    private PinnedHeaderListView brand_list;
    private List<String> initialList;//字母列表
    /**
     * Parallel to initialList, with one start row per initial; it is rebuilt on each brand
     * response and passed to the brand adapter.
     */
    private List<Integer> initialPositionList = new ArrayList<>();//字母所对应品牌的开始位置
    private List<Integer> typePositionList = new ArrayList<>();//字母所对应车型的开始位置
    private List<VehicleBrandBean.VehiclebrandListBean.ListBean> brandAreas;//车辆品牌列表
    private Map<String, List<VehicleBrandBean.VehiclebrandListBean.ListBean>> brandMap;//车辆品牌映射集合
    /**
     * Maps an initial to the same start row stored in initialPositionList, so the letter bar can
     * scroll by the letter's text rather than by its index.
     */
    private Map<String, Integer> index;//字母在list总的索引位置
    private SelectVehicleBrandAdapter brandAdapter;
    private SelectVehicleTypeAdapter typeAdapter;
    private PopWindowManager popWindowManager;//悬浮字母PopupWindow
    private UserServer userServer;
    private PopupWindow mCarTypeWindow;

    private List<String> typeInitialList;//字母列表
    private List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> typeAreas;//车辆车型列表
    private Map<String, List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean>> typeMap;//车辆车型映射集合


    /**
     * Set when a brand row is tapped; it later receives the chosen model's name and id and is the
     * object returned to the caller.
     */
    private VehicleBrandBean.VehiclebrandListBean.ListBean selectedBrand;//当前点击的品牌对象

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_vehicle_brand);
        setTitle("选择车辆", R.drawable.new_back, -1);
        initView();
    }

    /**
     * Creates the server helper only if absent, wires the brand click, then starts the brand
     * request; the list stays empty until that request succeeds.
     */
    private void initView() {
        if (null == userServer)
            userServer = new UserServer();
        popWindowManager = PopWindowManager.getInstance(SelectVehicleBrandActivity.this);
        brand_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored until the first successful brand response builds the adapter;
                // after that, position indexes brandAreas, the same flattened list given to the
                // adapter.
                if (null == brandAdapter)
                    return;
                selectedBrand = brandAreas.get(position);
                getBrandType();
            }
        });
        getListVehicleBrand();
    }

    @Override
    public void setListenerAction(View v) {
        v.getId();
    }

    //处理车辆品牌结果
    private void dealWithBrandResult(VehicleBrandBean bean) {
        // A null or empty response returns before anything is cleared, so the brands and letter
        // bar already shown stay as they were.
        if (bean == null || bean.getVehiclebrandList() == null || bean.getVehiclebrandList().size() <= 0) {
            return;
        }
        // Each collection is cleared in place when it already exists, and the same objects are
        // then handed to the adapter again in initDates.
        if (null == initialList) {
            initialList = new ArrayList<>();
        } else {
            initialList.clear();
        }
        if (null == brandAreas) {
            brandAreas = new ArrayList<>();
        } else {
            brandAreas.clear();
        }
        if (null == brandMap) {
            brandMap = new HashMap<>();
        } else {
            brandMap.clear();
        }
        if (null == initialPositionList) {
            initialPositionList = new ArrayList<>();
        } else {
            initialPositionList.clear();
        }
        if (null == index) {
            index = new HashMap<>();
        } else {
            index.clear();
        }
        for (int i = 0; i < bean.getVehiclebrandList().size(); i++) {
            VehicleBrandBean.VehiclebrandListBean vehiclebrandListBean = bean.getVehiclebrandList().get(i);
            // Groups whose brand list is empty are skipped, so their initial gets no entry in the
            // letter bar.
            if (null != vehiclebrandListBean && vehiclebrandListBean.getList().size() > 0) {
                // A repeated initial merges its brands into the first group's entry in brandMap;
                // brandAreas is filled from brandMap below so rows stay grouped by initial.
                if (!initialList.contains(vehiclebrandListBean.getZimu())) {
                    initialList.add(vehiclebrandListBean.getZimu());//字母添加进集合
                    brandMap.put(vehiclebrandListBean.getZimu(), new ArrayList<>(vehiclebrandListBean.getList()));//映射集合添加数据
                } else {
                    brandMap.get(vehiclebrandListBean.getZimu()).addAll(vehiclebrandListBean.getList());
                }
            }
        }
        // Flattening in initialList order keeps each initial's brands next to each other, which
        // the start rows computed below depend on.
        for (String initial : initialList) {
            brandAreas.addAll(brandMap.get(initial));
        }
        // position walks the flattened list: it starts at 0 and grows by each initial's brand
        // count, so A=3, B=2, C=4 give start rows 0, 3 and 5.
        int position = 0;
        // Old letter views are removed first so that a repeated response does not stack a second
        // set of letters.
        ll_slide.removeAllViews();
        for (int i = 0; i < initialList.size(); i++) {
            //添加每个字母到右侧滑动栏点击
            TextView view = new TextView(this);
            view.setText(initialList.get(i));
            view.setTextColor(ContextCompat.getColor(mContext, R.color.blue_button));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            view.setGravity(Gravity.CENTER);
            view.setFocusable(true);
            view.requestFocus();
            view.didTouchFocusSelect();
            ll_slide.addView(view);
            index.put(initialList.get(i), position);//当前字母所占位置
            initialPositionList.add(position);//初始布局每个字母的开始位置
            List<VehicleBrandBean.VehiclebrandListBean.ListBean> brandBeanList = brandMap.get(initialList.get(i));
            //将每个字母下的集合个数添加是为寻找下个字母的开始位置
            position += brandBeanList.size();
        }
        //触摸右侧字母栏时显示悬浮字母并定位到对应品牌
        ll_slide.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float yAction = event.getY();
                for (int i = 0; i < ll_slide.getChildCount(); i++) {
                    View child = ll_slide.getChildAt(i);
                    // A letter is hit when the touch y, shifted down by 3 pixels, falls between
                    // the child's y and its bottom edge; that letter is shown in the floating
                    // popup and the list jumps to its start row from index.
                    if (child.getY() < yAction + 3 && yAction + 3 < child.getBottom()) {
                        String carType = ((TextView) ll_slide.getChildAt(i)).getText().toString();
                        popWindowManager.showPopup(ll_slide, carType);
                        brand_list.setSelection(index.get(carType));
                        break;
                    }
                }
                // The floating letter stays up while the finger moves and is hidden when the
                // finger lifts.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    popWindowManager.dismissPopup();
                }
                // Returning true consumes every event, so the bar keeps receiving move events
                // while the finger slides across the letters.
                return true;
            }
        });
        initDates();
    }
    private void initDates() {
        // The first call builds the adapter and installs it as both data source and scroll
        // listener, and adds the pinned header view; later calls only push the refreshed
        // collections and notify.
        if (brandAdapter == null) {
            brandAdapter=null;
            brandAdapter = new SelectVehicleBrandAdapter(this, brandAreas, brandMap, initialList, initialPositionList);
            brand_list.setAdapter(brandAdapter);
            brand_list.setOnScrollListener(brandAdapter);
            brand_list.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.yjq_plugin_weather_list_group_item, brand_list, false));
        } else {
            brandAdapter.setData(brandAreas, brandMap, initialList, initialPositionList);
            brandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // showCarType passes 0.5 to dim the whole window while the model popup is open, and the
        // popup's dismiss listener passes 1.0 to undo it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    private ImageView ivBrandLogo;
    private ImageView ivClose;
    private TextView tvBrand;
    private PinnedHeaderListView modelList;

    /**
     * Builds a fresh popup on every call: 250 dp wide, full height and focusable. It gets a new
     * model adapter over typeAreas and typePositionList and shows the brand's name and logo in its
     * header, and the activity stays dimmed until it is dismissed.
     */
    private void showCarType() {
        View carView = LayoutInflater.from(this).inflate(
                R.layout.popup_car_type, null);
        mCarTypeWindow = new PopupWindow(carView, DensityUtil.dp2px(250),
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        ivBrandLogo = (ImageView) carView.findViewById(R.id.iv_brand_logo);
        ivClose = (ImageView) carView.findViewById(R.id.iv_close);
        tvBrand = (TextView) carView.findViewById(R.id.tv_brand);
        modelList = (PinnedHeaderListView) carView.findViewById(R.id.model_list);
        // selectedBrand is non-null here because this runs only after getBrandType, which returns
        // early without one.
        tvBrand.setText(StringUtil.getString(selectedBrand.getBrandname()));
        Glide.with(SelectVehicleBrandActivity.this).load(selectedBrand.getBrand_logo()).into(ivBrandLogo);
        typeAdapter=new SelectVehicleTypeAdapter(this, typeAreas, typeMap, typeInitialList, typePositionList);
        modelList.setAdapter(typeAdapter);
        modelList.setOnScrollListener(typeAdapter);
        modelList.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.yjq_plugin_weather_list_group_item, brand_list, false));
        modelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null == typeAdapter)
                    return;
                // position indexes typeAreas, the flattened model list given to typeAdapter.
                VehicleTypeBean.VehiclebrandTypeListBean.ListBean t=typeAreas.get(position);
                selectedBrand.setTypeName(t.getType_name());
                selectedBrand.setTypeId(t.getId());
                // The result is set and the activity finished only while the popup reference
                // exists; dismissing first also fires the dismiss listener, which restores full
                // window alpha.
                if(null!=mCarTypeWindow){
                    mCarTypeWindow.dismiss();
                    Intent intent=new Intent();
                    intent.putExtra("brand", selectedBrand);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
        mCarTypeWindow.setFocusable(true);
        mCarTypeWindow.setOutsideTouchable(true);
        mCarTypeWindow.setAnimationStyle(R.style.AnimRight);
        mCarTypeWindow.update();
        /* 设置背景颜色变暗 */
        backgroundAlpha(0.5f);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCarTypeWindow) {
                    mCarTypeWindow.dismiss();
                }
            }
        });
        /*
         * 设置监听 当popupWindow消失时
         */
        mCarTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        mCarTypeWindow.showAsDropDown(titleView, 0, 0, 5);
    }
    //获取品牌
    private void getListVehicleBrand() {
        userServer.listBrand(new BaseHandler<VehicleBrandBean>() {
            @Override
            protected void handleSuccessMessage(VehicleBrandBean vehicleBrandBean) {
                // Failures are reported with a toast.
                dealWithBrandResult(vehicleBrandBean);
            }
            protected void handleFailMessage(String resultMsg) {
                MyApplication.toast("品牌获取失败！");
            }
            protected void showDialog(String msg) {
            }
            protected void dismissDialog(String msg) {
            }
        });
    }
    private void getBrandType(){
        // No request is made without a tapped brand. On success the models are grouped and the
        // popup opens; on failure a toast is shown and no popup appears.
        if(null==selectedBrand)
            return;
        userServer.searchBrandType(selectedBrand.getId(),new BaseHandler<VehicleTypeBean>() {
            @Override
            protected void handleSuccessMessage(VehicleTypeBean bean) {
                dealWithTypeResult(bean);
            }
            protected void handleFailMessage(String resultMsg) {
                MyApplication.toast("车型获取失败！");
            }
            protected void showDialog(String msg) {
            }
            protected void dismissDialog(String msg) {
            }
        });
    }
    //处理车型结果
    private void dealWithTypeResult(VehicleTypeBean bean) {
        // A null or empty model response returns here, so no popup opens and no message is shown.
        if (bean == null || bean.getVehiclebrandTypeList() == null || bean.getVehiclebrandTypeList().size() <= 0) {
            return;
        }
        if (null == typeInitialList) {
            typeInitialList = new ArrayList<>();
        } else {
            typeInitialList.clear();
        }
        if (null == typeAreas) {
            typeAreas = new ArrayList<>();
        } else {
            typeAreas.clear();
        }
        if (null == typeMap) {
            typeMap = new HashMap<>();
        } else {
            typeMap.clear();
        }
        if (null == typePositionList) {
            typePositionList = new ArrayList<>();
        } else {
            typePositionList.clear();
        }
        for (int i = 0; i < bean.getVehiclebrandTypeList().size(); i++) {
            VehicleTypeBean.VehiclebrandTypeListBean vehiclebrandListBean = bean.getVehiclebrandTypeList().get(i);
            if (null != vehiclebrandListBean && vehiclebrandListBean.getList().size() > 0) {
                // Only the first group for a repeated initial is stored in typeMap, while the
                // models of every group are appended to typeAreas in response order.
                if (!typeInitialList.contains(vehiclebrandListBean.getZimu())) {
                    typeInitialList.add(vehiclebrandListBean.getZimu());//字母添加进集合
                    typeMap.put(vehiclebrandListBean.getZimu(), vehiclebrandListBean.getList());//映射集合添加数据
                }
                for (VehicleTypeBean.VehiclebrandTypeListBean.ListBean areaBean : vehiclebrandListBean.getList()) {
                    typeAreas.add(areaBean);//车型列表添加数据
                }
            }
        }
        // Start rows are summed from the typeMap group sizes the same way as for brands: groups of
        // 2 and 5 give [0, 2].
        int position = 0;
        for (int i = 0; i < typeInitialList.size(); i++) {
            typePositionList.add(position);//初始布局每个字母占有的位置
            List<VehicleTypeBean.VehiclebrandTypeListBean.ListBean> beanList = typeMap.get(typeInitialList.get(i));
            //将每个字母下的集合条目数添加是为寻找下个字母的开始位置
            position += beanList.size();
        }
        //显示车型弹出框
        showCarType();
    }
}
