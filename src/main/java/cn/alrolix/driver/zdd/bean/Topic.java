package cn.alrolix.driver.zdd.bean;

/**
 * 切换/订阅群聊：进入某个群前发送，WebSocketServices 据此订阅该群并把它作为当前群。
 */
public class Topic {

    private String groupId;

    public Topic(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
