/*
 * Holds a name and an ID number, each in full and desensitized form.
 */
package cn.alrolix.driver.netcar.bean;

/**
 * 人脸识别验证前请求信息
 */

public class FaceIdentifyPreMessage {
    public String drivername;
    public String drivernamedesensitize;
    public String idcardno;
    public String idcardnodesensitize;
}
