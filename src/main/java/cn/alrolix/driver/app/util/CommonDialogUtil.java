package cn.alrolix.driver.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.Button;

import cn.alrolix.driver.MyApplication;

/**
 * 通用提示框：左键关闭，右键拨打电话
 */
public class CommonDialogUtil {

    /**
     * @param title       标题
     * @param message     内容
     * @param cancelText  关闭按钮文字
     * @param callText    拨号按钮文字（电话为空时不显示）
     * @param showPhone   显示在内容后的电话
     * @param callColor   拨号按钮颜色，如 #3474ee
     * @param callPhone   拨打的电话
     */
    public static void showCallPhoneDialog(String title, String message, String cancelText, String callText,
                                           String showPhone, String callColor, final String callPhone) {
        final Activity activity = MyApplication.activityContext;
        if (activity == null || activity.isFinishing()) {
            MyApplication.toast(message);
            return;
        }
        activity.runOnUiThread(() -> {
            String msg = StringUtil.getString(message);
            if (StringUtil.isNotEmpty(showPhone) && !msg.contains(showPhone)) {
                msg = msg + "\n" + showPhone;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(msg)
                    .setCancelable(true)
                    .setNegativeButton(cancelText, (d, w) -> d.dismiss());
            if (StringUtil.isNotEmpty(callPhone)) {
                builder.setPositiveButton(callText, (d, w) -> {
                    d.dismiss();
                    MyApplication.callTelPhone(callPhone);
                });
            }
            AlertDialog dialog = builder.create();
            dialog.show();
            Button call = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            if (call != null && StringUtil.isNotEmpty(callColor)) {
                try {
                    call.setTextColor(Color.parseColor(callColor));
                } catch (IllegalArgumentException ignored) {
                }
            }
        });
    }
}
