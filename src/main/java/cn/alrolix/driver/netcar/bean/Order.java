package cn.alrolix.driver.netcar.bean;

/**
 * 首页待弹出的推送订单(orderQueue 的元素,也是弹窗时加锁的对象)。
 */
public class Order {
    public String orderno;
    public String businesscode;
}
