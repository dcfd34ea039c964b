/*
 * Dispatches messages on the handler's thread by their what code to overridable hooks. fail and
 * failDialog carry an error text, success carries a payload of type T, showDialog and
 * dismissDialog carry a dialog text, and lz carries a string for dimission. Subclasses must
 * implement handleSuccessMessage and may override the other hooks, whose defaults do nothing. A
 * fail or failDialog payload whose text is "9999" is treated as an expired login and goes to
 * goLogin instead of the fail hooks.
 */
package cn.alrolix.driver.app.dataoperate;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.zdd.bean.Close;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseHandler<T> extends Handler {
   public static final int lz = 6;
    private static final int token_invalid = 5;
    public static final int fh = 7;
    public static final int showDialog = 1;//显示加载框
    public static final int dismissDialog = 2;//去除加载框
    public static final int success = 3;//处理成功
    public static final int fail = 4;//处理失败
    public static final int failDialog = 8;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case fail:
                // Payload rules: null gives an empty string, and an object whose text is "9999"
                // calls goLogin (an Integer 9999 does too, since toString is compared). Any other
                // payload that is not a String fails the cast and also falls back to an empty
                // string.
                if (msg.obj == null) {
                    handleFailMessage("");
                } else {
                    try {
                        //登录信息失效
                        if (Objects.equals(msg.obj.toString(), "9999")) {
                            goLogin();
                        } else {
                            handleFailMessage((String) msg.obj);
                        }
                    } catch (Exception e) {
                        handleFailMessage("");
                    }
                }
                break;
            case failDialog:
                // A null payload here goes to handleFailMessageDialog, like the other branches
                // of this case.
                if (msg.obj == null) {
                    handleFailMessageDialog("");
                } else {
                    try {
                        //登录信息失效
                        if (Objects.equals(msg.obj.toString(), "9999")) {
                            goLogin();
                        } else {
                            handleFailMessageDialog((String) msg.obj);
                        }
                    } catch (Exception e) {
                        handleFailMessageDialog("");
                    }
                }
                break;
            // Any exception from the subclass hook is printed and logged, then dropped, so a
            // failing success handler never reaches the caller. This includes a ClassCastException
            // raised by the unchecked cast to T.
            case success:
                if (msg.obj != null) {
                    try {
                        handleSuccessMessage((T) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            Logger.e("BaseHandler", e.getMessage());
                        }
                    }
                } else {
                    // This call sits outside the try, so an exception thrown while handling a null
                    // payload propagates out of handleMessage.
                    handleSuccessMessage(null);
                }
                break;
            case showDialog:
                // If converting the payload throws, the dialog is still shown, with an empty text.
                try {
                    showDialog(msg.obj == null ? "" : StringUtil.getString(msg.obj.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    showDialog("");
                }
                break;
            case dismissDialog:
                try {
                    dismissDialog(msg.obj == null ? "" : StringUtil.getString(msg.obj.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissDialog("");
                }
                break;
            case lz:
                // The payload must be a String or null. This cast has no try around it, so any
                // other type throws out of handleMessage.
                if (msg.obj != null) {
                    dimission((String) msg.obj);
                } else {
                    dimission(null);
                }
                break;
        }
    }

    protected abstract void handleSuccessMessage(T msg);

    protected void dismissDialog(String msg) {
    }

    protected void showDialog(String msg) {
    }

    protected void handleFailMessage(String msg) {
    }

    protected void handleFailMessageDialog(String msg) {
    }

    protected void dimission(String msg) {
    }

    //退出登录界面
    protected void goLogin() {
        // Nothing happens unless a top activity exists.
        Activity mActivity = ActivityManagerTool.getInstance().getTopActivity();

        if (mActivity != null) {
            // Drivers flagged "1" first get a Close(true) event on EventBus before the login
            // screen opens.
            if ("1".equals(AppCacheData.getInstance().getUser().isZddDriver)) {

                EventBus.getDefault().post(new Close(true));
            }
            MyApplication.toast("用户登录信息已失效，请重新进入app");
            // The user cache is cleared before LoginActivity starts, so the login screen opens
            // without the expired user's data.
            AppCacheData.getInstance().clearUser();
            Intent intent = new Intent(mActivity, LoginActivity.class);
            // 清除栈中位于登录界面之上的Activity
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mActivity.startActivity(intent);
            // The top activity is finished after the login screen is started, and
            // overridePendingTransition(0, 0) turns off the transition animation.
            mActivity.finish();
            mActivity.overridePendingTransition(0, 0);
        }

    }
}
