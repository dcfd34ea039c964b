/*
 * Pairs two connection-state flags, connected and idle; the constructor sets both together, and
 * each can be changed separately through its setter.
 */
package cn.alrolix.driver.zdd.bean;

/**
 * @description 网络连接状态
 */
public class Conn {

    private boolean conn;             //是否连接
    private boolean ideal;          //是否空闲

    public Conn(boolean conn, boolean ideal) {
        this.conn = conn;
        this.ideal = ideal;
    }

    public boolean isConn() {
        return conn;
    }

    public void setConn(boolean conn) {
        this.conn = conn;
    }

    public boolean isIdeal() {
        return ideal;
    }

    public void setIdeal(boolean ideal) {
        this.ideal = ideal;
    }
}
