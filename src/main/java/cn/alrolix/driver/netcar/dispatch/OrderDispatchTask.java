/*
 * Immutable description of one popup to show for an order. It holds the order number, the status
 * code and the popup kind, whether an ignore option is shown, whether unfinished orders refresh
 * after an action, an optional voice message and its creation time. Tasks come from push scenes or
 * from notification taps, and withPushVoiceMsg returns a changed copy rather than changing the
 * task.
 */
package cn.alrolix.driver.netcar.dispatch;

import cn.alrolix.driver.app.util.StringUtil;

public class OrderDispatchTask {
    public final String orderNo;
    public final String orderStatus;
    public final boolean refreshUnfinished;
    public final OrderPopupType popupType;
    public final boolean showIgnore;
    public final String pushVoiceMsg;
    /**
     * Set from the wall clock in the constructor, so a copy made by withPushVoiceMsg gets a new
     * time, not the original's.
     */
    public final long enqueueTime;

    public OrderDispatchTask(String orderNo, String orderStatus, boolean refreshUnfinished,
                             OrderPopupType popupType, boolean showIgnore) {
        this(orderNo, orderStatus, refreshUnfinished, popupType, showIgnore, "");
    }

    public OrderDispatchTask(String orderNo, String orderStatus, boolean refreshUnfinished,
                             OrderPopupType popupType, boolean showIgnore,
                             String pushVoiceMsg) {
        this.orderNo = orderNo;
        this.orderStatus = orderStatus;
        this.refreshUnfinished = refreshUnfinished;
        this.popupType = popupType;
        this.showIgnore = showIgnore;
        // A null message becomes empty, so the equality check in withPushVoiceMsg never sees null
        // here.
        this.pushVoiceMsg = pushVoiceMsg == null ? "" : pushVoiceMsg;
        this.enqueueTime = System.currentTimeMillis();
    }

    public static OrderDispatchTask fromNotification(String orderNo,
                                                     OrderPopupType popupType,
                                                     boolean showIgnore) {
        // Tasks built from a notification tap always carry an empty status and never refresh
        // unfinished orders.
        return new OrderDispatchTask(orderNo, "", false, popupType, showIgnore);
    }

    public static OrderDispatchTask fromNotification(String orderNo,
                                                      int legacyType,
                                                      boolean showIgnore) {
        // A legacy code that matches no popup type becomes GRAB through fromLegacyCode.
        return fromNotification(orderNo, OrderPopupType.fromLegacyCode(legacyType), showIgnore);
    }

    public OrderDispatchTask withPushVoiceMsg(String voiceMsg) {
        // Returns this unchanged when the message is empty or equals the current one; otherwise it
        // returns a copy with the new message and a fresh enqueueTime.
        if (StringUtil.isEmpty(voiceMsg) || voiceMsg.equals(pushVoiceMsg)) {
            return this;
        }
        return new OrderDispatchTask(orderNo, orderStatus, refreshUnfinished,
                popupType, showIgnore, voiceMsg);
    }
}
