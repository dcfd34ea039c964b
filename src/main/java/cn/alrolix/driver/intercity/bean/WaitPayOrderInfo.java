/*
 * Four public String fields, read and written directly, with no accessors or checks.
 */
package cn.alrolix.driver.intercity.bean;

/**
 * <pre>
 *     desc   : 待支付订单
 * </pre>
 */
public class WaitPayOrderInfo {

    public String orderno;
    public String totalprice;
    public String passengerphone;
    public String userpay;
}
