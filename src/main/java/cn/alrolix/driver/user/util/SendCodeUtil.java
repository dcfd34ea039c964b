/*
 * Requests an SMS verification code for a phone number. sendMessage maps the caller's type
 * constant to a server code type, builds a sign value from the phone and the host, and sends both
 * through a lazily created DynamicPasswordServer. Its handler shows and hides a shared progress
 * dialog and reports the result to the caller's SendCodeListener.
 */
package cn.alrolix.driver.user.util;

import android.app.Activity;
import android.util.Base64;

import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.user.bussiness.DynamicPasswordServer;
import cn.alrolix.driver.view.dialog.ProgressDialog;

public class SendCodeUtil {
    /*验证码类型*/
    public final static String TYPE_DYNAMIC_PASSWORD = "1";         //动态密码的验证码
    public final static String TYPE_FORGET_PASSWORD = "2";         //忘记密码的验证码
    public final static String TYPE_BINDING_PHONE = "3";         //绑定手机的验证码
    public final static String TYPE_UNBINDING_PHONE = "4";         //解绑手机的验证码

    public interface SendCodeListener {

        void sedSuccess();                   //发送成功
        void sedFail(String errorMsg);      //发送失败，errorMsg失败信息
    }


    private DynamicPasswordServer dynamicPasswordServer;
    private ProgressDialog progressDialog;
    private String codeType;     //这里是后台要求的验证码类型

    public void sendMessage(Activity activity, String phoneNum, String messageType, final SendCodeListener sendCodeListener) {
        if (dynamicPasswordServer == null) {
            dynamicPasswordServer = new DynamicPasswordServer();
        }
        // The dialog is built with the first Activity passed, and later calls on this instance
        // reuse it even when given another Activity.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }
        // sign is the phone number followed by MAIN_HOST without its first eight characters,
        // Base64-encoded and prefixed with four exclamation marks; MAIN_HOST must be at least
        // eight characters long or substring throws.
        String sign = phoneNum + GlobalUrlConfig.MAIN_HOST.substring(8);
        sign = "!!!!"+Base64.encodeToString(sign.getBytes(),Base64.DEFAULT);
        // An unrecognised type leaves codeType as set by the previous call on this instance, or
        // null on the first call.
        switch (messageType){
            case TYPE_DYNAMIC_PASSWORD:
                codeType = "DYNAMIC_PASSWORD";
                break;
            case TYPE_FORGET_PASSWORD:
                codeType = "FORGET_PASSWORD";
                break;
            case TYPE_BINDING_PHONE:
                codeType = "BINDING_PHONE";
                break;
            case TYPE_UNBINDING_PHONE:
                codeType = "BINDING_PHONE";
                break;
            default:
                break;
        }
        // sendCodeListener must be non-null, because both result callbacks call it without a
        // check.
        dynamicPasswordServer.sendMessage(phoneNum, sign , codeType, new BaseHandler<String>() {
            @Override
            protected void showDialog(String message) {
                progressDialog.show(message);
            }

            @Override
            protected void dismissDialog(String message) {
                progressDialog.dismiss();
            }

            @Override
            protected void handleSuccessMessage(String data) {
                sendCodeListener.sedSuccess();
            }

            @Override
            protected void handleFailMessage(String message) {
                sendCodeListener.sedFail(message);
            }
        });
    }
}
