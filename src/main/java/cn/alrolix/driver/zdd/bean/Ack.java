/*
 * Holds an acknowledgement type string and a replyTo flag; both are given to the constructor and
 * can be changed through setters.
 */
package cn.alrolix.driver.zdd.bean;

public class Ack {

    private String ackType;
    private boolean replyTo;

    public Ack(String ackType, boolean replyTo) {
        this.ackType = ackType;
        this.replyTo = replyTo;
    }

    public String getAckType() {
        return ackType;
    }

    public void setAckType(String ackType) {
        this.ackType = ackType;
    }

    public boolean isReplyTo() {
        return replyTo;
    }

    public void setReplyTo(boolean replyTo) {
        this.replyTo = replyTo;
    }
}
