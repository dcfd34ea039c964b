/*
 * Shows the driver's personal centre. On every resume and every pull-to-refresh it loads profile,
 * vehicle, rating, order count, wallet balance and health check-in data from the server and fills
 * the views. Taps on menu entries are dispatched by view id to native screens or to web pages
 * under GlobalUrlConfig.MAIN_HOST. Customer-service and fleet phone numbers are fetched only when
 * asked for, cached in AppCacheData and offered in a full-screen dial popup. All requests share
 * one lazily created DriverclientServer, and the removeHealth flag keeps the health entry's place
 * in the tool grid in step with the server's answer.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.UpdataInfo;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.HomeInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.station.NavSettingActivity;
import cn.alrolix.driver.netcar.station.OrderSettingActivity;
import cn.alrolix.driver.netcar.ui.NewMyTripActivity;
import cn.alrolix.driver.netcar.ui.NewOrderHallActivity;
import cn.alrolix.driver.netcar.util.LocationUtil;
import cn.alrolix.driver.netcar.util.MedicineRefreshHeader;
import cn.alrolix.driver.netcar.util.MedicineRefreshLayout;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.view.imageview.CircleImageView;
import cn.alrolix.wyc.driver.R;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.ta.annotation.TAInject;
import com.tencent.mmkv.MMKV;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 我的个人中心
 */

public class UserSelfActivity extends BaseTranslucentActivity {
    @TAInject
    private LinearLayout ll_order;
    @TAInject
    private LinearLayout ll_myroute;
    @TAInject
    private LinearLayout ll_navsetting;
    @TAInject
    private LinearLayout ll_ordersetting;
    @TAInject
    private LinearLayout ll_take_card;
    @TAInject
    private LinearLayout ll_mywallet;
    @TAInject
    private LinearLayout ll_message_center;
    @TAInject
    private LinearLayout ll_encourage;
    @TAInject
    private LinearLayout ll_contact_motocade;
    @TAInject
    private LinearLayout ll_contact_customer;
    @TAInject
    private LinearLayout ll_health_clock_in;
    @TAInject
    private LinearLayout ll_perfect_information;
    @TAInject
    private LinearLayout ll_detection;
    @TAInject
    private RelativeLayout personal_data_rl;
    /**
     * Created on first use in getAddOilAddress and reused, so repeated requests drive the same
     * dialog instance.
     */
    private ProgressDialog progressDialog;

    /**
     * Whichever request runs first creates this, and every later request reuses it.
     */
    private DriverclientServer driverclientServer;

    private TextView wallet_title;
    private TextView wallet_value;
    /**
     * True while ll_health_clock_in is detached from gl_tool; starts false because the entry
     * begins inside the layout.
     */
    private boolean removeHealth;
    @TAInject
    private RelativeLayout rl_mycars;
    private TextView evaluate_degree;
    private TextView tv_leiji_xingcheng;
    private TextView tv_number;
    private CircleImageView img_head;
    private ImageView iv_update;
    private MedicineRefreshHeader mRefreshHeader;
    private MedicineRefreshLayout mRefreshLayout;
    private TextView tv_name;
    private TextView tv_vehicleInfo;
    private LinearLayout ll_driver_message;
    private TextView tv_vehiclecolor, tv_vehicletype, tv_vehicleno, tv_vehicleBrandTypename;
    /**
     * Grid holding the tool entries; the health entry is removed from it or re-inserted at index 4
     * depending on the server flag.
     */
    private GridLayout gl_tool;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // Empty title with a back icon on the left and a settings icon on the right, which
        // titleRightonClick handles.
        setTitle("", R.drawable.new_back, R.drawable.icon_setting_title);
        setContentView(R.layout.activity_userself);
        mRefreshHeader.setVisibility(View.VISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.setDisableContentWhenRefresh(true);//刷新的时候禁止内容的一切事件
            mRefreshLayout.setDisableContentWhenLoading(true);//加载数据时禁止触摸
            mRefreshLayout.setHeaderHeight(SmartUtil.px2dp(120));//Header标准高度（显示下拉高度>=标准高度 触发刷新）
            mRefreshLayout.setFooterHeight(SmartUtil.px2dp(100));//Footer标准高度（显示上拉高度>=标准高度 触发加载）
            // A pull-to-refresh repeats the same two loads as onResume; initDriverInfo ends the
            // refresh animation on success or failure.
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    initDriverInfo();
                    getUpdateInfo();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDriverInfo();
        getUpdateInfo();
    }

    @Override
    protected void titleRightonClick(TextView btn) {
        super.titleRightonClick(btn);
        startActivity(new Intent(this, UserSettingActivity.class));
    }

    /*读取缓存的更新信息和当前版本名*/
    private void getUpdateInfo() {
        // Reads the cached update record stored under the key "update_apk" and the installed
        // version name; a failed package lookup only prints the stack trace and leaves the version
        // as an empty string.
        MMKV kv = MMKV.defaultMMKV();
        UpdataInfo updataInfo = kv.decodeParcelable("update_apk", UpdataInfo.class);
        PackageManager manager = this.getPackageManager();
        String versionCode = "";
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionCode = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.ll_detection:
                startActivity(new Intent(this, CheckListenerActivity.class));
                break;
            case R.id.ll_ordersetting:
                // 跳转到订单播报设置
                startOneActivity(OrderSettingActivity.class);
                break;
            case R.id.personal_data_rl:
                // The trailing true goes only to this call and the airport-sign page's call
                // differs by omitting it, so the browser is opened with different options per
                // entry.
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/userinfo.html", "个人资料", true);
                break;
            case R.id.ll_myroute:
                startActivity(new Intent(this, NewMyTripActivity.class));
                break;
            case R.id.ll_navsetting:
                startOneActivity(NavSettingActivity.class);
                break;
            case R.id.ll_contact_customer://联系客服
                getServicePhone();
                break;
            case R.id.ll_contact_motocade://联系车队
                getMotocadePhone();
                break;
            case R.id.ll_take_card:
                WebBrowseActivity.startOneBrowser(this, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information/driver-airportpickupsign.html", "接机牌下载");
                break;
            case R.id.ll_mywallet:
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/wallet2417/wallet-index.html", "我的钱包");
                break;
            case R.id.ll_message_center:
                Intent intentMessage = new Intent(mContext, MessageListActivity.class);
                mContext.startActivity(intentMessage);
                break;
            case R.id.ll_encourage:
                WebBrowseActivity.startOneBrowser(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-reward.html", "奖励活动");
                break;
            case R.id.ll_health_clock_in://健康打卡
                startActivity(new Intent(UserSelfActivity.this, HealthPunchWebActivity.class));
                break;
            case R.id.ll_perfect_information://完善资料
                // Builds the profile-completion URL with the driver number from the cached user,
                // e.g. MAIN_HOST + ".../datalist.html?drivernum=<drivernum>", and asks the web
                // page to reload via the isReload extra.
                VipUser user = AppCacheData.getInstance().getUser();
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder.append(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/datalist.html").append("?")
                        .append("drivernum=").append(user.drivernum);
                Intent intent = new Intent(mContext, WebBrowseActivity.class);
                intent.putExtra("url", urlBuilder.toString());
                intent.putExtra("isReload", true);
                startActivity(intent);
                break;
            case R.id.ll_order:
                // The order hall opens only after a current location is obtained, with permission
                // requested first; on failure the driver sees the failure message and stays here.
                new LocationUtil(this, new LocationUtil.LocationBack() {
                    @Override
                    public void location(AMapLocation aMapLocation) {
                        Intent todayIntent = new Intent(UserSelfActivity.this, NewOrderHallActivity.class);
                        startActivity(todayIntent);
                    }

                    @Override
                    public void locationFail(String msg) {
                        MyApplication.toast(msg);
                    }
                }).getNowLocWithCallPermission();
                break;
            default:
                break;
        }
    }

    /*获取客服电话并弹框*/
    public void getServicePhone() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getServicePhone(new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    // optString gives an empty string when the "phone" key is absent, so a missing
                    // field still reaches the cache and the popup.
                    String phone = new JSONObject(data).optString("phone");
                    AppCacheData.getInstance().setServerPhone(phone);
                    initPopupWindow(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /*弹框*/
    private void initPopupWindow(String phone) {
        bgAlpha(0.5f);
        PopupWindow mPopupWindow = new PopupWindow(mContext);
        View view = View.inflate(mContext, R.layout.popup_common_reminder, null);
        TextView tv_hint_title = view.findViewById(R.id.tv_hint_title);
        TextView tv_reminder = view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = view.findViewById(R.id.tv_clock_in);
        tv_hint_title.setText("拨号提示");
        tv_reminder.setText(phone);
        tv_clock_in.setText("呼叫");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1);
                mPopupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1);
                mPopupWindow.dismiss();
                // Dials only with a non-null number; the popup is already dismissed at this point.
                if (phone != null) {
                    MyApplication.callTelPhone(phone);
                }
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the popup fills the screen in
        // both directions.
        mPopupWindow.setHeight(-1);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events such as back, which dismisses it and fires the
        // dismiss listener.
        mPopupWindow.setFocusable(true);
        // With a null background the inflated layout alone defines what is drawn.
        mPopupWindow.setBackgroundDrawable(null);
        // Anchored below the head image at zero offset; the full-screen size decides how much of
        // the screen it covers.
        mPopupWindow.showAsDropDown(img_head, 0, 0);
    }

    /*获取车队电话并弹框*/
    public void getMotocadePhone() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getMotocadePhone(AppCacheData.getInstance().getUser().orgcode, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    String phone = new JSONObject(data).optString("phone");
                    AppCacheData.getInstance().setMotocadePhone(phone);
                    initPopupWindow(phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
            }
        });
    }

    /*获取个人信息*/
    private void initDriverInfo() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.homeInfo(new BaseHandler<HomeInfo>() {
            @Override
            protected void handleSuccessMessage(HomeInfo info) {
                mRefreshLayout.finishRefresh();
                tv_name.setText(info.getUsername());
                // The head URL is stored even when empty; Glide is asked to load only a non-empty
                // URL and shows image_head_ico if loading fails.
                AppLiveData.head_url = info.getHeadImge();
                try {
                    if (StringUtil.isNotEmpty(info.getHeadImge())) {
                        Glide.with(mContext).load(info.getHeadImge()).apply(new RequestOptions().error(R.drawable.image_head_ico)).into(img_head);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-empty vehicle colour decides that a vehicle is bound: its details and the
                // airport-sign entry are shown. Otherwise both are hidden and "未绑定车辆" is shown
                // instead.
                if (!StringUtil.isEmpty(info.getVehiclecolor())) {
                    ll_driver_message.setVisibility(View.VISIBLE);
                    tv_vehicleInfo.setVisibility(View.GONE);
                    ll_take_card.setVisibility(View.VISIBLE);
                    tv_vehicleno.setText(StringUtil.getString(info.getVehicleno()));
                    tv_vehicletype.setText(StringUtil.getString(info.getVehicletype()));
                    tv_vehiclecolor.setText(StringUtil.getString(info.getVehiclecolor()));
                    String tv_vehicle_string = StringUtil.getString(info.getVehiclebrandname());
                    // The dot separator is added only when both brand and type name are non-empty,
                    // e.g. brand "A" and type "B" give "A·B", while brand "A" with no type gives
                    // just "A".
                    if (!StringUtil.isEmpty(info.getVehicletypename()) && !StringUtil.isEmpty(info.getVehiclebrandname())) {
                        tv_vehicle_string = tv_vehicle_string + "·";
                    }
                    tv_vehicle_string = tv_vehicle_string + StringUtil.getString(info.getVehicletypename());
                    tv_vehicleBrandTypename.setText(tv_vehicle_string);
                } else {
                    ll_driver_message.setVisibility(View.GONE);
                    tv_vehicleInfo.setVisibility(View.VISIBLE);
                    ll_take_card.setVisibility(View.GONE);
                    tv_vehicleInfo.setText("未绑定车辆");
                }
                // The average star level arrives as a string and is shown with exactly one
                // decimal, e.g. "5" becomes "5.0" and "4.83" becomes "4.8".
                Double avg = Double.parseDouble(info.getAvgStarLevel());
                DecimalFormat decimalFormat = new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
                String p = decimalFormat.format(avg);
                evaluate_degree.setText(p);
                tv_leiji_xingcheng.setText(StringUtil.getString(info.getTotalOrderNum()));
                String money;
                // An empty or null balance is shown as "--" instead of a blank value.
                if (TextUtils.isEmpty(info.getWalletMoney()))
                    money = "--";
                else
                    money = info.getWalletMoney();
                wallet_title.setText("钱包余额");
                wallet_value.setText(money);
                ll_mywallet.setVisibility(View.VISIBLE);
                // The flag is compared as text, so it matches whether getIsHealth returns a number
                // or a string "1".
                if ("1".equals(String.valueOf(info.getIsHealth()))) {
                    // Re-inserts the entry only if an earlier response removed it, which keeps it
                    // from being added twice; index 4 puts it back in its original grid slot.
                    if (removeHealth) {
                        gl_tool.addView(ll_health_clock_in, 4);
                        removeHealth = false;
                    }
                } else {
                    // Removing an entry that is already detached does nothing, and the flag simply
                    // stays true.
                    gl_tool.removeView(ll_health_clock_in);
                    removeHealth = true;
                }
            }

            @Override
            protected void handleFailMessage(String msg) {
                mRefreshLayout.finishRefresh();
                MyApplication.toast(msg);
            }
        });
    }

    /**
     * Requests the refuel page address and opens it in OrangeAddOilWebActivity. BaseHandler's
     * showDialog and dismissDialog hooks drive the shared progress dialog during the request.
     */
    private void getAddOilAddress() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        driverclientServer.getAddOilAddress(new BaseHandler<String>() {
            @Override
            protected void showDialog(String ms) {
                progressDialog.show("请求中……");
            }

            @Override
            protected void dismissDialog(String msg) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String info) {
                // The dialog is dismissed here as well as in dismissDialog, so it is closed even
                // if that hook is not called before the result.
                progressDialog.dismiss();
                Intent intent = new Intent(UserSelfActivity.this, OrangeAddOilWebActivity.class);
                // The success payload is used as the page URL as-is.
                intent.putExtra("url", info);
                startActivity(intent);
            }

            @Override
            protected void handleFailMessage(String msg) {
                progressDialog.dismiss();
                // A fixed toast replaces the server message on failure.
                MyApplication.toast("请求失败！");
            }
        });
    }
}
