package cn.alrolix.driver.netcar.bean;

/**
 * 结束计费(completeBilling 返回体):结算后的订单。
 */
public class CompleteBilling {
    private String status;
    private String message;
    private OrderInfo.OrderInfoBean orderInfo;

    public OrderInfo.OrderInfoBean getOrderInfo() {
        return orderInfo;
    }
}
