/*
 * Lets the user enter and confirm a new password for the number passed in the "phone" extra, and
 * submits it through LoginServer.updatepassword. Both inputs strip CJK ideographs as they are
 * typed. The submit button gets full opacity once each field holds at least six trimmed
 * characters, while the real 6-20 length and match checks run on click. On success the user goes
 * to AccountsAndSecurityActivity when type is 3, otherwise to LoginActivity. Leaving by the back
 * arrow or the system back key first asks for confirmation in a popup.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.netcar.util.ToastUtil;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码界面
 *
 */

public class ForgetSecretActivity extends BaseTranslucentActivity {


    @TAInject
    private ImageView btn_back;//返回
    @TAInject
    private Button btn_commit2;//提交按钮
    @TAInject
    private EditText et_password;//输入的密码
    @TAInject
    private EditText et_repassword;//重复输入的密码
    @TAInject
    private ImageView iv_look_password;//查看密码按钮
    @TAInject
    private ImageView iv_look_repassword;//再次查看密码按钮

    private boolean isFirst = false;//密码是否明文显示
    private boolean isReFirst = false;//再次输入的密码是否明文显示
    private LoginServer loginServer;//登录注册接口
    private String phone;//手机号码
    @TAInject
    private LinearLayout ll_title;//标题栏
    private TextView tv_title;//标题
    private TextView tv_subhead;//副标题
    /**
     * Caller mode from the int "type" extra, default 1; only the value 3 changes behaviour, by
     * choosing where to go after a successful reset.
     */
    private int type;
    private ProgressDialog progressDialog;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The layout must be set before getHeadMethod and the text watchers touch the views.
        setContentView(R.layout.activity_forget_secret);
        getHeadMethod(null);
        // Created once here and shared by the progress dialog and the reset call.
        if (loginServer == null) {
            loginServer = new LoginServer();
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, loginServer);
        }
        // The number the password is reset for; if the extra is missing, null is passed on to
        // updatepassword.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getIntExtra("type", 1);
        /**
         * 监听密码输入框的内容改变
         */
        et_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Deletes each char in 0x4E00-0x9FFF, the CJK Unified Ideographs block, from the
                // Editable in place. Android calls afterTextChanged again for such an edit, so the
                // watcher also runs on the shorter text. For example, typing "ab中" leaves "ab".
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        // 去除输入的中文
                        char temp = editable.charAt(i);
                        if (temp >= 0x4E00 && temp <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                // Both fields are read, not only this one, so the button reflects the pair.
                // "abc123" with "abc12" gives 0.5, and two 6-character entries give 1, which
                // matches the 6-character minimum enforced on submit.
                String string = et_password.getText().toString().trim();
                String string2 = et_repassword.getText().toString().trim();
                if (string.length() > 5 && string2.length() > 5) {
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
        /**
         * 监听再次输入的密码的变化
         */
        et_repassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Same filtering and opacity rule as the first field's watcher, so typing in
                // either field updates the button.
                if (editable.length() > 0) {
                    for (int i = 0; i < editable.length(); i++) {
                        // 去除输入的中文
                        char temp = editable.charAt(i);
                        if (temp >= 0x4E00 && temp <= 0x9FFF) {
                            editable.delete(i, i + 1);
                        }
                    }
                }
                String string = et_password.getText().toString().trim();
                String string2 = et_repassword.getText().toString().trim();
                if (string.length() > 5 && string2.length() > 5) {
                    setPhoneButtonAlpha(1f);
                } else {
                    setPhoneButtonAlpha(0.5f);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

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
                // The back arrow asks before leaving, the same as onBackPressed.
                initPopupWindow();
                break;
            case R.id.btn_commit2:
                // The raw, untrimmed text is validated and sent, unlike the watchers, which trim.
                String password = et_password.getText().toString();
                String rePassword = et_repassword.getText().toString();
                int pasLen = password.length();
                int rePasLen = rePassword.length();
                // Checks run in order and stop at the first failure: spaces, first length, second
                // length, then equality. For example, "abc12" entered twice fails at the length
                // step even though both entries match.
                if (Util.checkStr(password)) {
                    MyApplication.toast("密码不可以包含空格,请重新填写");
                    et_password.setFocusable(true);
                    return;
                }
                if (pasLen < 6 || pasLen > 20) {
                    MyApplication.toast("密码由6-20位数字或字母组成");
                    return;
                }
                if (rePasLen < 6 || rePasLen > 20) {
                    MyApplication.toast("密码由6-20位数字或字母组成");
                    return;
                }
                if (password != null) {
                    if (!password.equals(rePassword)) {
                        MyApplication.toast("两次输入不同，请重新输入");
                        return;
                    }
                }
                // The verify code is sent as an empty string, because on the path from
                // FindAccountActivity the code was already checked before this screen opened; both
                // entries are sent.
                mResetPassword(phone, "", password, rePassword);
                break;
            case R.id.iv_look_password://查看密码
                // isFirst false means masked, so the first tap shows plain text with the
                // closed-eye icon and the next tap masks it again.
                if (!isFirst) {
                    iv_look_password.setImageDrawable(getResources().getDrawable(R.drawable.eyes_close));
                    isFirst = true;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_look_password.setImageDrawable(getResources().getDrawable(R.drawable.eyes_open));
                    isFirst = false;
                    et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                et_password.setSelection(et_password.getText().length());
                break;
            case R.id.iv_look_repassword://查看密码
                // Same toggle for the second field, tracked separately by isReFirst.
                if (!isReFirst) {
                    iv_look_repassword.setImageDrawable(getResources().getDrawable(R.drawable.eyes_close));
                    isReFirst = true;
                    et_repassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    iv_look_repassword.setImageDrawable(getResources().getDrawable(R.drawable.eyes_open));
                    isReFirst = false;
                    et_repassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                et_repassword.setSelection(et_repassword.getText().length());
                break;
        }
    }
    /*
    PopupWindow显示
     */

    private void initPopupWindow() {
        // Dims the window behind the popup; each way of closing it below restores full opacity.
        bgAlpha(0.5f);
        final PopupWindow popupWindow = new PopupWindow(this);
        final View popLayoutView = View.inflate(this, R.layout.popup_common_reminder, null);
        TextView tvReminder = (TextView) popLayoutView.findViewById(R.id.tv_reminder);
        TextView tvCancel = (TextView) popLayoutView.findViewById(R.id.tv_cancel);
        TextView tvClockIn = (TextView) popLayoutView.findViewById(R.id.tv_clock_in);
        tvReminder.setText("要放弃修改密码吗?");
        tvCancel.setText("取消");
        tvClockIn.setText("放弃");
        // Cancel only closes the popup and stays on this screen.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
            }
        });
        // Give up restores the background, closes the popup and finishes the activity, discarding
        // the entered passwords.
        tvClockIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha(1f);
                popupWindow.dismiss();
                finish();
            }
        });
        // Covers dismissals not made by the two buttons, such as a touch outside or the back key
        // while the focusable popup is showing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1f);
            }
        });
        popupWindow.setContentView(popLayoutView);
        // Full-screen popup with no background drawable, anchored below the back arrow at offset
        // 0,0.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.showAsDropDown(btn_back, 0, 0);
    }

    /*
    设置密码
     */
    private void mResetPassword(String phone, String verifyCode,
                                String password, String repswd) {
        // The reply is JSON. A true "status" toasts success, starts the target with
        // FLAG_ACTIVITY_CLEAR_TOP (which removes activities above it if it is already in the task)
        // and finishes this screen. A false status toasts the "message" field through
        // StringUtil.getString.
        loginServer.updatepassword(phone, verifyCode, password, repswd,
                new BaseHandler<String>() {

                    @Override
                    protected void handleSuccessMessage(String info) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(info);
                            if (object.optBoolean("status")) {//请求接口成功
                                ToastUtil.show(mContext, "密码重置成功", Toast.LENGTH_SHORT);
                                Intent intent = null;
                                // type 3 returns to account security; 1, 2 and any other value go
                                // to the login screen.
                                if (type == 3) {
                                    intent = new Intent(ForgetSecretActivity.this, AccountsAndSecurityActivity.class);
                                } else {
                                    intent = new Intent(ForgetSecretActivity.this, LoginActivity.class);
                                }
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                return;
                            } else {//接口失败
                                MyApplication.toast(StringUtil.getString(object.optString("message")));
                            }
                        } catch (JSONException e) {
                            // A reply that cannot be parsed is only logged, and the user stays on
                            // this screen.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void handleFailMessage(String info) {//请求失败
                        // The failure text is toasted as it is.
                        MyApplication.toast(info);
                    }

                    @Override
                    protected void dismissDialog(String info) {

                    }

                    @Override
                    protected void showDialog(String info) {

                    }
                });
    }

    /**
     * Same title bar setup as FindAccountActivity: the status bar height becomes the title bar's
     * top margin. titleString is unused.
     */
    private void getHeadMethod(String titleString) {
        setTitle(null);
        setFitsSystemWindows(false);
        int stateBar = Util.getStateBar(mContext);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
        layoutParams.setMargins(0, stateBar, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against the views not being bound yet.
        if (et_password == null || et_repassword == null) {
            return;
        }
        String string = et_password.getText().toString().trim();
        String string2 = et_repassword.getText().toString().trim();
        // Recomputes the button opacity on return with the same six-character rule the watchers
        // use.
        if (string.length() > 5 && string2.length() > 5) {
            setPhoneButtonAlpha(1f);
        } else {
            setPhoneButtonAlpha(0.5f);
        }
    }


    /**
     * Only the alpha changes; the click handler still validates the input.
     */
    private void setPhoneButtonAlpha(float modifiedValue) {
        if (btn_commit2 != null) {
            btn_commit2.setAlpha(modifiedValue);
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key shows the confirm popup instead of closing, and super is not called,
        // so this key never closes the screen directly.
        initPopupWindow();
    }
}
