/*
 * Maps push status codes to scenes and decides, for each scene, what popup to show, if any.
 * toDispatchTask turns a live push into an OrderDispatchTask. resolveNotificationEntry rebuilds
 * the popup details from a tapped notification's status and Extra payload; some scenes read the
 * order number from a different field, and WYC takes its popup from a nested status. A scene
 * without a popup type gives null in both paths.
 */
package cn.alrolix.driver.netcar.dispatch;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.bean.Extra;

public enum OrderPushScene {
    OTHER_DRIVER_TAKEN("8888"),
    WAIT_GRAB("0"),
    DRIVER_GOT("1"),
    DRIVER_REACH("2"),
    WAIT_START("10"),
    APPOINT_ORDER("102"),
    APPOINT_JSZ("111"),
    JSJ("103"),
    CJPC("104"),
    ZUODUODUO("601"),
    WYC("100"),
    YJD("101"),
    /**
     * fromCode returns this for blank or unmatched input, so callers never get null; blank input
     * returns early and never reaches the loop.
     */
    UNKNOWN("");

    private final String code;

    OrderPushScene(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static OrderPushScene fromCode(String code) {
        if (StringUtil.isEmpty(code)) {
            return UNKNOWN;
        }
        for (OrderPushScene scene : values()) {
            if (scene.code.equals(code)) {
                return scene;
            }
        }
        return UNKNOWN;
    }

    public boolean isOtherDriverTaken() {
        return this == OTHER_DRIVER_TAKEN;
    }

    /**
     * Only APPOINT_ORDER may become a task without an order number.
     */
    public boolean skipsDuplicateWaitCheck() {
        return this == APPOINT_ORDER;
    }

    public OrderPopupType toPopupType() {
        switch (this) {
            case APPOINT_ORDER:
                return OrderPopupType.APPOINT_GRAB;
            case WAIT_GRAB:
                return OrderPopupType.GRAB;
            case DRIVER_GOT:
            case WAIT_START:
            case DRIVER_REACH:
            case APPOINT_JSZ:
                return OrderPopupType.DISPATCH;
            case JSJ:
            case CJPC:
            case ZUODUODUO:
                return OrderPopupType.CONFIRM;
            // OTHER_DRIVER_TAKEN, WYC, YJD and UNKNOWN have no popup.
            default:
                return null;
        }
    }

    public boolean refreshUnfinishedOnAction() {
        switch (this) {
            case APPOINT_ORDER:
            case WAIT_GRAB:
            case JSJ:
            case CJPC:
            case ZUODUODUO:
                return true;
            default:
                return false;
        }
    }

    public boolean defaultShowIgnore() {
        // Hides the ignore option only for DRIVER_GOT, WAIT_START and DRIVER_REACH; every other
        // scene shows it, including APPOINT_JSZ, which is also a dispatch scene.
        switch (this) {
            case DRIVER_GOT:
            case WAIT_START:
            case DRIVER_REACH:
                return false;
            default:
                return true;
        }
    }

    public OrderDispatchTask toDispatchTask(String orderNo) {
        OrderPopupType popupType = toPopupType();
        if (popupType == null) {
            return null;
        }
        // For example, WAIT_GRAB with a null number returns null, while APPOINT_ORDER with a null
        // number builds a task with an empty number.
        if (!skipsDuplicateWaitCheck() && StringUtil.isEmpty(orderNo)) {
            return null;
        }
        String resolvedOrderNo = orderNo == null ? "" : orderNo;
        // The scene's own code becomes the task status, and showIgnore here is always true,
        // whatever defaultShowIgnore says.
        return new OrderDispatchTask(resolvedOrderNo, code, refreshUnfinishedOnAction(),
                popupType, true);
    }

    public static NotificationEntry resolveNotificationEntry(String status, Extra extra) {
        if (StringUtil.isEmpty(status)) {
            return null;
        }
        OrderPushScene scene = fromCode(status);
        switch (scene) {
            case APPOINT_ORDER:
                // APPOINT_ORDER accepts a missing extra by using an empty number, which isValid
                // then rejects.
                return new NotificationEntry(extra != null ? safeOrderNo(extra.orderno) : "",
                        OrderPopupType.APPOINT_GRAB, true);
            case JSJ:
                if (extra == null) {
                    return null;
                }
                return new NotificationEntry(safeOrderNo(extra.orderno), OrderPopupType.CONFIRM, false);
            case CJPC:
            case ZUODUODUO:
                if (extra == null) {
                    return null;
                }
                // These two scenes read innerorderno instead of orderno.
                return new NotificationEntry(safeOrderNo(extra.innerorderno), OrderPopupType.CONFIRM, false);
            case WYC:
                if (extra == null) {
                    return null;
                }
                // The popup kind comes from the status carried in the extra.
                OrderPushScene detailScene = fromCode(extra.status);
                OrderPopupType popupType = detailScene.toPopupType();
                if (popupType == null) {
                    return null;
                }
                // For example, an extra status of "1" gives DRIVER_GOT, which is a DISPATCH popup
                // with ignore hidden; an extra status of "100" gives WYC, which has no popup, so
                // the result is null.
                return new NotificationEntry(safeOrderNo(extra.orderno), popupType,
                        detailScene.defaultShowIgnore());
            default:
                return null;
        }
    }

    private static String safeOrderNo(String orderNo) {
        return orderNo == null ? "" : orderNo;
    }

    public static final class NotificationEntry {
        public final String orderNo;
        public final OrderPopupType popupType;
        public final boolean showIgnore;

        public NotificationEntry(String orderNo, OrderPopupType popupType, boolean showIgnore) {
            this.orderNo = orderNo;
            this.popupType = popupType;
            this.showIgnore = showIgnore;
        }

        /**
         * An entry built with an empty number, such as one from a null field, is not valid.
         */
        public boolean isValid() {
            return !StringUtil.isEmpty(orderNo) && popupType != null;
        }
    }
}
