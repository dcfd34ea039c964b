/*
 * Push message for one order, holding its number, status and voice text, each turned to empty when
 * null; getScene maps the status to an OrderPushScene, giving UNKNOWN for blank or unrecognised
 * values.
 */
package cn.alrolix.driver.netcar.dispatch;

public class OrderPushEvent {
    public final String orderNo;
    public final String status;
    public final String voiceMsg;

    public OrderPushEvent(String orderNo, String status, String voiceMsg) {
        this.orderNo = orderNo == null ? "" : orderNo;
        this.status = status == null ? "" : status;
        this.voiceMsg = voiceMsg == null ? "" : voiceMsg;
    }

    public OrderPushScene getScene() {
        return OrderPushScene.fromCode(status);
    }
}
