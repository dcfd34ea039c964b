package cn.alrolix.driver.app.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：是否开启、引导去设置
 */
public class NotificationTool {

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** 提示开启通知，确定后进入设置页 */
    public static void showDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("为及时收到派单与消息提醒，请在设置中开启通知权限")
                .setNegativeButton("取消", (d, w) -> d.dismiss())
                .setPositiveButton("去设置", (d, w) -> {
                    d.dismiss();
                    gotoSet(activity);
                })
                .show();
    }

    /** 进入本应用的通知设置页 */
    public static void gotoSet(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            Intent detail = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(detail);
        }
    }
}
