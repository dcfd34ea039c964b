/*
 * Pairs a STOMP message object from the Stomp client library with a group id string, so one object
 * can carry both together. Both values are given to the constructor, and each can be replaced
 * through its setter.
 */
package cn.alrolix.driver.zdd.bean;

import ua.naiksoftware.stomp.dto.StompMessage;

public class ExtStompMessage {

    private StompMessage stompMessage;

    private String groupId;

    public StompMessage getStompMessage() {
        return stompMessage;
    }

    public void setStompMessage(StompMessage stompMessage) {
        this.stompMessage = stompMessage;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public ExtStompMessage(StompMessage stompMessage, String groupId) {
        this.stompMessage = stompMessage;
        this.groupId = groupId;
    }
}
