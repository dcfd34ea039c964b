/*
 * Kinds of order popup, each with an integer legacy code used in intent extras. The kinds group
 * into grab, dispatch and confirm, and each maps to a PercentView status and an optional button
 * label.
 */
package cn.alrolix.driver.netcar.dispatch;

import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.view.PercentView;

import java.util.Objects;

public enum OrderPopupType {
    APPOINT_GRAB(0),
    GRAB(1),
    DISPATCH(2),
    CONFIRM(3);

    private final int legacyCode;

    OrderPopupType(int legacyCode) {
        this.legacyCode = legacyCode;
    }

    public int getLegacyCode() {
        return legacyCode;
    }

    /**
     * Scans the four values; any code that matches none, such as -1 or 9, returns GRAB, never
     * null.
     */
    public static OrderPopupType fromLegacyCode(int code) {
        for (OrderPopupType value : values()) {
            if (value.legacyCode == code) {
                return value;
            }
        }
        return GRAB;
    }

    public boolean isGrabType() {
        return this == APPOINT_GRAB || this == GRAB;
    }

    public boolean isDispatchType() {
        return this == DISPATCH;
    }

    public boolean isConfirmType() {
        return this == CONFIRM;
    }

    public PercentView.Status toPercentViewStatus(OrderInfo order) {
        boolean appointScene = false;
        if (order != null) {
            // A business code of "cjpc" or "zdd", or a time-effect type of "2", marks an
            // appointment scene; for example, GRAB with "zdd" gives APPOINT_GRAB. A null order
            // takes the non-appointment status.
            if (Objects.equals(order.businesscode, "cjpc") || Objects.equals(order.businesscode, "zdd")) {
                appointScene = true;
            } else if ("2".equals(order.getTimeEffectType())) {
                appointScene = true;
            }
        }
        switch (this) {
            case APPOINT_GRAB:
            case GRAB:
                return appointScene ? PercentView.Status.APPOINT_GRAB : PercentView.Status.NOW_GRAB;
            case DISPATCH:
                return appointScene ? PercentView.Status.APPOINT : PercentView.Status.NOW;
            case CONFIRM:
            default:
                // CONFIRM always gives APPOINT, whatever the order.
                return PercentView.Status.APPOINT;
        }
    }

    /**
     * Only CONFIRM has its own label; every other type returns null.
     */
    public String primaryButtonTextOrNull() {
        if (isConfirmType()) {
            return "\u786e\u8ba4";
        }
        return null;
    }
}
