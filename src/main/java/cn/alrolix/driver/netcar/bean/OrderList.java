package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * 行程列表(getOrderList 返回体)。
 */
public class OrderList {
    private String status;
    private String message;
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }
}
