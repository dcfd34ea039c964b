package cn.alrolix.driver.zdd.bean;

/**
 * 刷新首页未完成订单列表的事件（群状态变化时发出）。
 */
public class RefreshHomeList {
}
