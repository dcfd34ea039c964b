/*
 * Posts and clears one high-priority order alert in the notification tray. showGrabOrderAlert
 * checks the task and makes sure the alert channel exists. It then builds two PendingIntents that
 * both open OrderEntryActivity in alert-host mode, and posts under the fixed NOTIFICATION_ID.
 * cancelAlert removes the alert by that same id. The builder constructor, the priority and the
 * full-screen behaviour all depend on the running API level.
 */
package cn.alrolix.driver.netcar.dispatch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.wyc.driver.R;

import java.lang.reflect.Method;

public final class OrderDispatchNotificationHelper {

    /**
     * Notify and cancel share this id, and every order alert uses it, so a new alert replaces the
     * one already showing instead of stacking.
     */
    public static final int NOTIFICATION_ID = 3001;
    /**
     * On API 26+ this id must match between channel creation and the builder, otherwise the
     * notification targets a channel that was never created.
     */
    private static final String CHANNEL_ID = "order_dispatch_alert";
    private static final String CHANNEL_NAME = "\u8ba2\u5355\u63d0\u9192";

    private OrderDispatchNotificationHelper() {
    }

    public static void showGrabOrderAlert(Context context, OrderDispatchTask task, OrderInfo order) {
        // Without an order number there is no key for the intent, and the hash-based request codes
        // below would throw on a null number.
        if (context == null || task == null || StringUtil.isEmpty(task.orderNo)) {
            return;
        }
        Context appCtx = context.getApplicationContext();
        NotificationManager nm = (NotificationManager) appCtx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // This runs on every alert, and creating a channel again with the same id does not add a
        // second channel.
        ensureChannel(nm);

        Intent activityIntent = OrderEntryActivity.createAlertHostIntent(
                appCtx, task.orderNo, task.popupType, task.showIgnore);
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent, so a repeat alert
        // for the same order carries the latest popup type and ignore flag.
        int piFlags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code comes from the order number, so different orders get separate
        // PendingIntents; for example, an order whose hash is 42 uses 42 here and 43 for the tap
        // intent.
        PendingIntent activityPi = PendingIntent.getActivity(
                appCtx, task.orderNo.hashCode(), activityIntent, piFlags);

        // The copy uses a request code one higher, so the tap intent is a PendingIntent separate
        // from the full-screen one, though both open the same alert-host screen.
        Intent contentIntent = new Intent(activityIntent);
        PendingIntent contentPi = PendingIntent.getActivity(
                appCtx, task.orderNo.hashCode() + 1, contentIntent, piFlags);

        String content = buildContent(order);
        Notification.Builder builder;
        // API 26+ builders are tied to the channel id; older systems have no channels, so
        // importance is set through the notification priority instead.
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(appCtx, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(appCtx);
            builder.setPriority(Notification.PRIORITY_MAX);
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("\u65b0\u8ba2\u5355")
                .setContentText(content)
                .setContentIntent(contentPi)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_CALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC);

        if (Build.VERSION.SDK_INT >= 26) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }
        // The full-screen intent is attached only on API 29+ and when the permission check allows
        // it; otherwise the alert is posted as an ordinary notification.
        if (Build.VERSION.SDK_INT >= 29 && canUseFullScreenIntent(nm)) {
            builder.setFullScreenIntent(activityPi, true);
        }

        nm.notify(NOTIFICATION_ID, builder.build());
    }

    public static void cancelAlert(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }

    private static void ensureChannel(NotificationManager nm) {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationChannel ch = new NotificationChannel(
                CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        ch.setDescription("\u62a2\u5355\u3001\u6d3e\u5355\u8ba2\u5355\u63d0\u9192");
        ch.enableVibration(true);
        ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        nm.createNotificationChannel(ch);
    }

    // On API 34+ the full-screen intent permission is checked reflectively; assumed allowed if the check fails.
    private static boolean canUseFullScreenIntent(NotificationManager nm) {
        // Below API 34 no check is made and the full-screen intent is always allowed.
        if (Build.VERSION.SDK_INT < 34) {
            return true;
        }
        try {
            Method m = NotificationManager.class.getMethod("canUseFullScreenIntent");
            Object ok = m.invoke(nm);
            // A null or non-Boolean result counts as not allowed; only a thrown exception falls
            // back to true.
            return Boolean.TRUE.equals(ok);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The text is chosen in this order: one fixed text when there is no order, the start name when
     * the order has one, and otherwise a second fixed text.
     */
    private static String buildContent(OrderInfo order) {
        if (order == null) {
            return "\u60a8\u6709\u65b0\u7684\u8ba2\u5355\uff0c\u8bf7\u70b9\u51fb\u67e5\u770b";
        }
        if (!StringUtil.isEmpty(order.getStartname())) {
            return "\u8d77\u70b9\uff1a" + order.getStartname();
        }
        return "\u60a8\u6709\u65b0\u7684\u8ba2\u5355\uff0c\u8bf7\u70b9\u51fb\u62a2\u5355";
    }
}
