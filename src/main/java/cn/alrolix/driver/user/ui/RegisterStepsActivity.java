/*
 * Runs the driver registration flow: it loads the step list from the server through UserServer,
 * draws a step header, and shows one fragment per step in the register_steps_fl container (ID card
 * for type "1", vehicle for type "2", ride-hailing for type "3"). Moving between steps arrives as
 * a RegisterStepsEvent on the main thread. The event marks the current list entry "0", moves
 * stepIndex, marks the new entry "1", redraws the header, and either adds the next fragment or
 * opens the review web page. userinfoBean and stepIndex are the state shared by every step method.
 * Picker results from web pages return through onActivityResult as JSON and are routed by tag to
 * the fragment that owns the field.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseCityActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.popmenu.DropPopMenu;
import cn.alrolix.driver.app.view.popmenu.MenuItem;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.user.bean.RegisterStepsEvent;
import cn.alrolix.driver.user.bean.RegisterStepsUserinfoBean;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.util.FragmentUtils;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.hmy.popwindow.PopItemAction;
import com.hmy.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册完善信息页面
 */
public class RegisterStepsActivity extends BaseTranslucentActivity {
    private static final String KEY_INDEX = "index";

    private FrameLayout register_steps_fl;
    /**
     * Position in the server's step list of the step now shown. initStepTitle and
     * initPerfectInformation set it, event moves it by one, and addStepStatus compares it with the
     * last index.
     */
    private int stepIndex = 0;
    private int mCurrentIndex = 0;

    //top
    private LinearLayout register_steps_title_ll1;
    /**
     * Outer header container, hidden whenever the step list has fewer than two entries.
     */
    private LinearLayout register_steps_title;
    private TextView tv_card_show;

    /**
     * The vehicle step and the ride-hailing step each have a "no" layout for a step not yet
     * reached and a "yes" layout for the current or a passed step. initHide hides all of them, and
     * initStepTitle then shows one of each pair.
     */
    private LinearLayout ll_vehicle_no;
    private LinearLayout ll_vehicle_yes;

    private LinearLayout ll_netcar_no;
    private LinearLayout ll_netcar_yes;

    /**
     * Each step label comes in a normal and a gray version, and initStepTitle writes the same
     * typename into both.
     */
    private TextView tv_credential;
    private TextView tv_credential_gray;
    private TextView tv_vehicle;
    private TextView tv_vehicle_gray;
    private UserServer mUserServer;
    /**
     * Server response kept after loading. event rewrites the status of its list entries in place,
     * and it is put into each fragment's arguments under "message".
     */
    private RegisterStepsUserinfoBean userinfoBean;
    private ProgressDialog progressDialog;
    /**
     * Read from the "fromlogin" intent extra, defaulting to false. When true, the back button also
     * opens the driver join page.
     */
    boolean fromlogin;

    @Override
    public void onCreateFinish(Bundle savedInstanceState ) {
        // The layout is set before initData because initData changes the visibility of header
        // views.
        setContentView(R.layout.activity_register_steps);
        setTitle("注册完善信息", "", null, R.drawable.new_back, 0);
        initData();

        // The guard stops a second register call for the same subscriber, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void setListenerAction(View vThisView) {

    }

    /**
     * Hides the whole header first, so nothing from the step bar shows until the response has been
     * drawn.
     */
    private void initData() {
        initHide();

        fromlogin = getIntent().getBooleanExtra("fromlogin", false);
        // The dialog and the server object are created once and reused if they already exist.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show("正在加载");
        if (mUserServer == null) {
            mUserServer = new UserServer();
        }
        // Every callback path dismisses the dialog. A null success response leaves the screen
        // without a fragment, and a failure toasts the error code before the base handling runs.
        mUserServer.registerStepsUserinfo(new BaseHandler<RegisterStepsUserinfoBean>() {
            @Override
            protected void handleSuccessMessage(RegisterStepsUserinfoBean response) {
                progressDialog.dismiss();
                if (response != null) {
                    userinfoBean = response;
                    initPerfectInformation(response);
                }
            }

            @Override
            protected void handleFailMessage(String errorCode) {
                progressDialog.dismiss();
                MyApplication.toast(errorCode);
                super.handleFailMessage(errorCode);
            }

            @Override
            protected void dismissDialog(String errorCode) {
                progressDialog.dismiss();
                super.dismissDialog(errorCode);
            }
        });

    }

    /**
     * Draws the step header from the status and type of each list entry. It also sets stepIndex,
     * so callers must have updated the statuses first.
     */
    private void initStepTitle(RegisterStepsUserinfoBean response) {
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOList = response.getRegisterTopInfo().getTopInfoVOList();
        if (topInfoVOList == null || topInfoVOList.size() < 0) {
            register_steps_title_ll1.setVisibility(View.GONE);
            return;
        }
        // With zero or one step there is nothing to show progress for. For example, a one-entry
        // list hides both header containers and returns.
        if (topInfoVOList.size() <= 1) {
            register_steps_title.setVisibility(View.GONE);
            register_steps_title_ll1.setVisibility(View.GONE);
            return;
        }
        register_steps_title.setVisibility(View.VISIBLE);
        register_steps_title_ll1.setVisibility(View.VISIBLE);

        //拿到当前步骤
        int firststep = 0;
        for (int i = 0; i < topInfoVOList.size(); i++) {
            if (topInfoVOList.get(i).getStatus().equals("1")) {
                firststep = i;
            }
        }
        stepIndex = firststep;
        for (int i = 0; i < topInfoVOList.size(); i++) {
            String type = topInfoVOList.get(i).getType();
            String status = topInfoVOList.get(i).getStatus();
            switch (type) {
                // The ID card step only gets its label; there is no yes/no layout pair for it
                // here.
                case "1":
                    tv_card_show.setText(topInfoVOList.get(i).getTypename());
                    break;
                case "2":
                    tv_vehicle.setText(topInfoVOList.get(i).getTypename());
                    tv_vehicle_gray.setText(topInfoVOList.get(i).getTypename());
                    // Worked case: with statuses ["0","0","1"], firststep is 2, so a vehicle entry
                    // at index 1 (2 < 1 is false) shows its "yes" layout. A vehicle entry at index
                    // 2 with firststep 1 shows its "no" layout.
                    if (!status.equals("1")) {// 已走过的步骤显示打钩，还没到的步骤不显示
                        if (firststep < i) {
                            ll_vehicle_yes.setVisibility(View.GONE);
                            ll_vehicle_no.setVisibility(View.VISIBLE);
                        } else {
                            ll_vehicle_yes.setVisibility(View.VISIBLE);
                            ll_vehicle_no.setVisibility(View.GONE);
                        }
                    } else {
                        ll_vehicle_yes.setVisibility(View.VISIBLE);
                        ll_vehicle_no.setVisibility(View.GONE);
                    }
                    break;
                case "3":
                    tv_credential.setText(topInfoVOList.get(i).getTypename());
                    tv_credential_gray.setText(topInfoVOList.get(i).getTypename());
                    if (!status.equals("1")) {// 已走过的步骤显示打钩，还没到的步骤不显示
                        if (firststep < i) {
                            ll_netcar_yes.setVisibility(View.GONE);
                            ll_netcar_no.setVisibility(View.VISIBLE);
                        } else {
                            ll_netcar_yes.setVisibility(View.VISIBLE);
                            ll_netcar_no.setVisibility(View.GONE);
                        }
                    } else {
                        ll_netcar_yes.setVisibility(View.VISIBLE);
                        ll_netcar_no.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Adds the fragment for the first entry, in list order, whose status is "1", then records that
     * index in stepIndex and stops. If no entry is "1", the header is drawn but no fragment is
     * added.
     */
    private void initPerfectInformation(RegisterStepsUserinfoBean response) {
        // type_status  1 正在填写  0 已经完成
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOList = response.getRegisterTopInfo().getTopInfoVOList();
        if (topInfoVOList == null || topInfoVOList.size() < 0)
            return;
        // initStepTitle sets stepIndex to the last "1" entry. The loop below overwrites it with
        // the index of the fragment it adds.
        initStepTitle(response);

        for (int i = 0; i < topInfoVOList.size(); i++) {
            String type = topInfoVOList.get(i).getType();
            String type_status = topInfoVOList.get(i).getStatus();
            switch (type) {
                case "1":
                    //身份证

                    if (type_status.equals("1")) {
                        Bundle bundle = new Bundle();

                        bundle.putSerializable("message", userinfoBean);
                        // addStepStatus runs before stepIndex = i below, so isFinish is computed
                        // from the index initStepTitle left.
                        addStepStatus(bundle);
                        // 添加碎片
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                IDCardInfoFragment.class, R.id.register_steps_fl, bundle);
                        stepIndex = i;
                        return;

                    }
                    break;
                case "2":
                    //车辆信息
                    if (type_status.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message", userinfoBean);
                        addStepStatus(bundle);
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                VehicleInfoFragment.class, R.id.register_steps_fl, bundle);
                        stepIndex = i;
                        return;
                    }
                    break;
                case "3":
                    //网约车
                    if (type_status.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message", userinfoBean);
                        addStepStatus(bundle);
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                NetCarInfoFragment.class, R.id.register_steps_fl, bundle);
                        stepIndex = i;
                        return;
                    }
                    break;
            }
        }
    }


    @Override
    protected void titleLeftonClick(TextView rl) {
        // When the screen was opened from login, going back first opens the join page in
        // WebBrowseCityActivity. The base back handling then runs in either case.
        if (fromlogin == true) {
            WebBrowseCityActivity.startBrowserServiceResult(mContext,
                    GlobalUrlConfig.MAIN_HOST + Constants.url_register_home_menu,
                    "司机加盟", "4");
        }

        super.titleLeftonClick(rl);
    }

    @Override
    protected void titleRightonClick(TextView rl) {
        super.titleRightonClick(rl);
    }

    /**
     * 账号菜单：退出登录、注销账号
     */
    private void showMenu() {
        DropPopMenu dropPopMenu = new DropPopMenu(this);
        dropPopMenu.setTriangleIndicatorViewColor(ContextCompat.getColor(this, R.color.white));
        dropPopMenu.setIsShowIcon(true);
        //每个item的点击事件
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem) {
                // AdapterView positions are zero-based, so 1 and 2 are the second and third
                // entries of getIconMenuList (log out and cancel account). Position 0, the masked
                // phone number, does nothing.
                switch (position) {
                    case 1:
                        new PopWindow.Builder(mContext)
                                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                                .setMessage("确认要退出登录吗？")
                                .setIsShowCircleBackground(true)
                                .addBottomButton(new PopItemAction("取消", PopItemAction.PopItemStyle.Bottom_Left,
                                        () -> {
                                        }))
                                .addBottomButton(new PopItemAction("确认", PopItemAction.PopItemStyle.Bottom_Right,
                                        () -> {
                                            // Confirming logout clears the cached user, brings up
                                            // LoginActivity with FLAG_ACTIVITY_SINGLE_TOP and
                                            // finishes this screen.
                                            AppCacheData.getInstance().clearUser();
                                            Intent intent = new Intent(
                                                    mContext,
                                                    LoginActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            mContext.finish();
                                            // 取消掉页面淡入淡出效果
                                            mContext.overridePendingTransition(0, 0);
                                        }))
                                .show();

                        break;
                    case 2:
                        new PopWindow.Builder(mContext)
                                .setStyle(PopWindow.PopWindowStyle.PopAlert)
                                .setTitle("注销帐号")
                                .setMessage("您确定要注销账号吗？注销后你提交的资料将清空，无法恢复！")
                                .setIsShowCircleBackground(true)
                                .addBottomButton(new PopItemAction("点错了", PopItemAction.PopItemStyle.Bottom_Left,
                                        () -> {
                                        }))
                                .addBottomButton(new PopItemAction("确定注销", PopItemAction.PopItemStyle.Bottom_Right,
                                        () -> {
                                            // Account cancellation only starts after the second
                                            // confirmation button.
                                            driverLogout();
                                        }))
                                .show();

                        break;
                }
            }
        });
//设置图标
        dropPopMenu.setIsShowIcon(false);
//设置菜单列表
        dropPopMenu.setMenuList(getIconMenuList());
        dropPopMenu.setOnShowAlpha(1f);
        dropPopMenu.setOffY(-25);
//设置显示的View，自动判断显示的位置
        dropPopMenu.show(btn_right);
    }

    /**
     * 菜单数据
     */
    private List<MenuItem> getIconMenuList() {
        List<MenuItem> data = new ArrayList<>();
        // The MenuItem ids run 1 to 3, while the click switch works on positions 0 to 2. The first
        // entry is the cached user's phone number passed through StringUtil.replaceString2Star
        // with 3 and 4.
        data.add(new MenuItem(1, 0, StringUtil.replaceString2Star(StringUtil.getString(AppCacheData.getInstance().getUser().phonenum), 3, 4)));
        data.add(new MenuItem(2, 0, "退出登录"));
        data.add(new MenuItem(3, 0, "注销账号"));
        return data;
    }

    /**
     * Uses a fresh UserServer for each call. The handler's showDialog and dismissDialog hooks
     * drive the progress dialog, success opens the cancellation status page, and failure toasts
     * the returned message.
     */
    private void driverLogout() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        UserServer server = new UserServer();
        server.driverLogout(new BaseHandler<String>() {
            @Override
            protected void showDialog(String register_string) {
                progressDialog.show("加载中");
            }

            @Override
            protected void dismissDialog(String register_string) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String register_string) {
                Intent intent=new Intent(mContext, WebBrowseActivity.class);
                // The string returned by the server is URL-encoded as the "data" query
                // parameter of the cancellation status page.
                intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?" + "data=" + Uri.encode(register_string));
                startActivity(intent);

            }

            @Override
            protected void handleFailMessage(String register_string) {
                MyApplication.toast(register_string);
            }
        });
    }


    /**
     * 注册步骤事件：trend_type 为1表示上一步，否则为下一步
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RegisterStepsEvent obj) {
        // type says which step page sent the event (1 ID card, 2 vehicle, 3 ride-hailing, per the
        // switch comments). stepCode is tested with contains("2") and contains("3") to decide
        // which other step pages exist.
        int type = obj.getType();
        int trend_type = obj.getTrend_type();

        String stepCode = obj.getStepCode();

        // The approval status from the event is written into the cached user before any
        // navigation. updateUser ignores an empty value.
        updateUser(obj.getApprovalstatus());
        if (trend_type == 1) {//上一步 显示上一步数据
            // Going back: the current entry becomes "0" and the index drops by one, clamped at 0.
            // For example, 2 becomes 1 and entry 1 becomes "1". At 0 the same entry is set to "0"
            // and then back to "1".
            userinfoBean.getRegisterTopInfo().getTopInfoVOList().get(stepIndex).setStatus("0");

            stepIndex--;
            if (stepIndex < 0)
                stepIndex = 0;

            userinfoBean.getRegisterTopInfo().getTopInfoVOList().get(stepIndex).setStatus("1");
            // The header is fully hidden and redrawn from the changed statuses. initStepTitle
            // recomputes stepIndex as the last "1" entry.
            initHide();
            initStepTitle(userinfoBean);
            switch (type) {
                case 1:    // 身份证-上一步 关闭页面
                    // Going back from the ID card page, the first page, leaves the registration
                    // screen.
                    finish();
                    break;
                case 2: // 车辆 上一步 跳转身份证
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("message", userinfoBean);
                    addStepStatus(bundle);
                    FragmentUtils.addFragment(getSupportFragmentManager(),
                            IDCardInfoFragment.class, R.id.register_steps_fl, bundle);
                }
                break;
                case 3: // 网约车 上一步 跳转车辆或身份证
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("message", userinfoBean);
                    addStepStatus(bundle);
                    // A stepCode that contains "2" means a vehicle step exists, so the
                    // ride-hailing page goes back to it. Otherwise it goes back to the ID card
                    // page.
                    if (stepCode.contains("2")) {
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                VehicleInfoFragment.class, R.id.register_steps_fl, bundle);
                    } else {
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                IDCardInfoFragment.class, R.id.register_steps_fl, bundle);
                    }
                }
                break;

            }
        } else {
            //下一步 显示下一步数据
            userinfoBean.getRegisterTopInfo().getTopInfoVOList().get(stepIndex).setStatus("0");

            // Going forward, the index is clamped to the last entry. For example, with 3 entries
            // and stepIndex 2, it becomes 3, which is clamped back to 2.
            stepIndex++;
            if (stepIndex >= userinfoBean.getRegisterTopInfo().getTopInfoVOList().size()) {
                stepIndex = userinfoBean.getRegisterTopInfo().getTopInfoVOList().size() - 1;
            }


            userinfoBean.getRegisterTopInfo().getTopInfoVOList().get(stepIndex).setStatus("1");
            initHide();
            initStepTitle(userinfoBean);
            switch (type) {
                case 1:    // 身份证-下一步 跳转车辆或网约车，没有则进入审核页面
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("message", userinfoBean);
                    // The index has already moved, so isFinish here reflects the step being
                    // opened.
                    addStepStatus(bundle);
                    // The vehicle page wins over the ride-hailing page when stepCode contains
                    // both. With neither, the review progress page opens and this screen finishes.
                    if (stepCode.contains("2")) {
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                VehicleInfoFragment.class, R.id.register_steps_fl, bundle);
                    } else if (stepCode.contains("3")) {
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                NetCarInfoFragment.class, R.id.register_steps_fl, bundle);
                    } else {
                        WebBrowseActivity.startBrowserServiceResult(mContext,
                                GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/progress.html",
                                "司机注册资质审核", "4");
                        finish();
                    }
                }
                break;
                case 2: // 车辆 下一步 跳转网约车
                {
                    // After the vehicle page, the ride-hailing page follows only when stepCode
                    // contains "3". Otherwise registration goes to the review page.
                    if (stepCode.contains("3")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("message", userinfoBean);
                        addStepStatus(bundle);
                        FragmentUtils.addFragment(getSupportFragmentManager(),
                                NetCarInfoFragment.class, R.id.register_steps_fl, bundle);
                    } else {
                        WebBrowseActivity.startBrowserServiceResult(mContext,
                                GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/progress.html",
                                "司机注册资质审核", "4");
                        finish();
                    }
                }
                break;
                case 3: // 网约车 下一步 跳转司机注册资质审核页面
                {
                    // The ride-hailing page is the last kind of step, so going forward always ends
                    // at the review page.
                    WebBrowseActivity.startBrowserServiceResult(mContext,
                            GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/progress.html",
                            "司机注册资质审核", "4");
                    finish();
                }
                break;

            }

        }


    }

    /**
     * Hides every header part, including both yes/no pairs. It is called before each initStepTitle
     * because initStepTitle only sets the pairs for types present in the list, so a list without
     * type "3" leaves the ride-hailing layouts hidden.
     */
    private void initHide() {
        register_steps_title.setVisibility(View.GONE);

        ll_vehicle_no.setVisibility(View.GONE);

        ll_vehicle_yes.setVisibility(View.GONE);

        ll_netcar_no.setVisibility(View.GONE);
        ll_netcar_yes.setVisibility(View.GONE);

        register_steps_title_ll1.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription so no further step events reach a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 标记当前是否为最后一步
    private void addStepStatus(Bundle bundle) {
        // Sets the "isFinish" argument to true only when stepIndex is the last list index. For
        // example, with 3 entries, stepIndex 2 gives true and stepIndex 1 gives false.
        List<RegisterStepsUserinfoBean.RegisterTopInfo.TopInfoVOList> topInfoVOList = userinfoBean.getRegisterTopInfo().getTopInfoVOList();
        if (topInfoVOList == null || topInfoVOList.size() < 0) {
            bundle.putBoolean("isFinish", false);
            return;
        }
        if (stepIndex == topInfoVOList.size() - 1) {
            bundle.putBoolean("isFinish", true);
        } else {
            bundle.putBoolean("isFinish", false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an intent or without a "setjsdata" string are ignored.
        if (data == null) {
            return;
        }
        String setjsdata = data.getStringExtra("setjsdata");//这个是回调设置
        if (setjsdata == null) {
            return;
        }


        try {
            JSONObject jsontext;
            jsontext = new JSONObject(setjsdata);

            // The JSON "type" field picks the fragment. MZ and ZJCX go to the ID card fragment,
            // and the vehicle codes go to the vehicle fragment. Each fragment is found by a tag
            // equal to its class name and gets both the type and the whole JSON string. Any other
            // type is ignored.
            String type = jsontext.optString("type");
            switch (type) {
                case "MZ"://民族  身份证界面
                    IDCardInfoFragment idCardInfoFragment = (IDCardInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(IDCardInfoFragment.class.getName());
                    idCardInfoFragment.updataUI(type, setjsdata);
                    break;
                case "ZJCX"://证件
                    IDCardInfoFragment idCardInfoFragment2 = (IDCardInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(IDCardInfoFragment.class.getName());
                    idCardInfoFragment2.updataUI(type, setjsdata);
                    break;
                case "CLPP"://车辆品牌
                    VehicleInfoFragment vehicleInfoFragment1 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment1.updataUI(type, setjsdata);
                    break;
                case "CLXH"://车辆型号
                    VehicleInfoFragment vehicleInfoFragment2 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment2.updataUI(type, setjsdata);
                    break;
                case "RYLX"://车辆能源类型
                    VehicleInfoFragment vehicleInfoFragment3 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment3.updataUI(type, setjsdata);
                    break;
                case "CLYS":
                    VehicleInfoFragment vehicleInfoFragment4 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment4.updataUI(type, setjsdata);
                    break;
                case "CPYS"://车牌颜色
                    VehicleInfoFragment vehicleInfoFragment5 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment5.updataUI(type, setjsdata);
                    break;
                // Both insurance codes share one branch and reach the vehicle fragment with their
                // own type.
                case "BXGSJQX":
                case "BXGSSYX":
                    VehicleInfoFragment vehicleInfoFragment6 = (VehicleInfoFragment) getSupportFragmentManager()
                            .findFragmentByTag(VehicleInfoFragment.class.getName());
                    vehicleInfoFragment6.updataUI(type, setjsdata);
                    break;
            }

        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace, and no fragment is updated.
            e.printStackTrace();
        }
    }

    /**
     * Stores a non-empty approval status on the cached VipUser and saves it back through setUser,
     * so later reads of the cached user see it.
     */
    private void updateUser(String approvalstatus) {
        if (StringUtil.isEmpty(approvalstatus))
            return;
        VipUser vipUser = AppCacheData.getInstance().getUser();
        vipUser.approvalstatus = approvalstatus;
        AppCacheData.getInstance().setUser(vipUser);
    }


    private void initRemindPopupWindow(int mPopType, String pop_remind_message, String pop_remind_left, String pop_remind_right,
                                       boolean showCircleBackground) {
    }


}
