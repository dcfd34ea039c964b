package cn.alrolix.driver.app.bean;

import java.io.Serializable;

/**
 * 经纬度（字符串形式）
 */
public class SwLocation implements Serializable {
    public String lat;
    public String lng;
}
