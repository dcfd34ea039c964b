/*
 * Collects a six-digit SMS code for the phone number passed in the intent, then either checks it
 * with the server and logs in, or hands it back to the calling screen. Codes can come from the
 * VerificationCodeInput box or the EditText, and both go through the same switch on "type". "1"
 * calls checkverifycodeonphone, and on success dynamicLogin, then returns the VipUser as the
 * result. "2" returns the code and phone with RESULT_OK without any server call. A 60-second
 * CountDownTimer keeps the resend button disabled; it is started on open and after each successful
 * resend, and cancelled on send failure or destroy.
 */
package cn.alrolix.driver.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.dataoperate.PreferenceHandle;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.bussiness.DynamicPasswordServer;
import cn.alrolix.driver.user.bussiness.LoginHandler;
import cn.alrolix.driver.user.bussiness.LoginServer;
import cn.alrolix.driver.user.util.SendCodeUtil;
import cn.alrolix.driver.user.view.VerificationCodeInput;
import cn.alrolix.driver.view.dialog.ProgressDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationCodeActivity extends BaseTranslucentActivity {
    @TAInject
    private ImageView btn_back,img_verification_code;
    @TAInject
    private TextView btn_get_code,btn_help;
    private TextView      tv_phone;
    private PreferenceHandle preferenceHandle;
    private EditText      et_verification_code;
    private VerificationCodeInput v_inputbox;

    private DynamicPasswordServer dynamicPasswordServer;

    /**
     * Holds the countdown started most recently; countDown replaces this reference each time it
     * runs, and onDestroy and sedFail cancel whatever it points to.
     */
    private CountDownTimer timer;//计时器

    private String phone;
    /**
     * Read from the intent: "1" means verify and log in, "2" means return the raw code. Any other
     * non-null value makes a completed code do nothing.
     */
    private String type;
    private LoginServer loginServer;
    private ProgressDialog progressDialog;

	private LinearLayout ll_title;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verification_code);
        setTitle(null);
        setFitsSystemWindows(false);
        //获取状态栏高度
        int stateBar = Util.getStateBar(mContext);
        // The title bar gets a top margin equal to the status bar height, since the layout is set
        // not to fit system windows and would otherwise sit under the status bar.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) ll_title.getLayoutParams();
        param.setMargins(0,stateBar,0,0);
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick and onFinish from updating the button after the activity is
        // gone; nulling the field keeps it from being cancelled twice.
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    private void initView() {
        if (dynamicPasswordServer == null){
            dynamicPasswordServer = new DynamicPasswordServer();
        }
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        // Both extras come from the caller. phone is used for display, resending and verification,
        // so all three depend on it.
        phone = getIntent().getStringExtra("phone");
        type = getIntent().getStringExtra("type");
        tv_phone.setText(StringUtil.getString(showPhoneText(phone)));
        // The resend button is locked for 60 seconds as soon as the screen opens, even though no
        // message is sent from this screen on entry.
        countDown();
        v_inputbox.setOnCompleteListener(new VerificationCodeInput.Listener() {

            @Override
            public void onComplete(String content) {
                // The input box may report completion with empty content; that case is ignored so
                // no empty code is ever verified or returned.
                if (StringUtil.isEmpty(content))return;
                switch (type){
                    case "1":
                        verifyCode(content,"DYNAMIC_PASSWORD");
                        break;
                    case "2":
                        Intent intent = new Intent();
                        intent.putExtra("code",content);
                        intent.putExtra("phone",phone);
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                }
            }
        });
        et_verification_code.setFocusable(true);
        et_verification_code.setFocusableInTouchMode(true);
        et_verification_code.requestFocus();
        // The keyboard is requested after a 500 ms delay, once the focus request above has taken
        // effect. The Timer cancels itself inside run so its single background thread stops after
        // this one task.
        final Timer inputTimer = new Timer();
        inputTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                inputTimer.cancel();
                InputMethodManager inputManager = (InputMethodManager) et_verification_code
                        .getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_verification_code, 0);
            }

        }, 500);


        et_verification_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString()))return;
                // Only text of exactly six characters is acted on. For example, "12345" returns
                // here while "123456" triggers the type switch; longer pasted text is ignored too.
                if (s.toString().length() != 6)return;
                switch (type){
                    case "1":
                        verifyCode(s.toString(),"DYNAMIC_PASSWORD");
                        break;
                    case "2":
                        Intent intent = new Intent();
                        intent.putExtra("code",s.toString());
                        intent.putExtra("phone",phone);
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only when the field holds non-blank text and has focus;
                // whitespace-only text counts as empty because of trim.
                if (StringUtil.isNullOrEmpty(et_verification_code.getText().toString().trim())){
                    img_verification_code.setVisibility(View.GONE);
                }else {
                    if(et_verification_code.hasFocus())
                        img_verification_code.setVisibility(View.VISIBLE);
                }
            }
        });


        et_verification_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus listener keeps the clear icon in step with focus: it is hidden
                // whenever the field loses focus and shown on regaining focus if text is present.
                if (hasFocus){
                    if (StringUtil.isNotEmpty(et_verification_code.getText().toString())){
                        img_verification_code.setVisibility(View.VISIBLE);
                    }
                }else {
                    img_verification_code.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The resend runs through SendCodeUtil with the same phone and type. Success restarts the
     * 60-second lock. Failure re-enables the button at once, turns it blue and stops any running
     * countdown so onTick cannot disable it again.
     */
    private void sendMessage() {
        new SendCodeUtil().sendMessage(mContext,phone,type,new SendCodeUtil.SendCodeListener() {
            @Override
            public void sedSuccess() {
                MyApplication.toast("短信发送成功");
                countDown();
            }

            @Override
            public void sedFail(String error) {
                MyApplication.toast(error);
                btn_get_code.setEnabled(true);
                btn_get_code.setText("重新获取");
                btn_get_code.setTextColor(getResources().getColor(R.color.blue));
                if (timer != null)timer.cancel();
            }
        });
    }

    private void countDown() {
        // Counts 60000 ms in 1000 ms steps. The label shows whole seconds by integer division, so
        // 59999 ms remaining displays as 59.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btn_get_code.setTextColor(getResources().getColor(R.color.common_text_gray));
                btn_get_code.setEnabled(false);
                btn_get_code.setText(millisUntilFinished / 1000 + "秒后可重新获取");
            }

            @Override
            public void onFinish() {
                btn_get_code.setEnabled(true);
                btn_get_code.setText("点击重新获取");
                btn_get_code.setTextColor(getResources().getColor( R.color.blue));
            }
        }.start();
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_get_code:
                // Both inputs are cleared before requesting a new code, so a partly typed old code
                // is not completed and sent by mistake.
                v_inputbox.setText();
                et_verification_code.setText("");
                sendMessage();
                break;
            // The clear icon empties only the EditText; the separate input box is left as it is.
            case R.id.img_verification_code:
                et_verification_code.setText("");
                break;
        }
    }

    /**
     * The server reply is parsed as JSON. If "status" is true, loginRequest runs with the same
     * phone and code. If it is false, the server's "message" is shown and the entered code stays
     * in place. On a parse error or a failed request, both inputs are cleared so the user can type
     * again.
     */
    private void verifyCode(final String code, String misId) {
        if (loginServer == null){
            loginServer = new LoginServer();
        }
        loginServer.checkverifycodeonphone(phone, code, misId, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optBoolean treats a missing or non-boolean "status" as false, so such
                    // replies take the message branch rather than the catch block.
                    boolean status = jsonObject.optBoolean("status");
                    if (status){
                        loginRequest(phone,code);
                    }else {
                        MyApplication.toast(jsonObject.optString("message"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    v_inputbox.setText();
                    et_verification_code.setText("");
                    MyApplication.toast("验证失败，请重试");
                }

            }

            @Override
            protected void handleFailMessage(String message) {
                v_inputbox.setText();
                et_verification_code.setText("");
                MyApplication.toast(message);
            }

            // Neither dialog hook does anything, so no progress indicator appears during
            // verification; the dialog appears only during the later login call.
            @Override
            protected void showDialog(String message) {

            }

            @Override
            protected void dismissDialog(String message) {

            }
        });
    }


    private void loginRequest(String phone, String code) {
        if (loginServer == null){
            loginServer = new LoginServer();
        }
        if (progressDialog == null){
            progressDialog = new ProgressDialog(this);
        }
        // The caller receives the VipUser under "user" with RESULT_OK. A login failure shows the
        // server message and keeps the screen open so the code can be edited.
        loginServer.dynamicLogin(phone,code, new LoginHandler() {
            @Override
            protected void mHandleMessage(Message msg) {

            }

            @Override
            protected void loginFail(String message) {
                MyApplication.toast(message);
            }

            @Override
            protected void loginSuccess(VipUser vipUser) {
                // A success callback with a null user is ignored, which leaves the screen open
                // with no result set.
                if (vipUser == null)return;
                Intent intent = new Intent();
                intent.putExtra("user",vipUser);
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            protected void modifyFail() {

            }

            @Override
            protected void modifySuccess() {

            }

            @Override
            protected void dialogDissmiss(String msg) {
                // Show and dismiss requests from the login handler go to the dialog created in
                // initView; the null checks cover the case where it was never created.
                if (progressDialog != null)
                    progressDialog.dismiss(msg);
            }

            @Override
            protected void dialogShow(String msg) {
                if (progressDialog != null)
                    progressDialog.show(msg);
            }

            @Override
            protected void userNoVerify(String message) {

            }
        });
    }

    /**
     * Groups the number as 3-4-rest by appending a space after the characters at index 2 and 6.
     * For example, "12345678901" becomes "123 4567 8901". Null or empty input gives "", and a
     * number of three characters or fewer gets no space before its end except after index 2.
     */
    private String showPhoneText(String phone) {
        if (StringUtil.isEmpty(phone))return "";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0;i<phone.length();i++){
            stringBuffer.append(phone.charAt(i));
            if (i == 2 || i == 6)stringBuffer.append(" ");
        }
        return stringBuffer.toString();
    }
}
