package cn.alrolix.driver.zdd.bean;

/**
 * 群聊长连接状态，true 为已连接。
 */
public class Status {

    private boolean status;

    public Status(boolean status) {
        this.status = status;
    }

    public boolean isStatus() {
        return status;
    }
}
