package cn.alrolix.driver.app.bean;

/**
 * 封号 / 异地登录事件（EventBus）：status "FH" 封号，"403" 在别处登录；msg 为服务端 message
 */
public class SealAccountBean {
    public String status;
    public String msg;
}
