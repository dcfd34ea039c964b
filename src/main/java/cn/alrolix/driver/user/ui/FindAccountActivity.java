/*
 * Collects a phone number, sends a verification SMS through SendCodeUtil, opens
 * VerificationCodeActivity to get the code, then asks LoginServer to check it before opening
 * ForgetSecretActivity. The int "type" extra set by the caller (default 1) picks the title texts
 * and is handed on unchanged to ForgetSecretActivity. A text watcher and onResume both set the
 * get-code button's opacity from Util.isHandset. That opacity is only a visual hint, because
 * setListenerAction repeats every check when the button is clicked.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.user.util.SendCodeUtil;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 *
 */

public class FindAccountActivity extends BaseTranslucentActivity {

    @TAInject
    private ImageView btn_back;//返回

    @TAInject
    private TextView btn_getcode;//获取验证码
    @TAInject
    private EditText et_phone;
    @TAInject
    private ImageView img_phoneclear;

    /**
     * Request code for VerificationCodeActivity; onActivityResult acts only on results that carry
     * this code together with RESULT_OK.
     */
    public static final int VERIFICATIONCODE = 111;
    private LinearLayout ll_title;//标题栏
    private TextView tv_titles;
    private TextView tv_subhead;
    private LoginServer loginServer;
    /**
     * Number read from the input when the get-code button is clicked; it feeds both the SMS
     * request and the extra sent to VerificationCodeActivity.
     */
    private String phone;
    /**
     * Mode from the launching intent's int "type" extra, default 1: 1 sets up password setting, 2
     * account recovery, and any other value forgot-password; it is forwarded to
     * ForgetSecretActivity.
     */
    private int type;
    /**
     * Preset number from the "driverphone" extra; when present, initView fills the input with it
     * and disables the input.
     */
    private String driverphone;


    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_account);
        getHeadMethod(null);
        initView();
    }


    /**
     * Removes the default title and, with fitsSystemWindows off, gives the custom title bar a top
     * margin equal to the status bar height so it sits below the status bar. titleString is not
     * used.
     */
    private void getHeadMethod(String titleString) {
        setTitle(null);

        setFitsSystemWindows(false);
        int stateBar = Util.getStateBar(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
        layoutParams.setMargins(0, stateBar, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result can deliver null data; an empty Intent lets the
        // getStringExtra calls below return null instead of throwing.
        if (data == null) {
            data = new Intent();
        }
        switch (requestCode) {
            case VERIFICATIONCODE:
                if (resultCode != RESULT_OK) {
                    break;
                }
                //验证码校验
                verifyCode(data.getStringExtra("code"), data.getStringExtra("phone"));
                break;
        }
    }

    /**
     * Asks the server to confirm the code for the FORGET_PASSWORD purpose. The reply is JSON: a
     * true "status" opens ForgetSecretActivity with the phone returned by the code screen and this
     * screen's type, otherwise its "message" is toasted. The LoginServer is created on first use
     * and then reused.
     */
    private void verifyCode(String code, final String phone) {
        if (loginServer == null) {
            loginServer = new LoginServer();
        }
        loginServer.checkverifycodeonphone(phone, code, "FORGET_PASSWORD", new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String info) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    if (jsonObject.optBoolean("status")) {
                        Intent intent = new Intent(FindAccountActivity.this, ForgetSecretActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", type);
                        FindAccountActivity.this.startActivity(intent);
                    } else {
                        MyApplication.toast(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged, and the screen stays as it is.
                    e.printStackTrace();
                }
            }

            @Override
            protected void handleFailMessage(String info) {
                // Falls back to a generic retry message when the failure carries no text.
                MyApplication.toast(TextUtils.isEmpty(info) ? "验证失败，请重试" : info);
            }

            @Override
            protected void dismissDialog(String info) {
            }

            @Override
            protected void showDialog(String info) {

            }
        });
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 1);
        driverphone = getIntent().getStringExtra("driverphone");
        if (type == 1) {
            tv_titles.setText("设置密码");
            tv_subhead.setText("设置密码可帮助您在无法接收短信时，继续登录");
        } else if (type == 2) {
            tv_titles.setText("请输入要找回的账号");
            tv_subhead.setText("只支持按注册手机号找回");
        } else {
            tv_titles.setText("忘记密码");
            tv_subhead.setText("只支持按注册手机找回");
        }
        // A preset number is shown read-only, so the user cannot type a different one into the
        // field.
        if (!TextUtils.isEmpty(driverphone)) {
            et_phone.setText(driverphone);
            et_phone.setEnabled(false);
        }
        // Requests a phone keypad for entry.
        et_phone.setInputType(InputType.TYPE_CLASS_PHONE);
        et_phone.addTextChangedListener(new TextWatcher() {

            // Runs after every edit, including the preset setText and the clear button. The clear
            // icon hides when the trimmed text is empty and is shown only while the field has
            // focus. The button gets full opacity only for a number that Util.isHandset accepts.
            @Override
            public void afterTextChanged(Editable s) {

                if (StringUtil.isNullOrEmpty(et_phone.getText().toString().trim())) {
                    img_phoneclear.setVisibility(View.GONE);
                } else {
                    if (et_phone.hasFocus()) {
                        img_phoneclear.setVisibility(View.VISIBLE);
                    }
                }
                if (Util.isHandset(et_phone.getText().toString())) {
                    setPhoneButtonAlpha(1f);
                } else {
                    setPhoneButtonAlpha(0.5f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    @Override
    public void setListenerAction(View view) {
        // Dispatches clicks by view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_getcode:
                // The raw text is used, not trimmed, so the checks below see any spaces the user
                // typed.
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyApplication.toast("请输入手机号码");
                    return;
                }
                if (Util.checkStr(phone)) {
                    MyApplication.toast("手机号码不可以包含空格,请重新填写");
                    return;
                }
                if (!Util.isHandset(phone)) {
                    MyApplication.toast("请输入正确的手机号码");
                    return;
                }
                // Requests an SMS with the "2" argument. On success the code screen opens for a
                // result that comes back to onActivityResult under VERIFICATIONCODE. On failure
                // the listener's message is toasted.
                SendCodeUtil sendCodeUtil = new SendCodeUtil();
                sendCodeUtil.sendMessage(this.mContext, phone, "2", new SendCodeUtil.SendCodeListener() {
                    @Override
                    public void sedSuccess() {
                        MyApplication.toast("短信发送成功");
                        Intent intent = new Intent(FindAccountActivity.this, VerificationCodeActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("type", "2");
                        FindAccountActivity.this.startActivityForResult(intent, FindAccountActivity.VERIFICATIONCODE);
                    }

                    @Override
                    public void sedFail(String name) {
                        MyApplication.toast(name);
                    }
                });
                break;
            case R.id.img_phoneclear:
                // Clearing the text fires afterTextChanged, which hides this icon and dims the
                // button.
                et_phone.setText(null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the field not being bound yet.
        if (et_phone == null) {
            return;
        }
        // Re-applies the button opacity on return, such as after coming back from the code screen,
        // because the watcher runs only on edits; an empty field gives 0.5.
        String trim = et_phone.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            if (Util.isHandset(trim)) {
                setPhoneButtonAlpha(1f);
            } else {
                setPhoneButtonAlpha(0.5f);
            }
        } else {
            setPhoneButtonAlpha(0.5f);
        }
    }

    /**
     * Only the alpha changes; the button stays clickable and setListenerAction re-validates the
     * input.
     */
    private void setPhoneButtonAlpha(float modifiedValue) {
        if (btn_getcode != null) {
            btn_getcode.setAlpha(modifiedValue);
        }
    }
}
