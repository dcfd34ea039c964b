package cn.alrolix.driver.user.bean;

import java.io.Serializable;

/**
 * 司机协议接口(/member/agreement)的返回体,由 Gson 整体映射;调用方只按类型接收。
 */
public class Agreement implements Serializable {
}
