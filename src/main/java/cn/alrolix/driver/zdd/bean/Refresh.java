package cn.alrolix.driver.zdd.bean;

/**
 * 收到群聊新消息后发出的刷新事件，消息列表据此重新加载未读数。
 */
public class Refresh {

    private String groupId;

    public Refresh(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
