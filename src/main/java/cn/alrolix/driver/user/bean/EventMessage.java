/*
 * Wraps a single public String field with no behaviour.
 */
package cn.alrolix.driver.user.bean;

public class EventMessage {
    public String hasupfile;//是否有上传的图片
}
