/*
 * Wraps one close flag, set through the constructor.
 */
package cn.alrolix.driver.zdd.bean;

/**
 * @description 网络连接状态
 */
public class Close {

    private boolean close; //是否正常退出

    public Close(boolean close) {
        this.close = close;
    }
}
