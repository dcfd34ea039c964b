package cn.alrolix.driver.app.util;

/**
 * 网络请求回调：请求前、成功（响应体）、无数据/失败
 */
public interface NetDataHandle {
    void netBefore();

    void netSuccessHanle(String result);

    void noDataHanle();
}
