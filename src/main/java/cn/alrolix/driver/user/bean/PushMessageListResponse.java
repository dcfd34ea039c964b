/*
 * Holds one page of messages along with its paging counts; messageList stays null until it is set.
 */
package cn.alrolix.driver.user.bean;

import java.util.List;

public class PushMessageListResponse {

    public int totalPages;
    public int page;
    public int pagesize;
    public int totalRows;

    // 消息列表

    public List<MessageDetail> messageList;


}
