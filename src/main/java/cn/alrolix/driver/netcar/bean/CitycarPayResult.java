/*
 * Payment result with public fields; status is compared with the four code constants by string
 * equality, and being Serializable lets it be stored in a Bundle or Intent.
 */
package cn.alrolix.driver.netcar.bean;

import java.io.Serializable;

public class CitycarPayResult implements Serializable {
    /**
     * 支付成功
     */
    public static final String STATUS_SUCCESS = "0000";
    /**
     * 未支付
     */
    public static final String STATUS_NOPAY = "1111";
    /**
     * 已关单
     */
    public static final String STATUS_CLOSE = "2222";
    /**
     * 重复交易
     */
    public static final String STATUS_REPET = "3333";

    public String status; //支付状态
    public String message; //支付状态描述
    public String payfrom; //支付方式
    public String userpay; //实际付款的金额
    public String infoText;
}
