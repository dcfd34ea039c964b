/*
 * Holds one message as public strings, with getShowContent choosing which text to display.
 */
package cn.alrolix.driver.user.bean;

import cn.alrolix.driver.app.util.StringUtil;

public class MessageDetail {
    /**
     * 消息ID
     */
    public String messageid;
    /**
     * 消息类型 1:系统消息，2:活动信息
     */
    public String level;
    /**
     * 图片
     */
    public String picture;
    /**
     * 发送时间yyyy-MM-dd HH：mm：ss
     */
    public String sendtime;
    /**
     * 消息摘要
     */
    public String synopsis;
    /**
     * 是否已读1：已读 0未读
     */
    public String isread;
    /**
     * 导航URL
     */
    public String url;
    /**
     * 标题
     */
    public String title;
    /**
     * 内容
     */
    public String content;

    /**
     * Falls back to synopsis whenever StringUtil.isNotEmpty(content) is false. For example,
     * content "" with synopsis "Hi" returns "Hi". The synopsis is not checked and is returned even
     * if it is null.
     */
    public String getShowContent(){
       return StringUtil.isNotEmpty(content)?content:synopsis;
    }


}
