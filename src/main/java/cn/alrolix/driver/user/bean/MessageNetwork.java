package cn.alrolix.driver.user.bean;

/**
 * This is a single-flag event payload.
 */
public class MessageNetwork {
    public boolean result; // 网络状态改变 true 网络连接 false 断网
}
