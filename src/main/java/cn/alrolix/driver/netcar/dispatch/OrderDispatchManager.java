/*
 * Routes incoming order pushes and notification taps into one FIFO queue and shows them one popup
 * at a time. A push is dropped or deduplicated, or it closes a matching popup when another driver
 * took the order; otherwise it becomes a task. Each task is either queued, when a prepare call,
 * background alert or popup is active, or processed at once. Processing fetches order details from
 * the server with the current location, then shows an OrderPopupWindow on the top translucent
 * activity, or, in the background, posts a notification and holds the task until a host resumes.
 * Every success, failure or dismissal schedules processNext on the main looper so the queue keeps
 * draining.
 */
package cn.alrolix.driver.netcar.dispatch;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.AppForegroundTracker;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.util.OrderPushDedup;
import cn.alrolix.driver.view.OrderPopupWindow;
import cn.alrolix.driver.view.PercentView;

import java.util.Iterator;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全局订单调度中心，单例。
 *
 * 职责：
 * 1. 订阅 OrderPushEvent（EventBus）
 * 2. 调用 grabOrderPrepare 获取订单详情
 * 3. 构建并展示 OrderPopupWindow
 * 4. 管理待处理队列（FIFO）
 * 5. 处理其他司机已抢单的推送
 *
 * 所有回调通过 OrderDispatchCallback 通知 Activity 刷新 UI。
 */
public class OrderDispatchManager {

    private static final String TAG = "OrderDispatchManager";

    /**
     * Eagerly created singleton; init must run before any push can reach onOrderPush through
     * EventBus.
     */
    private static final OrderDispatchManager INSTANCE = new OrderDispatchManager();

    public static OrderDispatchManager getInstance() {
        return INSTANCE;
    }

    /**
     * Single listener; setCallback replaces any earlier one, and every notify method does nothing
     * while it is null.
     */
    private OrderDispatchCallback callback;
    /**
     * Created lazily in processTask; the ignore and grab handlers reuse it, so they run only after
     * a prepare has created it.
     */
    private DriverclientServer driverclientServer;
    /**
     * Tasks waiting while something is active, always touched under queueLock; failed or
     * unhostable tasks go back with addFirst so they keep their turn.
     */
    private final LinkedList<OrderDispatchTask> pendingQueue = new LinkedList<>();
    private final Object queueLock = new Object();
    /**
     * All retries and queue draining are posted here, so processNext runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean initialized;
    /**
     * True from the start of grabOrderPrepare until its handler runs; isPopupActiveLocked treats
     * it as busy, so new tasks queue instead of starting a second prepare.
     */
    private boolean prepareInFlight;
    /**
     * Order being prepared or shown; queueContainsLocked rejects any new task for this order
     * whatever its status.
     */
    private String currentShowingOrderNo;
    /** 最近一次成功展示弹窗的 orderNo+status 键 */
    private String lastShownPopupKey = "";
    /** 应用在后台时，仅发系统通知，不弹全屏悬浮窗；切回前台后补弹此单 */
    private OrderDispatchTask pendingBackgroundTask;
    /**
     * Prepare result for pendingBackgroundTask; both are set and cleared together, and
     * hasPendingBackgroundAlert needs both non-null.
     */
    private OrderInfo pendingBackgroundData;
    /**
     * Set while a notification stands in for the popup; it blocks the queue like a visible popup
     * until showPopupOn, onHostResumed or dismissPopupForOrder clears it.
     */
    private boolean backgroundAlertPending;
    /**
     * Time of the last missing-location toast, so that toast appears at most once per 10 seconds.
     */
    private long lastLocationToastAt;

    /** 只初始化一次 */
    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        // Guards against registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void setCallback(OrderDispatchCallback callback) {
        this.callback = callback;
    }

    // ======================== 推送入口 ========================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPush(OrderPushEvent event) {
        if (event == null || StringUtil.isEmpty(event.status)) {
            return;
        }
        OrderPushScene scene = event.getScene();
        // A taken-by-another-driver push never enters the queue; it only plays its voice and
        // clears everything held for that order.
        if (scene.isOtherDriverTaken()) {
            handleOtherDriverTaken(event);
            return;
        }
        OrderDispatchTask task = mapPushToTask(event);
        if (task != null) {
            // Push tasks pass the business dedup in OrderPushDedup; notification taps below skip
            // it.
            enqueue(task, true);
        }
    }

    /**
     * 系统通知点击入口，与推送共用 OrderDispatchTask 队列与展示逻辑。
     */
    public void enqueueFromNotification(String orderNo, OrderPopupType popupType, boolean refreshUnfinished) {
        if (StringUtil.isEmpty(orderNo) || popupType == null) {
            return;
        }
        // Passing false skips shouldProcessPushEvent, so a tap is processed even if the same push
        // was already handled, unless the queue or the showing marker already holds it.
        enqueue(OrderDispatchTask.fromNotification(orderNo, popupType, refreshUnfinished), false);
    }

    public void enqueueFromNotification(String orderNo, int legacyPopupType, boolean refreshUnfinished) {
        enqueueFromNotification(orderNo, OrderPopupType.fromLegacyCode(legacyPopupType), refreshUnfinished);
    }

    /** 当前是否存在对应订单的后台 alert 待承载 */
    public boolean hasPendingBackgroundAlert(String orderNo) {
        // True only when the held background task has this order number; a null orderNo always
        // gives false.
        return pendingBackgroundTask != null
                && pendingBackgroundData != null
                && orderNo != null
                && orderNo.equals(pendingBackgroundTask.orderNo);
    }

    /**
     * 由 alert 宿主 Activity 承载后台弹窗并展示；
     * 无对应的后台 alert 时重新入队并关闭宿主。
     */
    public void presentFromAlert(OrderEntryActivity host, String orderNo, OrderPopupType type, boolean refreshUnfinished) {
        // The notification is cancelled first, whichever branch runs.
        OrderDispatchNotificationHelper.cancelAlert(host);
        if (hasPendingBackgroundAlert(orderNo)) {
            // finishAlertHost true lets the dismiss listener close this host afterwards; no voice,
            // since it played when the notification was posted.
            showPopupOn(host, pendingBackgroundTask, pendingBackgroundData, true, false);
            pendingBackgroundTask = null;
            pendingBackgroundData = null;
            return;
        }
        // No held alert for this order: the tap becomes an ordinary queued task and the host
        // closes, having nothing to show.
        enqueue(OrderDispatchTask.fromNotification(orderNo, type, refreshUnfinished), false);
        host.finish();
    }

    public void presentFromAlert(OrderEntryActivity host, String orderNo, int popupTypeCode, boolean refreshUnfinished) {
        presentFromAlert(host, orderNo, OrderPopupType.fromLegacyCode(popupTypeCode), refreshUnfinished);
    }

    /** 宿主 Activity onResume 后承载后台推送弹窗，否则继续处理队列 */
    public void onHostResumed() {
        // The held background popup is shown only once the app is in the foreground and a usable
        // host exists; otherwise the queue is drained.
        if (pendingBackgroundTask != null && pendingBackgroundData != null
                && AppForegroundTracker.isAppInForeground()) {
            BaseTranslucentActivity host = resolveHostActivity();
            if (host != null) {
                OrderDispatchTask task = pendingBackgroundTask;
                OrderInfo data = pendingBackgroundData;
                // Cleared before showing so backgroundAlertPending stops blocking the queue and a
                // later resume cannot show the same popup again.
                pendingBackgroundTask = null;
                pendingBackgroundData = null;
                backgroundAlertPending = false;
                OrderDispatchNotificationHelper.cancelAlert(MyApplication.getApplication());
                showPopupOn(host, task, data, false, false);
                return;
            }
        }
        scheduleProcessNext();
        // Second drain attempt after 2 seconds; processNext returns early if the first pass
        // already started a task, so nothing is shown twice.
        mainHandler.postDelayed(() -> processNext(), 2000);
    }

    public void showPendingBackgroundAlert() {
    }

    public void dismissPopupForOrder(String orderNo) {
        // Only the current translucent activity's popup is checked; an empty orderNo dismisses
        // whatever popup it shows.
        Activity current = ActivityManagerTool.getInstance().currentActivity();
        if (current instanceof BaseTranslucentActivity) {
            OrderPopupWindow popup = ((BaseTranslucentActivity) current).mPopupWindow;
            if (popup != null && popup.isShowing()) {
                if (StringUtil.isEmpty(orderNo) || orderNo.equals(popup.getOrderNo())) {
                    // Dismissal runs the listener installed in showPopupOn, which also releases
                    // dedup and drains the queue.
                    popup.dismiss();
                }
            }
        }
        // For a real order number, every trace is removed: dedup entry, queued tasks of any
        // status, the showing marker, and a held background alert with its notification.
        if (!StringUtil.isEmpty(orderNo)) {
            OrderPushDedup.clear(orderNo);
            removeFromQueue(orderNo);
            if (orderNo.equals(currentShowingOrderNo)) {
                currentShowingOrderNo = null;
            }
            if (pendingBackgroundTask != null && orderNo.equals(pendingBackgroundTask.orderNo)) {
                pendingBackgroundTask = null;
                pendingBackgroundData = null;
                backgroundAlertPending = false;
                OrderDispatchNotificationHelper.cancelAlert(MyApplication.getApplication());
            }
        }
        // Removing the active popup or alert may unblock the queue, so it is always drained
        // afterwards.
        scheduleProcessNext();
    }

    private void handleOtherDriverTaken(OrderPushEvent event) {
        // The voice plays even when no popup for this order is showing.
        if (!StringUtil.isEmpty(event.voiceMsg)) {
            VoicePlayTool.getInstance().syncPlayText(event.voiceMsg);
        }
        dismissPopupForOrder(event.orderNo);
    }

    private OrderDispatchTask mapPushToTask(OrderPushEvent event) {
        OrderPushScene scene = event.getScene();
        // Scenes that skip the duplicate wait check bypass this; for the others, a push whose
        // orderNo+status key equals the last successfully shown popup is dropped, e.g. a repeated
        // status push for an order whose popup already appeared.
        if (!StringUtil.isEmpty(event.status) && !scene.skipsDuplicateWaitCheck()) {
            if (StringUtil.isEmpty(event.orderNo)) {
                return null;
            }
            String pushKey = OrderPushDedup.buildKey(event.orderNo, event.status);
            if (pushKey.equals(lastShownPopupKey)) {
                Log.i(TAG, "已成功展示过去重跳过:" + pushKey);
                return null;
            }
        }
        // A null task from the scene ends handling with nothing queued.
        OrderDispatchTask task = scene.toDispatchTask(event.orderNo);
        if (task != null && !StringUtil.isEmpty(event.voiceMsg)) {
            // The push's voice text rides on the task as the fallback used by
            // playOrderVoiceWithPopup.
            task = task.withPushVoiceMsg(event.voiceMsg);
        }
        // Only WAIT_GRAB pushes announce the active order now; other scenes announce it when
        // processTask starts.
        if (task != null && scene == OrderPushScene.WAIT_GRAB) {
            notifyActiveOrderNo(event.orderNo);
        }
        return task;
    }

    // ======================== 队列与串行处理 ========================

    private void enqueue(OrderDispatchTask task, boolean checkBusinessDedup) {
        if (task == null || StringUtil.isEmpty(task.orderNo)) {
            return;
        }
        // Checks run in order: business dedup for pushes, then queue and showing-marker dedup,
        // then the busy check; a task passing all three is processed immediately.
        if (checkBusinessDedup
                && !OrderPushDedup.shouldProcessPushEvent(task.orderNo, task.orderStatus)) {
            Log.i(TAG, "推送去重跳过:" + task.orderNo + "," + task.orderStatus);
            return;
        }
        synchronized (queueLock) {
            if (queueContainsLocked(task)) {
                Log.i(TAG, "队列去重跳过:" + task.orderNo + "," + task.orderStatus);
                return;
            }
            if (isPopupActiveLocked()) {
                pendingQueue.offer(task);
                Log.i(TAG, "弹窗排队:" + task.orderNo + ", 队列长度=" + pendingQueue.size());
                return;
            }
        }
        // Called outside the lock so the network call and UI work do not hold queueLock.
        processTask(task);
    }

    private void processTask(OrderDispatchTask task) {
        if (task == null || StringUtil.isEmpty(task.orderNo)) {
            scheduleProcessNext();
            return;
        }
        // A successful claim is released by endPrepareFailed on every failure path below, or by
        // markPopupShown and clear after showing; a rejected task is dropped and the queue moves
        // on.
        if (!OrderPushDedup.tryBeginPrepare(task.orderNo, task.orderStatus)) {
            Log.i(TAG, "前置去重跳过:" + task.orderNo + "," + task.orderStatus);
            scheduleProcessNext();
            return;
        }
        // No location: the claim is released, the task returns to the head, and processNext
        // retries every 2 seconds until a location appears.
        if (AppLiveData.currentLocation == null) {
            OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
            synchronized (queueLock) {
                pendingQueue.addFirst(task);
            }
            long now = System.currentTimeMillis();
            // Example: with retries every 2 s, toasts appear at about 0 s and 12 s but not at 2,
            // 4, 6, 8 or 10 s.
            if (now - lastLocationToastAt > 10000) {
                lastLocationToastAt = now;
                MyApplication.toast("不能获取当前定位信息");
            }
            Log.i(TAG, "定位不可用，任务入队等待:" + task.orderNo);
            mainHandler.postDelayed(() -> processNext(), 2000);
            return;
        }

        // Marked busy before the async call so tasks arriving meanwhile are queued rather than
        // started in parallel.
        prepareInFlight = true;
        currentShowingOrderNo = task.orderNo;
        notifyActiveOrderNo(task.orderNo);

        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }

        // Sent as latitude then longitude joined by a comma, e.g. 30.5,114.3.
        String location = AppLiveData.currentLocation.getLatitude() + ","
                + AppLiveData.currentLocation.getLongitude();
        driverclientServer.grabOrderPrepare(task.orderNo, location,
                new BaseHandler<OrderInfo>() {
                    @Override
                    protected void handleSuccessMessage(OrderInfo data) {
                        prepareInFlight = false;
                        // The order was taken elsewhere while preparing; nothing is shown.
                        if (!task.orderNo.equals(currentShowingOrderNo)) {
                            scheduleProcessNext();
                            return;
                        }
                        showPopup(task, data);
                    }

                    @Override
                    protected void handleFailMessage(String msg) {
                        prepareInFlight = false;
                        // On failure the task is dropped, not re-queued; releasing the claim lets
                        // a later push for the same order run again.
                        currentShowingOrderNo = null;
                        OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
                        MyApplication.toast(StringUtil.isEmpty(msg) ? "数据异常，请再试一次!" : msg);
                        Log.i(TAG, "前置失败:" + task.orderNo + "," + msg);
                        scheduleProcessNext();
                    }
                });
    }

    /**
     * 前置成功后展示弹窗；无宿主时若在后台则发抢单通知，否则重新入队。
     */
    private void showPopup(OrderDispatchTask task, OrderInfo data) {
        BaseTranslucentActivity topActivity = resolveHostActivity();
        // resolveHostActivity gives null when the top activity is not translucent, or is an
        // OrderEntryActivity that is not an alert host.
        if (topActivity == null) {
            // Background with data: the task is held, the notification posted and the voice
            // played; backgroundAlertPending keeps the queue blocked until a host shows it.
            if (!AppForegroundTracker.isAppInForeground() && data != null) {
                pendingBackgroundTask = task;
                pendingBackgroundData = data;
                currentShowingOrderNo = task.orderNo;
                backgroundAlertPending = true;
                OrderDispatchNotificationHelper.showGrabOrderAlert(
                        MyApplication.getApplication(), task, data);
                playOrderVoiceWithPopup(task, data);
                Log.i(TAG, "应用在后台，已发送抢单通知:" + task.orderNo);
                return;
            }
            // Foreground without a host: the claim is released, the task goes back to the head and
            // is retried in 500 ms.
            OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
            prepareInFlight = false;
            currentShowingOrderNo = null;
            synchronized (queueLock) {
                pendingQueue.addFirst(task);
            }
            mainHandler.postDelayed(() -> processNext(), 500);
            return;
        }
        showPopupOn(topActivity, task, data, false, true);
    }

    /**
     * 弹窗 UI 构建与展示，供推送队列与后台 alert 承载复用。
     */
    private void showPopupOn(BaseTranslucentActivity topActivity,
                             OrderDispatchTask task,
                             OrderInfo data,
                             final boolean finishAlertHost,
                             boolean playVoice) {
        final OrderPopupType popupType = task.popupType;
        PercentView.Status status = popupType.toPercentViewStatus(data);

        // The popup replaces any grab notification, and clearing backgroundAlertPending lets its
        // dismissal drain the queue.
        OrderDispatchNotificationHelper.cancelAlert(topActivity);
        backgroundAlertPending = false;

        // Stored on the activity so isPopupActiveLocked, dismissPopupForOrder and the grab
        // handlers can find it.
        topActivity.mPopupWindow = new OrderPopupWindow(
                topActivity, data, new OrderPopupWindow.OnClickListener() {
            @Override
            public void onClick(int type) {
                // Grab types lock the button and submit the grab; other types just close and
                // navigate.
                if (popupType.isGrabType()) {
                    topActivity.mPopupWindow.setGrabInProgress(true);
                    topActivity.mPopupWindow.setPercentViewText("抢单中");
                    submitGrabOrder(task.orderNo, topActivity, task);
                } else {
                    closePopupAndNavigate(topActivity, task, data, false);
                }
            }

            @Override
            public void onCompleted(int type) {
                closePopupAndNavigate(topActivity, task, data, false);
            }

            @Override
            public void onIgnore(int type) {
                // The popup closes only in the success handler, after the server accepts the
                // refusal.
                driverclientServer.postRefuseOrder(task.orderNo,
                        new BaseHandler<String>() {
                            @Override
                            protected void handleSuccessMessage(String result) {
                                closePopupAndNavigate(topActivity, task, data, true);
                                notifyRemindRefresh();
                            }
                        });
            }
        });

        FrameLayout parentView = (FrameLayout) topActivity.findViewById(android.R.id.content);
        topActivity.mPopupWindow.setStatus(status);
        topActivity.mPopupWindow.isShowIgnore(task.showIgnore);
        String primaryButtonText = popupType.primaryButtonTextOrNull();
        if (primaryButtonText != null) {
            topActivity.mPopupWindow.setPercentViewText(primaryButtonText);
        }
        // Every way the popup closes runs this: it releases dedup and the showing marker, drains
        // the queue, and closes an alert host once its popup is gone.
        topActivity.mPopupWindow.setOnDismissListener(() -> {
            OrderPushDedup.clear(task.orderNo);
            if (task.orderNo.equals(currentShowingOrderNo)) {
                currentShowingOrderNo = null;
            }
            OrderDispatchNotificationHelper.cancelAlert(topActivity);
            scheduleProcessNext();
            if (finishAlertHost && topActivity instanceof OrderEntryActivity
                    && ((OrderEntryActivity) topActivity).isAlertHost()) {
                topActivity.finish();
            }
        });

        // Unusable activity: undo as in the other failure paths and retry from the head of the
        // queue.
        if (parentView == null || topActivity.isFinishing()) {
            OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
            if (task.orderNo.equals(currentShowingOrderNo)) {
                currentShowingOrderNo = null;
            }
            synchronized (queueLock) {
                pendingQueue.addFirst(task);
            }
            scheduleProcessNext();
            return;
        }

        // Showing is posted to the content view and the activity is checked again inside, since it
        // may finish in between.
        parentView.post(() -> {
            if (topActivity.isFinishing() || topActivity.mPopupWindow == null) {
                OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
                if (task.orderNo.equals(currentShowingOrderNo)) {
                    currentShowingOrderNo = null;
                }
                synchronized (queueLock) {
                    pendingQueue.addFirst(task);
                }
                scheduleProcessNext();
                return;
            }
            try {
                topActivity.mPopupWindow.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
            } catch (Exception e) {
                Log.e(TAG, "showPopupOn failed:" + task.orderNo, e);
                OrderPushDedup.endPrepareFailed(task.orderNo, task.orderStatus);
                if (task.orderNo.equals(currentShowingOrderNo)) {
                    currentShowingOrderNo = null;
                }
                synchronized (queueLock) {
                    pendingQueue.addFirst(task);
                }
                scheduleProcessNext();
                return;
            }
            if (playVoice) {
                playOrderVoiceWithPopup(task, data);
            }
            // Only after a successful show is the popup recorded with its valid time, and
            // lastShownPopupKey then blocks the same orderNo+status push in mapPushToTask.
            OrderPushDedup.markPopupShown(task.orderNo, task.orderStatus,
                    resolveValidTimeSeconds(data));
            lastShownPopupKey = OrderPushDedup.buildKey(task.orderNo, task.orderStatus);
            currentShowingOrderNo = task.orderNo;
        });
    }

    private void submitGrabOrder(String orderNo, BaseTranslucentActivity topActivity, OrderDispatchTask task) {
        // Empty order number: the popup is just dismissed, and its listener drains the queue.
        if (StringUtil.isEmpty(orderNo)) {
            topActivity.mPopupWindow.dismiss();
            return;
        }
        driverclientServer.grabOrder(orderNo, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleSuccessMessage(OrderInfo data) {
                OrderPushDedup.clear(orderNo);
                topActivity.mPopupWindow.dismiss();
                VoicePlayTool.getInstance().syncPlayText(data.getVoiceMsg());
                // Navigation activities stay in place; other hosts open the order screen with type
                // 2.
                boolean nav = topActivity instanceof BaseNavActivity;
                if (!nav) {
                    OrderNavigationHelper.startActivityByType(topActivity, data, 2);
                }
                try {
                    // A non-numeric track id leaves Constants.trackId unchanged and only prints
                    // the stack trace; tracking starts anyway.
                    Constants.trackId = Long.valueOf(data.getOrderInfo().getTrackid());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                LieyingPresent.getlieyingPresent().start(false);
            }

            @Override
            protected void handleFailMessage(String msg) {
                MyApplication.toast(msg);
                // On failure the popup stays with a failed label, then is dismissed after 2
                // seconds if still showing.
                if (topActivity.mPopupWindow != null && topActivity.mPopupWindow.isShowing()) {
                    topActivity.mPopupWindow.setGrabInProgress(false);
                    topActivity.mPopupWindow.setPercentViewText("抢单失败");
                    mainHandler.postDelayed(() -> {
                        if (topActivity.mPopupWindow != null && topActivity.mPopupWindow.isShowing()) {
                            topActivity.mPopupWindow.dismiss();
                        }
                    }, 2000);
                }
            }
        });
    }

    private void closePopupAndNavigate(BaseTranslucentActivity topActivity, OrderDispatchTask task, OrderInfo data, boolean fromIgnore) {
        // Dispatch popups open the order screen with type 1 unless already on a navigation
        // activity; the home activity is refreshed when the task asks for it.
        if (task.popupType.isDispatchType() && data != null
                && !(topActivity instanceof BaseNavActivity)) {
            OrderNavigationHelper.startActivityByType(topActivity, data, 1);
        }
        if (task.refreshUnfinished && topActivity instanceof NewDriverClientHomeActivity) {
            notifyRefreshUnfinishedOrders();
        }

        if (topActivity.mPopupWindow != null) {
            topActivity.mPopupWindow.setFocusable(true);
            if (topActivity.mPopupWindow.isShowing()) {
                topActivity.mPopupWindow.dismiss();
            }
        }
    }

    private void playOrderVoiceWithPopup(OrderDispatchTask task, OrderInfo data) {
        String voiceMsg = null;
        // The server's voice text wins, the push text is the fallback, and nothing plays when both
        // are empty.
        if (data != null && !StringUtil.isEmpty(data.getVoiceMsg())) {
            voiceMsg = data.getVoiceMsg();
        } else if (task != null && !StringUtil.isEmpty(task.pushVoiceMsg)) {
            voiceMsg = task.pushVoiceMsg;
        }
        if (!StringUtil.isEmpty(voiceMsg)) {
            VoicePlayTool.getInstance().syncPlayText(voiceMsg);
        }
    }

    private long resolveValidTimeSeconds(OrderInfo data) {
        // Seconds the popup stays valid: 60 when validTime is missing or not a number, e.g. "45"
        // gives 45 and "abc" gives 60.
        long validTime = 60L;
        if (data != null && !StringUtil.isEmpty(data.getValidTime())) {
            try {
                validTime = Long.parseLong(data.getValidTime());
            } catch (NumberFormatException ignored) {
                validTime = 60L;
            }
        }
        return validTime;
    }

    private BaseTranslucentActivity resolveHostActivity() {
        Activity current = ActivityManagerTool.getInstance().currentActivity();
        if (current instanceof BaseTranslucentActivity) {
            if (current instanceof OrderEntryActivity
                    && !((OrderEntryActivity) current).isAlertHost()) {
                return null;
            }
            return (BaseTranslucentActivity) current;
        }
        return null;
    }

    private boolean isPopupActiveLocked() {
        // Busy means a prepare in flight, a held background alert, or a visible popup on the
        // current translucent activity.
        if (prepareInFlight || backgroundAlertPending) {
            return true;
        }
        Activity current = ActivityManagerTool.getInstance().currentActivity();
        if (current instanceof BaseTranslucentActivity) {
            OrderPopupWindow popup = ((BaseTranslucentActivity) current).mPopupWindow;
            return popup != null && popup.isShowing();
        }
        return false;
    }

    private boolean queueContainsLocked(OrderDispatchTask task) {
        if (task == null || StringUtil.isEmpty(task.orderNo)) {
            return false;
        }
        String key = OrderPushDedup.buildKey(task.orderNo, task.orderStatus);
        // An order being prepared or shown counts as present for any status, while queued tasks
        // match only on the exact orderNo+status key.
        if (task.orderNo.equals(currentShowingOrderNo)) {
            return true;
        }
        for (OrderDispatchTask queued : pendingQueue) {
            if (key.equals(OrderPushDedup.buildKey(queued.orderNo, queued.orderStatus))) {
                return true;
            }
        }
        return false;
    }

    private void removeFromQueue(String orderNo) {
        synchronized (queueLock) {
            Iterator<OrderDispatchTask> it = pendingQueue.iterator();
            while (it.hasNext()) {
                // Removes every queued task for the order, whatever its status.
                if (orderNo.equals(it.next().orderNo)) {
                    it.remove();
                }
            }
        }
    }

    private void scheduleProcessNext() {
        // Posting lets the current callback, such as a dismiss listener, finish before the next
        // task starts.
        mainHandler.post(() -> processNext());
    }

    private void processNext() {
        OrderDispatchTask next;
        synchronized (queueLock) {
            // Only one task is polled, and only when nothing is active; the rest wait for the next
            // dismissal or failure to call here again.
            if (isPopupActiveLocked()) {
                return;
            }
            next = pendingQueue.poll();
        }
        if (next != null) {
            Log.i(TAG, "处理队列下一单:" + next.orderNo);
            processTask(next);
        }
    }

    // ======================== 回调通知 ========================

    private void notifyRefreshUnfinishedOrders() {
        if (callback != null) {
            callback.onRefreshUnfinishedOrders();
        }
    }

    private void notifyRemindRefresh() {
        if (callback != null) {
            callback.onRemindRefresh();
        }
    }

    private void notifyActiveOrderNo(String orderNo) {
        if (callback != null) {
            callback.onActiveOrderNoChanged(orderNo);
        }
    }
}
