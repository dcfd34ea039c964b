package cn.alrolix.driver.zdd.bean;

/**
 * 发往群聊的消息：type 为 Msgtype 名称（TEXT、GIF），con 为文字内容或 GIF 地址。
 * 由聊天页或 H5 通过 EventBus 交给 WebSocketServices 发送。
 */
public class Message {

    private String type;
    private String con;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
    }
}
