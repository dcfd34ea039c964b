/*
 * Runs the driver login screen, with account/password login, SMS code login and one-key login
 * through the one-key login SDK. onCreateFinish builds the views, picks the first login mode from
 * the stored LastLoginType and may open the SDK's auth page. The two manual modes share one layout
 * that showLoginType toggles, and loginTypeNow records which one is showing. Password and one-key
 * logins go through LoginServer and report to loginHandler, while SMS login ends in
 * VerificationCodeActivity and returns a user through onActivityResult. Both paths store the
 * phone, cache the VipUser in AppCacheData and call toMainActivity, which routes by
 * approvalstatus; isReturnSYLogin and the static hasOpenAuth decide whether back or finish reopens
 * or closes the auth page.
 */
package cn.alrolix.driver.user.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.inter.CustomClickSpan;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.IUpdateTool;
import cn.alrolix.driver.app.tool.UpdateTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseCityActivity;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.intercity.view.calendar.ColorUtil;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.LoginHandler;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.user.bussiness.UserServer;
import cn.alrolix.driver.user.util.SendCodeUtil;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.shanyan.util.ShanYanUtils;
import com.ta.annotation.TAInject;
import com.zyq.hostswitch.HostSwitchInterface;
import com.zyq.hostswitch.HostSwithManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen: account/password login, SMS code login and one-key (ShanYan) login.
 */
public class LoginActivity extends BaseTranslucentActivity implements HostSwitchInterface {

    /**
     * Same values that showLoginType and loginTypeNow use for the two manual modes: 1 for
     * account/password, 2 for phone code.
     */
    private static final int ACCOUNTPASS_CODE = 1;
    private static final int PHONECODE = 2;
    /**
     * Config key read by showLoginTypeNow; a missing value reads as 0, which is handled like 2
     * (phone code).
     */
    public static final String LASTLOGINTYPE = "LastLoginType";
    /**
     * Request code for VerificationCodeActivity; onActivityResult matches it to pick up the
     * logged-in user.
     */
    public static final int VERIFICATIONCODE = 111;
    // currently shown login type: 1 account/password, 2 phone code
    private int loginTypeNow;
    @TAInject
    private TextView vv_developer;
    @TAInject
    private ImageView btn_back;
    @TAInject
    private ImageView img_clear;
    @TAInject
    private ImageView img_phoneclear;
    @TAInject
    private Button btn_getcode;
    @TAInject
    private TextView tv_agreement;
    @TAInject
    private TextView tv_Forgot_Password;
    @TAInject
    private TextView tv_clear_cache;
    private EditText et_name;
    @TAInject
    private ImageView iv_look_password;
    private EditText et_password;
    private EditText et_phone;
    @TAInject
    private Button btn_login;
    @TAInject
    private CheckBox checkbox;
    @TAInject
    private TextView tv_register_driver;
    @TAInject
    private TextView tv_accountpass;
    @TAInject
    private Button btn_phonelogin;

    /**
     * Created lazily in getGDaddress, the first time the auth page asks for that address.
     */
    private UserServer userServer;
    /**
     * Created lazily by whichever of loginRequest or shanyanLogin runs first; both hand
     * loginHandler to it.
     */
    private LoginServer loginServer;
    private ProgressDialog progressDialog;
    private VipUser vipUser;
    /**
     * Assigned in initView; loginSuccess and onActivityResult write to it, so they depend on
     * initView having run.
     */
    private SharedPreferences sharephone;
    /**
     * Saved on the get-code click so the asynchronous sedSuccess callback can pass the same number
     * to the verification page.
     */
    private String phone;

    // whether back should reopen the one-key login page
    private boolean isReturnSYLogin = false;
    // whether a one-key login has been started
    public static boolean hasOpenAuth;
    private TextView tv_cuetitle;
    private LinearLayout ll_phone;
    private LinearLayout ll_accountpass;
    private LinearLayout ll_account_phone;
    private LinearLayout ll_accountpass1;
    private LinearLayout ll_title;
    /**
     * Alpha 0 hides the own login layout while the auth page or the verification page sits on top;
     * alpha 1 shows it again.
     */
    public LinearLayout ll_main_login;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {

        // setContentView runs before initView because initView reads and configures the layout's
        // views.
        setTitle(null);
        setFitsSystemWindows(true);
        setLoginStatus();
        setContentView(R.layout.activity_login);
        initView();
        showLoginTypeNow();
        getUpdateparams();
        // Closes every other activity in the stack, so this login screen is the only one left.
        ActivityManagerTool.getInstance().popAllActivityOnlySaveOne(LoginActivity.class);
        // Runs once: checkPermissionState stores "1" under this key, so later launches skip it. It
        // also calls initRegister, which forwards a user who already has a cached drivertoken.
        if (!"1".equals(MyApplication.getConfig().getString("READ_PHONE_STATE_request", ""))) {
            checkPermissionState();
        }
    }

    private void initView() {
        setPricatyText();
        // Pushes the title row down by the status bar height, because the activity is translucent
        // and fits system windows.
        int stateBar = Util.getStateBar(mContext);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
        params.setMargins(0, stateBar, 0, 0);

        progressDialog = new ProgressDialog(this);
        // One shared watcher on all three fields, so any edit re-evaluates both clear icons and
        // both buttons' alpha.
        et_name.addTextChangedListener(textWatcher);
        et_password.addTextChangedListener(textWatcher);
        et_phone.addTextChangedListener(textWatcher);
        et_phone.requestFocus();
        et_phone.setInputType(InputType.TYPE_CLASS_PHONE);

        // On focus the clear icon appears only if the field already has text, and on focus loss it
        // hides; the watcher handles later edits.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    String phone_text = et_name.getText().toString();
                    if (StringUtil.isNotEmpty(phone_text))
                        img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });
        // Same rule as the account field, for the phone field and its own clear icon.
        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    String phone_text = et_phone.getText().toString();
                    if (StringUtil.isNotEmpty(phone_text))
                        img_phoneclear.setVisibility(View.VISIBLE);
                } else {
                    img_phoneclear.setVisibility(View.GONE);
                }
            }
        });
        vv_developer.setVisibility(View.GONE);
        tv_clear_cache.setVisibility(View.GONE);

        // Prefills the account field with the phone of the last successful login, stored under
        // "driverphone".
        sharephone = getSharedPreferences("driverphone",
                MODE_PRIVATE);
        if (null != sharephone) {
            String phoneStr = sharephone.getString("driverphone", "");
            et_name.setText(phoneStr);
        }
    }


    /**
     * System back behaves the same as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        exitApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against a resume before the views are bound.
        if (null == et_phone)
            return;
        String phone = et_phone.getText().toString().trim();
        // The get-code button's alpha is only updated when the phone field is not empty; an empty
        // field keeps its current alpha.
        if (!TextUtils.isEmpty(phone)) {
            if (!Util.isHandset(phone)) {
                setPhoneButtonAlpha(0.5f);
            } else {
                setPhoneButtonAlpha(1.0f);
            }
        }
        // The login button is dimmed unless the account is non-empty and the password has at least
        // 6 characters; for example, "12345" has length 5, so it gives 0.5.
        if (StringUtil.isNullOrEmpty(et_name.getText().toString().trim())
                || et_password.length() <= 5) {
            setButtonAlpha(0.5f);
        } else {
            setButtonAlpha(1.0f);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The SDK auth page is a separate activity, so after a one-key login has started it is
        // closed together with this screen.
        if (hasOpenAuth) {
            // close the one-key login page
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Drops pending handler messages, so a late login reply cannot touch views of a destroyed
        // activity.
        if (null != loginHandler) {
            loginHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    /**
     * Shared result callback for both password and one-key logins; LoginServer calls these methods
     * with the outcome.
     */
    LoginHandler loginHandler = new LoginHandler() {

        @Override
        protected void loginSuccess(VipUser user) {
            if (null != progressDialog)
                progressDialog.dismiss();
            // Stores the user's phonenum from the server, not the typed text, so the next launch
            // prefills the account field with it.
            if (null != et_name.getText()) {
                SharedPreferences.Editor edit = sharephone.edit();
                edit.putString("driverphone", StringUtil.getString(user.phonenum));
                edit.commit();
            }
            vipUser = user;
            vipUser.phonenum = StringUtil.getString(user.phonenum);
            vipUser.setThirdtoken(user.thirdtoken);
            vipUser.setThirduserid(user.thirduserid);
            // TERMINAL_NAME gets the user's phonenum as returned, before any other step reads it.
            Constants.TERMINAL_NAME = user.phonenum;
            // The user is cached before toMainActivity runs, because toMainActivity reads
            // drivertoken and approvalstatus from AppCacheData.
            AppCacheData.getInstance().setUser(user);
            toMainActivity();
        }


        @Override
        protected void loginFail(String errorMsg) {
            // After a failed one-key login, the own layout is shown again and the auth page is
            // closed, so the user can try a manual login.
            if (hasOpenAuth) {
                // show the own login layout again and close the one-key login page
                ll_main_login.setAlpha(1F);
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            }
            if (null != progressDialog)
                progressDialog.dismiss();
            MyApplication.toast(errorMsg);
            // The password is cleared after every failure.
            et_password.setText("");
            // When the error text contains this fixed message, a popup is shown that offers to
            // open FindAccountActivity in type 1.
            if (errorMsg.contains("\u672a\u8bbe\u7f6e\u8fc7\u5bc6\u7801")) {
                initRemindPopupWindow();
            }
        }

        @Override
        protected void modifySuccess() {

        }

        @Override
        protected void modifyFail() {

        }

        @Override
        protected void dialogShow(String msg) {
            // The progress dialog is null-checked because onDestroy sets it to null.
            if (null != progressDialog)
                progressDialog.show(msg);
        }

        @Override
        protected void dialogDissmiss(String msg) {
            if (null != progressDialog)
                progressDialog.dismiss();
        }

        @Override
        protected void userNoVerify(String msg) {
        }

        @Override
        protected void mHandleMessage(Message msg) {
        }
    };


    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear icon hides when the field is empty and shows only while that field has
            // focus.
            if (StringUtil.isNullOrEmpty(et_name.getText().toString().trim())) {
                img_clear.setVisibility(View.GONE);
            } else if (et_name.hasFocus()) {
                img_clear.setVisibility(View.VISIBLE);
            }
            if (StringUtil.isNullOrEmpty(et_phone.getText().toString().trim())) {
                img_phoneclear.setVisibility(View.GONE);
            } else if (et_phone.hasFocus()) {
                img_phoneclear.setVisibility(View.VISIBLE);
            }

            // Same button rule as onResume: full opacity needs a non-empty account and a password
            // of at least 6 characters.
            if (StringUtil.isNullOrEmpty(et_name.getText().toString().trim())
                    || et_password.length() <= 5) {
                setButtonAlpha(0.5f);
            } else {
                setButtonAlpha(1.0f);
            }
            // The get-code button is only fully opaque when Util.isHandset accepts the phone text;
            // here the text is checked without trimming.
            if (!Util.isHandset(et_phone.getText().toString())) {
                setPhoneButtonAlpha(0.5f);
            } else {
                setPhoneButtonAlpha(1.0f);
            }
        }
    };

    @Override
    public void setListenerAction(View v) {
        // Any click first hides both clear icons; they come back through the focus listeners or
        // the watcher.
        img_clear.setVisibility(View.GONE);
        img_phoneclear.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.btn_back:
                exitApp();
                break;

            // The two arrays are matched by index, so they must keep the same length and order.
            // The choice is reported back through HostSwitchInterface, which calls saveServerIP
            // and clearCache.
            case R.id.vv_developer:// environment switch
                String[] values = {"\u5f00\u53d1 wwwd", "\u6d4b\u8bd5 wwwt", "\u6d4b\u8bd52 www2", "\u6a21\u62df mraw", "\u7070\u5ea6 onlinesinum", "\u6b63\u5f0f www", "\u6a21\u62df\u4ee3\u7406"};
                String[] ipValues = {"https://wwwd.transit.example", "https://wwwt.transit.example", "https://wwwt2.transit.example", "https://mraw.transit.example", "https://onlinesinum.transit.example", "https://www.transit.example", "http://192.168.0.223:7202/mock/65a77ee3583a6e342c5ff8ab/jiesongji"};
                HostSwithManager manager = new HostSwithManager(this);
                manager.showChoiceDialog(this, values, ipValues);
                break;
            case R.id.btn_getcode:
                // Checks run in order: empty, contains whitespace (Util.checkStr), phone format,
                // agreement checkbox. The first failure shows a toast and stops.
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyApplication.toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    et_phone.requestFocus();
                    return;
                }
                if (Util.checkStr(phone)) {
                    MyApplication.toast("\u8f93\u5165\u4e0d\u53ef\u4ee5\u5305\u542b\u7a7a\u683c,\u8bf7\u91cd\u65b0\u586b\u5199");
                    et_phone.setFocusable(true);
                    return;
                }
                if (!Util.isHandset(phone)) {
                    MyApplication.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    et_phone.requestFocus();
                    return;
                }
                if (!checkbox.isChecked()) {
                    MyApplication.toast("\u8bf7\u52fe\u9009\u5e76\u9605\u8bfb\u4e0b\u65b9\u76f8\u5173\u653f\u7b56\u548c\u534f\u8bae");
                    return;
                }
                // The code is sent with type "1". On success the own layout is hidden and
                // VerificationCodeActivity opens with the same phone and type; its result comes
                // back under VERIFICATIONCODE.
                SendCodeUtil sendCodeUtil = new SendCodeUtil();
                sendCodeUtil.sendMessage(mContext, phone, "1", new SendCodeUtil.SendCodeListener() {
                    @Override
                    public void sedSuccess() {
                        ll_main_login.setAlpha(0F);
                        MyApplication.toast("\u77ed\u4fe1\u53d1\u9001\u6210\u529f");
                        Intent intent = new Intent(LoginActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, VERIFICATIONCODE);
                    }

                    @Override
                    public void sedFail(String errMsg) {
                        MyApplication.toast(errMsg);
                    }
                });
                break;
            case R.id.img_phoneclear:
                et_phone.setText("");
                break;
            case R.id.img_clear:
                et_name.setText("");
                break;
            // Switches to the phone-code layout.
            case R.id.tv_register_driver:
                showLoginType(2);
                break;
            case R.id.tv_agreement:
                // Tapping the agreement text can only check the box, never uncheck it; the link
                // spans inside it open the documents.
                if (!checkbox.isChecked()) {
                    checkbox.setChecked(true);
                }
                break;
            case R.id.tv_clear_cache:
                // Clears the "privacy_agreement" preferences file.
                getSharedPreferences("privacy_agreement", MODE_PRIVATE).edit().clear().commit();
                MyApplication.toast("\u7f13\u5b58\u6e05\u9664\u6210\u529f");
                break;
            case R.id.btn_login:
                // The keyboard is hidden before validation, so toasts are not covered.
                hidenKeyBoader();
                loginRequest();
                break;
            case R.id.iv_look_password:
                // isfirst false means the password is masked; the first tap reveals it in plain
                // text and shows the closed-eye icon.
                if (!isfirst) {
                    iv_look_password.setImageDrawable(getResources().getDrawable(R.drawable.eyes_close));
                    isfirst = true;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_look_password.setImageDrawable(getResources().getDrawable(R.drawable.eyes_open));
                    isfirst = false;
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                }
                // Changing the input type resets the cursor, so it is moved back to the end of the
                // text.
                et_password.setSelection(et_password.getText().length());
                break;
            case R.id.tv_Forgot_Password:
                Intent intent = new Intent(this, FindAccountActivity.class);
                // Opens FindAccountActivity in type 2; the no-password popup uses type 1.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_accountpass:
                // Carries a typed phone over to the account field when switching to password mode.
                if (StringUtil.isNotEmpty(et_phone.getText().toString())) {
                    et_name.setText(et_phone.getText().toString());
                }
                showLoginType(1);
                break;

        }
    }

    private void exitApp() {
        // Back from password mode returns to phone-code mode instead of leaving.
        if (loginTypeNow == 1) {
            showLoginType(2);
        } else {
            // isReturnSYLogin is set when the user left the auth page for manual login, so back
            // reopens that page; otherwise the auth page is closed if it was opened, and all
            // activities finish.
            if (isReturnSYLogin) {// came back from the one-key login page, reopen it
                openLoginActivity();
            } else {
                if (hasOpenAuth) {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    OneKeyLoginManager.getInstance().removeAllListener();
                }
                ActivityManagerTool.getInstance().finishAllActivity();
            }
        }
    }

    /**
     * Shows the login type used last time, or the one-key login page when it is available.
     */
    private void showLoginTypeNow() {
        // With the SDK switched on and prepared, and a last type of 0 or 2, phone-code mode is
        // marked current and the auth page opens, but only when no drivertoken is cached. Example:
        // a last type of 1 shows password mode even if the SDK is ready, and a last type of 0
        // without the SDK shows phone code.
        int lastLoginType = MyApplication.getConfig().getInt(LASTLOGINTYPE, 0);
        boolean b1 = lastLoginType == 0 || lastLoginType == 2;
        if (ShanYanUtils.isOpenSY && ShanYanUtils.bePrepared && b1) {
            loginTypeNow = 2;
            if (StringUtil.isEmpty(AppCacheData.getInstance().getUser().drivertoken))
                openLoginActivity();
        } else if (lastLoginType == 0) {
            showLoginType(2);
        } else {
            showLoginType(lastLoginType);
        }
    }

    /**
     * Switches the layout between account/password (1) and phone code (2) login.
     */
    private void showLoginType(int loginType) {
        // Any value other than 1 or 2 changes nothing, not even loginTypeNow.
        switch (loginType) {
            case 1:
                loginTypeNow = 1;
                ll_phone.setVisibility(View.GONE);
                tv_cuetitle.setVisibility(View.GONE);
                btn_back.setImageResource(R.drawable.new_back);
                ll_account_phone.setVisibility(View.VISIBLE);
                ll_accountpass.setVisibility(View.VISIBLE);
                tv_accountpass.setVisibility(View.GONE);
                ll_accountpass1.setVisibility(View.VISIBLE);
                break;

            case 2:
                loginTypeNow = 2;
                tv_cuetitle.setText("\u672a\u6ce8\u518c\u7684\u624b\u673a\u53f7\u9a8c\u8bc1\u540e\u81ea\u52a8\u521b\u5efa\u8d26\u6237");
                if (isReturnSYLogin) {
                    btn_back.setImageResource(R.drawable.new_back);
                } else {
                    btn_back.setImageResource(R.drawable.new_back);
                }
                ll_accountpass.setVisibility(View.GONE);
                ll_account_phone.setVisibility(View.VISIBLE);
                tv_cuetitle.setVisibility(View.VISIBLE);
                ll_phone.setVisibility(View.VISIBLE);
                tv_accountpass.setVisibility(View.VISIBLE);
                ll_accountpass1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * HostSwitchInterface callback: drops the cached user and the application cache.
     */
    @Override
    public void clearCache() {
        AppCacheData.getInstance().clearUser();
        MyApplication.cleanCach();
    }

    // account/password login
    private void loginRequest() {
        // Password login needs a device token in AppCacheData; without one it shows a toast and
        // sends nothing.
        if (StringUtil.isEmpty(AppCacheData.getInstance().getDeviceToken())) {
            MyApplication.toast("\u60a8\u5c1a\u672a\u6ce8\u518c\uff0c\u8bf7\u5148\u6ce8\u518c");
            return;
        }
        if (null == loginServer)
            loginServer = new LoginServer();
        if (null == progressDialog)
            progressDialog = new ProgressDialog(mContext);
        // Same check order as the get-code button, plus a non-empty password. The length rule that
        // dims the button is not checked here, so a short password is still sent.
        String account = et_name.getText().toString();
        String password = et_password.getText().toString();
        if (StringUtil.isEmpty(account)) {
            MyApplication.toast("\u8bf7\u8f93\u5165\u624b\u673a\u53f7");
            return;
        }

        if (Util.checkStr(account)) {
            MyApplication.toast("\u8f93\u5165\u4e0d\u53ef\u4ee5\u5305\u542b\u7a7a\u683c,\u8bf7\u91cd\u65b0\u586b\u5199");
            return;
        }

        if (!Util.isHandset(account)) {
            MyApplication.toast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
            return;
        }

        if (StringUtil.isEmpty(password)) {
            MyApplication.toast("\u8bf7\u8f93\u5165\u5bc6\u7801");
            return;
        }

        if (!checkbox.isChecked()) {
            MyApplication.toast("\u8bf7\u52fe\u9009\u5e76\u9605\u8bfb\u4e0b\u65b9\u76f8\u5173\u653f\u7b56\u548c\u534f\u8bae");
            return;
        }

        // The client info goes with the credentials, and the reply arrives at loginHandler.
        String clientVersion = MyApplication.getClientInfo();
        loginServer.mLogin(account, password, clientVersion, loginHandler);
    }

    private void toMainActivity() {
        // Routing happens only with a drivertoken. "0" and "2" open the review progress web page,
        // "1" opens home, "3" opens RegisterStepsActivity marked fromlogin, "4" opens the city
        // join web page, and any other value opens home.
        if (StringUtil.isNotEmpty(AppCacheData.getInstance().getUser().drivertoken)) {
            String approvalstatus = AppCacheData.getInstance().getUser().approvalstatus;
            // A null approvalstatus is treated as an unknown value and goes to the default case.
            switch (approvalstatus == null ? "" : approvalstatus) {
                case "0":
                    WebBrowseActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/progress.html", "\u53f8\u673a\u6ce8\u518c\u8d44\u8d28\u5ba1\u6838", "4");
                    finish();
                    break;

                case "1":
                    startActivity(new Intent(LoginActivity.this, NewDriverClientHomeActivity.class));
                    finish();
                    break;

                case "2":
                    WebBrowseActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/progress.html", "\u53f8\u673a\u6ce8\u518c\u8d44\u8d28\u5ba1\u6838", "4");
                    finish();
                    break;

                case "3":
                    Intent intent = new Intent(LoginActivity.this, RegisterStepsActivity.class);
                    intent.putExtra("fromlogin", true);
                    startActivity(intent);
                    finish();
                    break;
                case "4":

                    WebBrowseCityActivity.startBrowserServiceResult(mContext, GlobalUrlConfig.MAIN_HOST + Constants.url_register_home_menu, "\u53f8\u673a\u52a0\u76df", "4");
                    finish();
                    break;

                default:
                    startActivity(new Intent(LoginActivity.this, NewDriverClientHomeActivity.class));
                    finish();
                    break;
            }
        }
        // Runs whether or not a token was present, so this screen closes after any call.
        finish();
    }

    /**
     * Called from checkPermissionState at startup. Statuses "0", "2" and "3" open
     * OpeningGuideWebActivity with the status as "hasupfile", "1" and any other value open home,
     * and without a drivertoken nothing happens and the screen stays.
     */
    private void initRegister() {
        if (StringUtil.isNotEmpty(AppCacheData.getInstance().getUser().drivertoken)) {
            if ("1".equals(AppCacheData.getInstance().getUser().approvalstatus)) {
                startActivity(new Intent(LoginActivity.this, NewDriverClientHomeActivity.class));
            } else if ("2".equals(AppCacheData.getInstance().getUser().approvalstatus)) {

                Intent intent = new Intent(LoginActivity.this, OpeningGuideWebActivity.class);
                intent.putExtra("hasupfile", AppCacheData.getInstance().getUser().approvalstatus);
                startActivity(intent);
            } else if ("3".equals(AppCacheData.getInstance().getUser().approvalstatus)) {
                Intent intent = new Intent(LoginActivity.this, OpeningGuideWebActivity.class);
                intent.putExtra("hasupfile", AppCacheData.getInstance().getUser().approvalstatus);
                startActivity(intent);
            } else if ("0".equals(AppCacheData.getInstance().getUser().approvalstatus)) {
                Intent intent = new Intent(LoginActivity.this, OpeningGuideWebActivity.class);
                intent.putExtra("hasupfile", AppCacheData.getInstance().getUser().approvalstatus);
                startActivity(intent);
            } else {
                startActivity(new Intent(LoginActivity.this, NewDriverClientHomeActivity.class));
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result is replaced with an empty intent, so a cancelled verification page reads a
        // null user and only restores the layout.
        if (data == null) data = new Intent();
        // result of the SMS verification code page
        if (requestCode == VERIFICATIONCODE) {
            // Undoes the alpha 0 set in sedSuccess.
            ll_main_login.setAlpha(1F);
            VipUser exitsUser = (VipUser) data.getSerializableExtra("user");
            if (exitsUser != null) {
                // Same steps as loginSuccess: remember the phone, set TERMINAL_NAME, cache the
                // user, then route through toMainActivity.
                SharedPreferences.Editor edit = sharephone.edit();
                edit.putString("driverphone", exitsUser.phonenum);
                edit.commit();

                vipUser = exitsUser;
                Constants.TERMINAL_NAME = vipUser.phonenum;
                vipUser.phonenum = StringUtil.getString(vipUser.phonenum);
                vipUser.setThirdtoken(vipUser.thirdtoken);
                vipUser.setThirduserid(vipUser.thirduserid);
                AppCacheData.getInstance().setUser(vipUser);
                toMainActivity();
            }
        }
    }

    /**
     * @param alpha alpha of the login button, 0-1
     */
    private void setButtonAlpha(float alpha) {
        // Only changes how the button looks; it stays clickable, and loginRequest repeats the
        // checks.
        if (null != btn_login)
            btn_login.setAlpha(alpha);
    }

    private void setPhoneButtonAlpha(float alpha) {
        if (null != btn_login)
            btn_getcode.setAlpha(alpha);
    }

    private void setPricatyText() {
        // one_text and two_text are built from the same resource strings and brackets as all_text,
        // so each appears in it word for word. Each span opens WebBrowseActivity on MAIN_HOST plus
        // its document path.
        String all_text = "\u6211\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u300a" + getString(R.string.privacy_link_one) + "\u300b\u548c\u300a" + getString(R.string.privacy_link_two) + "\u300b";
        String one_text = "\u300a" + getString(R.string.privacy_link_one) + "\u300b";
        String two_text = "\u300a" + getString(R.string.privacy_link_two) + "\u300b";

        CustomClickSpan.SpanBuilder builder = new CustomClickSpan.SpanBuilder();
        builder.addSpan(one_text, new CustomClickSpan(ColorUtil.parseColor("#558ffd"), false, v -> {
            Intent intent = new Intent(LoginActivity.this, WebBrowseActivity.class);
            intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.useragreement);
            startActivity(intent);
        })).addSpan(two_text, new CustomClickSpan(ColorUtil.parseColor("#558ffd"), false, v -> {
            Intent intent = new Intent(LoginActivity.this, WebBrowseActivity.class);
            intent.putExtra("url", GlobalUrlConfig.MAIN_HOST + GlobalUrlConfig.privacypolicy);
            startActivity(intent);
        }));

        builder.build(tv_agreement, all_text);
    }


    // opens the one-key login page
    private void openLoginActivity() {
        // When coming back from manual mode the own layout stays visible; otherwise it is hidden
        // before the auth page appears. The flag is then reset.
        if (isReturnSYLogin) {
            ll_main_login.setAlpha(1F);
        } else {
            ll_main_login.setAlpha(0F);
        }
        isReturnSYLogin = false;
        // The auth page's callbacks: paswordLogin shows the own layout and records whether back
        // should reopen the auth page, and registerGode fetches the address opened by
        // getGDaddress.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanYanUtils.getCJSConfig(getApplicationContext(), new ShanYanUtils.ShanYanCallBack() {
            @Override
            public void paswordLogin(boolean isReturnSYLogin) {
                ll_main_login.setAlpha(1F);
                LoginActivity.this.isReturnSYLogin = isReturnSYLogin;
            }

            @Override
            public void registerGode() {
                getGDaddress();
            }
        }), ShanYanUtils.getCJSLandscapeUiConfig(getApplicationContext()));

        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                hideBaseProgress();
                // Code 1000 means the auth page opened, so the own layout stays hidden. Any other
                // code shows it, so manual login stays usable.
                if (1000 == code) {

                    ll_main_login.setAlpha(0F);
                    Logger.d("Kmr", "\u62c9\u8d77\u6388\u6743\u9875\u6210\u529f\uff1a" + " _code==" + code + "   _result==" + result);

                } else {
                    ll_main_login.setAlpha(1F);
                    Logger.d("Kmr", "\u62c9\u8d77\u6388\u6743\u9875\u5931\u8d25\uff1a" + " _code==" + code + "   _result==" + result);
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 1011 finishes this activity, and finish also closes the auth page when
                // hasOpenAuth is set. 1000 passes the token JSON to shanyanLogin.
                if (1011 == code) {
                    // user pressed back on the one-key login page
                    Logger.d("Kmr", "\u7528\u6237\u70b9\u51fb\u6388\u6743\u9875\u8fd4\u56de\uff1a" + " _code==" + code + "   _result==" + result);
                    finish();

                } else if (1000 == code) {// token obtained, log in with it

                    Logger.d("Kmr", "\u7528\u6237\u70b9\u51fb\u767b\u5f55\u83b7\u53d6token\u6210\u529f\uff1a" + " _code==" + code);
                    shanyanLogin(result);

                } else {
                    Logger.d("Kmr", "\u7528\u6237\u70b9\u51fb\u767b\u5f55\u83b7\u53d6token\u5931\u8d25\uff1a" + " _code==" + code + "   _result==" + result);
                    // For other codes the toast shows a fixed prefix, with innerDesc appended only
                    // if the result parses as JSON and holds that field.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("\u4e00\u952e\u767b\u5f55\u5931\u8d25");

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String innerDesc = jsonObject.getString("innerDesc");
                        stringBuilder.append("\uff1a");
                        stringBuilder.append(innerDesc);
                        hideBaseProgress();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyApplication.toast(stringBuilder.toString());
                }
            }
        });
    }

    private void shanyanLogin(String result) {
        try {
            JSONObject object = new JSONObject(result);
            // optString does not throw when "token" is missing. A result that is not valid JSON is
            // only logged, with no request and no message.
            String FXloginToken = object.optString("token");
            // Set before the request, so loginFail and finish know to close the auth page.
            hasOpenAuth = true;

            if (null == loginServer)
                loginServer = new LoginServer();
            if (null == progressDialog)
                progressDialog = new ProgressDialog(mContext);
            // The result reaches loginHandler, the same as with password login.
            loginServer.flashMobileLogin("YOUR_APP_ID", "YOUR_APP_KEY", FXloginToken, loginHandler);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initRemindPopupWindow() {

        // Dims the window to 0.5. The cancel button, the set-password button and the dismiss
        // listener each restore it to 1, so closing the popup by an outside touch also undims.
        Util.bgAlpha(0.5f, this);

        final PopupWindow popupWindow = new PopupWindow(this);

        View view = View.inflate(this, R.layout.popup_common_reminder, null);

        TextView tv_reminder = (TextView) view.findViewById(R.id.tv_reminder);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_clock_in = (TextView) view.findViewById(R.id.tv_clock_in);
        tv_reminder.setText("\u60a8\u7684\u8d26\u53f7\u8fd8\u672a\u8bbe\u7f6e\u8fc7\u5bc6\u7801\uff01");
        tv_cancel.setText("\u53d6\u6d88");
        tv_clock_in.setText("\u53bb\u8bbe\u7f6e");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.bgAlpha(1f, LoginActivity.this.mContext);
                popupWindow.dismiss();
            }
        });
        tv_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.bgAlpha(1f, LoginActivity.this.mContext);
                popupWindow.dismiss();
                Intent intent = new Intent(LoginActivity.this, FindAccountActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Util.bgAlpha(1f, LoginActivity.this.mContext);
            }
        });

        popupWindow.setContentView(view);

        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);

        // A full-screen popup anchored under the title row.
        popupWindow.showAsDropDown(ll_title, 0, 0);

    }

    /**
     * getCurrentFocus can be null when no view has focus; the exception is caught, and the
     * keyboard stays as it is.
     */
    public void hidenKeyBoader() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * HostSwitchInterface callback with no action on this screen.
     */
    @Override
    public void saveServerIP(String serverIp) {

    }

    /**
     * Asks UserServer for a URL and opens it with ACTION_VIEW, so any app that handles that URL
     * can take it; a failure shows the failure text as a toast.
     */
    private void getGDaddress() {
        if (null == userServer)
            userServer = new UserServer();
        if (null == progressDialog)
            progressDialog = new ProgressDialog(this);
        userServer.getGDaddress(new BaseHandler<String>() {
            @Override
            protected void showDialog(String str) {
                progressDialog.show(str);
            }

            @Override
            protected void dismissDialog(String str) {
                if (null != progressDialog)
                    progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String url) {

                Intent intent = new Intent();
                // open the returned url in an external app
                intent.setData(Uri.parse(url));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }

            @Override
            protected void handleFailMessage(String failType) {
                MyApplication.toast(failType);
            }
        });
    }

    private boolean request_first = false;
    /**
     * True while the password is shown in plain text; toggled by iv_look_password.
     */
    private boolean isfirst = false;

    public void checkPermissionState() {
        // Stores the flag first, so this step is skipped on later launches even if initRegister
        // forwards nothing.
        MyApplication.getConfig().setString("READ_PHONE_STATE_request", "1");
        request_first = true;
        initRegister();
    }

    private UpdateTool updateTool;

    private void getUpdateparams() {
        // The UpdateTool is created once; every call then requests the update parameters again.
        if (null == updateTool) {
            updateTool = new UpdateTool(this);
            // All four callbacks are empty, so this screen takes no action on their results.
            updateTool.setCallback(new IUpdateTool() {
                @Override
                public void noteUpdate() {
                }

                @Override
                public void equUpdate() {
                }

                @Override
                public void gotoMain() {
                }

                @Override
                public void onCancel() {
                }
            });
        }
        updateTool.getUpdateparams();
    }
}
