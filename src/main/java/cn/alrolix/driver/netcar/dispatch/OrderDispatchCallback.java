package cn.alrolix.driver.netcar.dispatch;

/**
 * 调度结果回调。
 * Activity 只需负责 UI 刷新，调度逻辑全部在 OrderDispatchManager 中。
 */
public interface OrderDispatchCallback {

    /** 通知 Activity 刷新待完成订单列表 */
    void onRefreshUnfinishedOrders();

    /** 通知 Activity 提醒刷新（忽略订单成功后） */
    void onRemindRefresh();

    /** 通知 Activity 当前活跃订单号变化 */
    void onActiveOrderNoChanged(String orderNo);
}
