package cn.alrolix.driver.zdd.bean;

/**
 * 实时团分享信息：标题和二维码图片地址。
 */
public class TimeGroupShare {

    private String title;
    private String qrcode;

    public String getTitle() {
        return title;
    }

    public String getQrcode() {
        return qrcode;
    }
}
