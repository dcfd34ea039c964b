/*
 * Entry screen opened from notifications, with two modes chosen by an extra. In alert-host mode,
 * used for the full-screen notification, it shows over the lock screen, turns the screen on and
 * stays open while OrderDispatchManager presents the popup on it. In plain entry mode it passes
 * the order to the manager's queue and finishes at once. Extras are read under the current keys
 * first and under older keys as a fallback, so both intent formats resolve to an order number,
 * popup type and ignore flag.
 */
package cn.alrolix.driver.netcar.dispatch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.StringUtil;

public class OrderEntryActivity extends BaseTranslucentActivity {

    private static final String EXTRA_ORDER_NO = "extra_order_no";
    private static final String EXTRA_POPUP_TYPE = "extra_popup_type";
    private static final String EXTRA_SHOW_IGNORE = "extra_show_ignore";
    private static final String EXTRA_ALERT_HOST = "extra_alert_host";
    /**
     * Older-format extra keys, read only when the matching current key is missing or empty.
     */
    private static final String LEGACY_TYPE = "type";
    private static final String LEGACY_ORDER_NO = "orderno";
    private static final String LEGACY_IGNORE = "ignore";

    /**
     * Set from the launching intent in onCreateFinish; isAlertHost exposes it to code that holds
     * this activity.
     */
    private boolean alertHost;

    public static Intent createNotificationEntryIntent(Context context,
                                                       String orderNo,
                                                       OrderPopupType popupType,
                                                       boolean showIgnore) {
        return buildIntent(context, orderNo, popupType, showIgnore, false);
    }

    public static Intent createNotificationEntryIntent(Context context,
                                                       String orderNo,
                                                       int legacyType,
                                                       boolean showIgnore) {
        // A legacy code that matches no popup type becomes GRAB.
        return createNotificationEntryIntent(context, orderNo, OrderPopupType.fromLegacyCode(legacyType), showIgnore);
    }

    /**
     * Full-screen notification host: stays open and presents the dispatch popup,
     * also over the lock screen.
     */
    public static Intent createAlertHostIntent(Context context,
                                               String orderNo,
                                               OrderPopupType popupType,
                                               boolean showIgnore) {
        return buildIntent(context, orderNo, popupType, showIgnore, true);
    }

    private static Intent buildIntent(Context context,
                                      String orderNo,
                                      OrderPopupType popupType,
                                      boolean showIgnore,
                                      boolean alertHost) {
        Intent intent = new Intent(context, OrderEntryActivity.class);
        intent.putExtra(EXTRA_ORDER_NO, orderNo);
        // The popup type travels as its integer legacy code, so popupType must be non-null or this
        // line throws.
        intent.putExtra(EXTRA_POPUP_TYPE, popupType.getLegacyCode());
        intent.putExtra(EXTRA_SHOW_IGNORE, showIgnore);
        intent.putExtra(EXTRA_ALERT_HOST, alertHost);
        // Needed because callers such as the notification helper start this screen from the
        // application context, not from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (alertHost) {
            // For the alert host, SINGLE_TOP with CLEAR_TOP reuses an existing instance in the
            // task instead of stacking a second one.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    public boolean isAlertHost() {
        return alertHost;
    }

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        // alertHost is read first because the window setup below depends on it, and that setup
        // runs even when the order number turns out to be empty.
        alertHost = getIntent().getBooleanExtra(EXTRA_ALERT_HOST, false);
        String orderNo = resolveOrderNo(getIntent());
        OrderPopupType popupType = resolvePopupType(getIntent());
        boolean showIgnore = resolveShowIgnore(getIntent());

        if (alertHost) {
            applyAlertHostWindowFlags();
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // An intent with no order number under either key closes the screen without dispatching
        // anything.
        if (StringUtil.isEmpty(orderNo)) {
            finish();
            return;
        }

        // The alert host hands itself to the manager and stays open; the plain entry path needs a
        // popup type and finishes without queueing when there is none.
        if (alertHost) {
            OrderDispatchManager.getInstance().presentFromAlert(this, orderNo, popupType, showIgnore);
        } else if (popupType != null) {
            OrderDispatchManager.getInstance().enqueueFromNotification(orderNo, popupType, showIgnore);
            finish();
        } else {
            finish();
        }
    }

    // Falls back to the extras of older notifications.
    private static String resolveOrderNo(Intent intent) {
        String orderNo = intent.getStringExtra(EXTRA_ORDER_NO);
        // An empty current-format value also triggers the fallback, not only a missing one.
        if (StringUtil.isEmpty(orderNo)) {
            orderNo = intent.getStringExtra(LEGACY_ORDER_NO);
        }
        return orderNo;
    }

    private static OrderPopupType resolvePopupType(Intent intent) {
        if (intent.hasExtra(EXTRA_POPUP_TYPE)) {
            // When the current key is present, its value is used even if it matches no type, and
            // fromLegacyCode then gives GRAB; for example, 7 gives GRAB.
            return OrderPopupType.fromLegacyCode(intent.getIntExtra(
                    EXTRA_POPUP_TYPE, OrderPopupType.GRAB.getLegacyCode()));
        }
        if (intent.hasExtra(LEGACY_TYPE)) {
            int legacy = intent.getIntExtra(LEGACY_TYPE, -1);
            // In the older format a negative or missing code means no popup, so the entry path
            // finishes without queueing; codes 0 to 3 map to their types.
            return legacy >= 0 ? OrderPopupType.fromLegacyCode(legacy) : null;
        }
        return null;
    }

    private static boolean resolveShowIgnore(Intent intent) {
        if (intent.hasExtra(EXTRA_SHOW_IGNORE)) {
            // When the current key is present its value wins; the legacy key defaults to false
            // when absent.
            return intent.getBooleanExtra(EXTRA_SHOW_IGNORE, true);
        }
        return intent.getBooleanExtra(LEGACY_IGNORE, false);
    }

    private void applyAlertHostWindowFlags() {
        // API 27 and later use the activity methods; older versions set the matching window flags
        // instead.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Keeps the display on for as long as the host is open, on every API level.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setListenerAction(View view) {
    }

    @Override
    public void onBackPressed() {
        // Back is ignored.
    }
}
