/*
 * Runs the driver settings screen: it shows the installed or pending app version, a
 * floating-window switch and two notification preferences, and `setListenerAction` sends each row
 * tap to a web page, a sub-screen, a phone lookup, the update dialog or logout by view id. Several
 * actions share one popup built by `initRemindPopupWindow`, whose int type decides what the
 * confirm button does: 1 dials, 2 logs out, 3 opens the float permission page. The cached `info`
 * update record is read when the screen is created and again when the version row is tapped. The
 * float switch mirrors a flag kept in `AppCacheData`, which `onResume` reads and the switch
 * listener and `showFloatView` write. Logout goes through a server call, and only a "0000" reply
 * stops the background services, clears the user and restarts at the login screen.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.UpdataInfo;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.service.FloatWindowService;
import cn.alrolix.driver.app.service.MQTTService;
import cn.alrolix.driver.app.service.TimeService;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.app.view.UISwitchButton;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.service.HeartbeatService;
import cn.alrolix.driver.netcar.service.LoactionService;
import cn.alrolix.driver.netcar.ui.VoiceRecordDescActivity;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.user.update.UpdateFragment;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.driver.zdd.bean.Close;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;
import com.ta.annotation.TAInject;
import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushSettingCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingActivity extends BaseTranslucentActivity {
    @TAInject
    private RelativeLayout rl_selfset;
    @TAInject
    private RelativeLayout rl_account_safe;
    @TAInject
    private RelativeLayout rl_help_center;
    @TAInject
    private RelativeLayout rl_contact_motocade;
    @TAInject
    private RelativeLayout rl_contact_customer;
    @TAInject
    private RelativeLayout rl_user_agreement;
    @TAInject
    private RelativeLayout rl_aboutus;
    @TAInject
    private RelativeLayout rl_login_out;
    @TAInject
    private RelativeLayout rl_recording;
    /**
     * Created on first use by either phone lookup and then reused for later lookups.
     */
    private DriverclientServer driverclientServer;
    private String versionName;  //当前版本名
    private int versionCode;  //当前版本号
    @TAInject
    private RelativeLayout rl_version;
    private TextView tv_version;
    private TextView tv_selfset;
    /**
     * Created on first logout and kept, so repeated logouts reuse one dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Update record read from the MMKV key "update_apk"; null when nothing is stored there, which
     * both the version label and `startToUpdate` treat as "no update".
     */
    private UpdataInfo info;
    private UISwitchButton sb_float;
    @TAInject
    private View rl_push;
    private TextView tv_push_info;
    @TAInject
    private RelativeLayout rl_feedback;
    /**
     * The content view is set before `getInstallApkInfo` and `init` because both write to view
     * fields such as `tv_version`, `sb_float` and `tv_selfset`.
     */
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("设置", R.drawable.new_back, 0);
        setContentView(R.layout.activity_usersetting);
        getInstallApkInfo();
        init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (AppCacheData.getInstance().getFloatSwitch()) {
            sb_float.setChecked(true);
        } else {
            sb_float.setChecked(false);
        }
    }
    private void init() {
        // Unchecking stops the float service and clears the flag at once. Checking goes through
        // `showFloatView`, which sets the flag only when the permission is already granted.
        sb_float.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showFloatView();
                } else {
                    Intent intent = new Intent(UserSettingActivity.this.mContext, FloatWindowService.class);
                    stopService(intent);
                    AppCacheData.getInstance().setFloatSwitch(false);
                }
            }
        });
        // Stored values are "" (never chosen), "1" (keep on) and "2" (refused), as written by the
        // `rl_selfset` popup; any other value leaves the label's text unchanged.
        String selfset = MyApplication.getConfig().getString("self_push", "");
        if (StringUtil.isEmpty(selfset)) {
            tv_selfset.setText("未设置");
        } else if ("1".equals(selfset)) {
            tv_selfset.setText("开启通知");
        } else if ("2".equals(selfset)) {
            tv_selfset.setText("关闭通知");
        }
        resumeNoticeInfo();
    }
    private void getInstallApkInfo() {
        // Read outside the try block; a missing key gives null, and the null check below handles
        // it.
        info = MMKV.defaultMMKV().decodeParcelable("update_apk", UpdataInfo.class);
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            // A pending update shows its version number with a red marker on the left; otherwise
            // the installed version name is shown.
            if (info != null && info.isUpdate()) {
                tv_version.setText(info.getVersion());
                Drawable drawable = getResources().getDrawable(R.drawable.update_8_red);
                // `setCompoundDrawables` draws with the drawable's own bounds, so the bounds must
                // be set to its size first or nothing appears.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_version.setCompoundDrawables(drawable, null, null, null);
            } else {
                tv_version.setText(versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void setListenerAction(View view) {
        switch (view.getId()) {
            case R.id.rl_aboutus:
                // Starts empty so that a failed package lookup still opens the page, with the URL
                // ending in "version=".
                String version = "";
                try {
                    PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    version = pi.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, WebBrowseActivity.class);
                intent.putExtra("url", GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/driver/driver-aboutus1.html?version="
                        + version);
                startActivity(intent);
                break;
            case R.id.rl_account_safe:
                startActivity(AccountsAndSecurityActivity.class, 0);
                break;
            case R.id.rl_contact_customer:
                getServicePhone();
                break;
            case R.id.rl_contact_motocade:
                getMotocadePhone();
                break;
            case R.id.rl_help_center:
                Intent intent1 = new Intent(mContext, WebBrowseActivity.class);
                intent1.putExtra("url", GlobalUrlConfig.MAIN_HOST
                        + "/public/www/netcar/client/aggrement_list.html?type=0");
                startActivity(intent1);
                break;
            case R.id.rl_login_out:
                // Type 2 means the confirm button calls `loginOut`; the server logout starts only
                // after that confirmation.
                initRemindPopupWindow(2, "温馨提示", "确定要退出登录吗？", "取消", "退出", true);
                break;
            case R.id.rl_push:
                showNoticePop();
                break;
            case R.id.rl_recording:
                startOneActivity(VoiceRecordDescActivity.class);
                break;
            case R.id.rl_version:
                startToUpdate();
                break;

            // Stores the choice in the app config and updates the label only; neither button here
            // calls the push SDK, unlike the `rl_push` popup.
            case R.id.rl_selfset:
                new PopWindow.Builder(mContext)
                        .setStyle(PopWindow.PopWindowStyle.PopAlert)
                        .setTitle("温馨提示")
                        .setMessage("打开推送通知有助于您随时获取最近订单状态变更,行程变化提醒等,推荐您保持开启噢！")
                        .setIsShowCircleBackground(true)
                        .addBottomButton(new PopItemAction("狠心拒绝", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                            MyApplication.getConfig().setString("self_push", "2");
                            tv_selfset.setText("关闭通知");
                        }))
                        .addBottomButton(new PopItemAction("保持开启", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                            MyApplication.getConfig().setString("self_push", "1");
                            tv_selfset.setText("开启通知");
                        }))
                        .show();
                break;
            default:
                break;
        }
    }
    /**
     * Offers the update only when a cached record marks one as pending; otherwise it shows a
     * "already latest" toast.
     */
    private void startToUpdate() {
        if (info != null && info.isUpdate()) {
            String apkUrl = info.getUrl();
            // Turns the literal two-character sequence backslash-n in the server text into real
            // line breaks, so "a\\nb" becomes two lines.
            String tips = info.getTips().replace("\\n", "\n");
            String versionName = info.getVersion();
            String newUrl = apkUrl;
            if (!apkUrl.contains("http")) {
                newUrl = "https:" + apkUrl;
            }
            // The download is saved in the app's disk cache directory under the app name plus
            // ".apk".
            String apkName = getString(R.string.app_name) + ".apk";
            String savePath = Util.getDiskCacheDir(getApplicationContext());
            // The record's force flag is passed through, so the fragment decides whether the
            // dialog can be skipped.
            UpdateFragment.showFragment(this, info.isForceUpdate(), tips, newUrl, savePath, apkName, versionName, null);
        } else {
            MyApplication.toast("当前已是最新版本");
        }
    }
    /**
     * Fetches the service phone, caches it in `AppCacheData` and shows it in a type 1 popup whose
     * confirm button dials the shown text.
     */
    public void getServicePhone() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.getServicePhone(new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // `optString` returns an empty string when the "phone" key is missing, so the
                    // popup can appear with an empty number.
                    String servicePhone = object.optString("phone");
                    AppCacheData.getInstance().setServerPhone(servicePhone);
                    initRemindPopupWindow(1, "拨号提示", servicePhone, "取消", "呼叫", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void handleFailMessage(String errorMessage) {
                MyApplication.toast(errorMessage);
            }
        });
    }
    /**
     * Same flow as `getServicePhone`, but it asks for the phone of the fleet tied to the cached
     * user's orgcode and caches it as the motorcade phone.
     */
    public void getMotocadePhone() {
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        // Reads `orgcode` from the cached user, so a user must be present when this row is tapped.
        driverclientServer.getMotocadePhone(AppCacheData.getInstance().getUser().orgcode, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    String servicePhone = object.optString("phone");
                    AppCacheData.getInstance().setMotocadePhone(servicePhone);
                    initRemindPopupWindow(1, "拨号提示", servicePhone, "取消", "呼叫", true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected void handleFailMessage(String errorMessage) {
                MyApplication.toast(errorMessage);
            }
        });
    }
    /**
     * Logs the driver out on the server with the "wyc" tag. `BaseHandler`'s show and dismiss hooks
     * drive the shared progress dialog while the request runs.
     */
    private void loginOut() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        LoginServer loginServer = new LoginServer();
        loginServer.driverlogout("wyc", new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {
                if (progressDialog != null) {
                    progressDialog.show(message);
                }
            }
            @Override
            protected void dismissDialog(String message) {
                if (progressDialog != null) {
                    progressDialog.dismiss(message);
                }
            }
            @Override
            protected void handleSuccessMessage(String data) {
                // Only the exact reply "0000" goes on to local cleanup; any other success payload
                // leaves the driver logged in with no message.
                if ("0000".equals(data)) {
                    stopServices(); //退出登录停止服务
                    // The driver type is read from the cached user before `clearUser` runs below,
                    // and the `Close` event is posted only for drivers flagged "1".
                    if ("1".equals(AppCacheData.getInstance().getUser().isZddDriver)) {
                        EventBus.getDefault().post(new Close(true));
                    }
                    AppCacheData.getInstance().clearUser();   //清除用户数据
                    // All tracked activities are finished, then login opens with CLEAR_TASK and
                    // NEW_TASK so it becomes the root of a fresh task and back cannot return to a
                    // logged-in screen.
                    ActivityManagerTool.getInstance().finishAllActivity();
                    Intent intent = new Intent(UserSettingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    // Passing 0 for both animations makes the switch to the login screen instant.
                    overridePendingTransition(0, 0);
                }
            }
            @Override
            protected void handleFailMessage(String errorMessage) {
                MyApplication.toast(errorMessage);
            }
        });
    }
    /**
     * Stops the heartbeat, timer, location, floating-window and MQTT services and the track
     * session, so nothing keeps reporting after logout.
     */
    private void stopServices() {
        Intent heartIntent = new Intent(mContext, HeartbeatService.class);
        mContext.stopService(heartIntent);
        Intent timeIntent = new Intent(mContext, TimeService.class);
        mContext.stopService(timeIntent);
        Intent locationIntent = new Intent(mContext, LoactionService.class);
        mContext.stopService(locationIntent);
        Intent intent = new Intent(mContext, FloatWindowService.class);
        stopService(intent);
        Intent intentsss = new Intent(mContext, MQTTService.class);
        stopService(intentsss);
        LieyingPresent.getlieyingPresent().stopTrack();
    }
    /**
     * 显示浮窗
     */
    private void showFloatView() {
        // The early return keeps a second start from happening when `onResume` re-checks the
        // switch while the flag is already set.
        boolean floatSwitch = AppCacheData.getInstance().getFloatSwitch();
        Log.i("devlog", "getFloatSwitch:" + floatSwitch);
        if (floatSwitch) {
            return;
        }
        // The service is started before the permission result is used. Without permission, the
        // flag stays false and the type 3 popup asks the user to grant it.
        boolean isFloat = FloatWindowService.hasFloatPermission(this);
        Intent intent = new Intent(mContext, FloatWindowService.class);
        startService(intent);
        if (isFloat) {
            AppCacheData.getInstance().setFloatSwitch(true);
            AppCacheData.getInstance().setFloatSet(true);
        } else {
            // If the user goes to the settings page, the flag is still false when they return, so
            // `onResume` unchecks the switch, which stops the service; the switch has to be turned
            // on again after permission is granted.
            initRemindPopupWindow(3, "温馨提示", "悬浮小球需到手机设置允许 示例出行 显示在其他应用的上层。\n现在去授权吗？", "关闭", "去授权", true);
        }
    }
    /**
     * 提示弹框  失去焦点停止
     */
    private void initRemindPopupWindow(int type, String title, String content, String cancel, String yes, boolean flag) {
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        View view = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_hint_title);
        TextView tv_content = view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_clock_in);
        tv_title.setText(title);
        tv_content.setText(content);
        tv_cancel.setText(cancel);
        tv_ok.setText(yes);
        if (flag) {
            tv_cancel.setVisibility(View.VISIBLE);
        } else {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1.0f);
                popupWindow.dismiss();
                // Cancelling the float permission prompt undoes the start done in `showFloatView`
                // by stopping the service and unchecking the switch.
                if (type == 3) {
                    stopService(new Intent(UserSettingActivity.this.mContext, FloatWindowService.class));
                    sb_float.setChecked(false);
                }
            }
        });
        //确定
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bgAlpha(1.0f);
                popupWindow.dismiss();
                if (type == 1) {
                    //打电话
                    if (content != null) {
                        MyApplication.callTelPhone(content);
                    }
                } else if (type == 2) {
                    //退出登录
                    loginOut();
                } else if (type == 3) {
                    FloatWindowService.toSettingPageForFloatPermission(mContext);
                }
            }
        });
        // Outside taps and back can dismiss the popup because it is focusable and
        // outside-touchable, so this listener restores the alpha on those paths too.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        // Anchored under the account row, but because it matches the parent size it covers the
        // screen.
        popupWindow.showAsDropDown(rl_account_safe, 0, 0);
    }
    /**
     * Maps the saved push state to a label: 1 means enabled, 2 means disabled, and any other
     * value, including whatever `decodeInt` returns for an unsaved key, means "follow system
     * default".
     */
    private void resumeNoticeInfo() {
        int notice = AppCacheData.getInstance().decodeInt("umengNotice");
        //1开启,2关闭,其他跟随系统
        String text = "";
        if (notice == 1) {
            text = "推送通道已开启";
        } else if (notice == 2) {
            text = "推送通道已关闭";
        } else {
            text = "跟随系统默认";
        }
        tv_push_info.setText(text);
    }
    private void showNoticePop() {
        new PopWindow.Builder(mContext)
                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                .setTitle("温馨提示")
                .setMessage("打开推送通知有助于您及时获取订单状态变更,行程变化提醒等,推荐您保持开启噢！")
                .setIsShowCircleBackground(true)
                .addBottomButton(new PopItemAction("狠心关闭", PopItemAction.PopItemStyle.Bottom_Left, () -> {
                    // The state is saved only on SDK success; on failure the change is only logged
                    // and the label stays as it was.
                    PushAgent.getInstance(mContext.getApplication()).disable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.d("showNoticePop", "已关闭");
                            AppCacheData.getInstance().save("umengNotice", 2);
                            // `runOnUiThread` makes sure the label update runs on the main thread,
                            // whatever thread the SDK calls back on.
                            runOnUiThread(() -> {
                                resumeNoticeInfo();
                            });
                        }
                        @Override
                        public void onFailure(String s, String s1) {
                            Logger.d("showNoticePop", "关闭失败" + s + "~" +  s1);
                        }
                    });
                }))
                .addBottomButton(new PopItemAction("保持开启", PopItemAction.PopItemStyle.Bottom_Right, () -> {
                    // Same as the close path, but it enables push and saves 1.
                    PushAgent.getInstance(mContext.getApplication()).enable(new UPushSettingCallback() {
                        @Override
                        public void onSuccess() {
                            Logger.d("showNoticePop", "已开启");
                            AppCacheData.getInstance().save("umengNotice", 1);
                            runOnUiThread(() -> {
                                resumeNoticeInfo();
                            });
                        }
                        @Override
                        public void onFailure(String s, String s1) {
                            Logger.d("showNoticePop", "开启失败" + s + "~" +  s1);
                        }
                    });
                }))
                .show();
    }
}
