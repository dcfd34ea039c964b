package cn.alrolix.driver.zdd.bean;

/**
 * 分享团信息：分享标题和分享图地址。
 */
public class Share {

    private String title;
    private String imageurl;

    public String getTitle() {
        return title;
    }

    public String getImageurl() {
        return imageurl;
    }
}
