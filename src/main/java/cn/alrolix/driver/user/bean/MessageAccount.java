package cn.alrolix.driver.user.bean;

/**
 * This object is a plain event payload with public fields and no accessors.
 */
public class MessageAccount {

    public boolean result; // true登录 false退出登录
    //消息提示
    public String message;
}
