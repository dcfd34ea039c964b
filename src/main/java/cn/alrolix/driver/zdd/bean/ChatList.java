package cn.alrolix.driver.zdd.bean;

import java.util.List;

/**
 * 群聊历史记录一页：resultlist 为消息（新的在前），total 为总条数。
 */
public class ChatList {

    private int total;
    private List<ChatMessage> resultlist;

    public int getTotal() {
        return total;
    }

    public List<ChatMessage> getResultlist() {
        return resultlist;
    }
}
