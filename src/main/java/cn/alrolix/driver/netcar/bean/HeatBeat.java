/*
 * Public-field holder that pairs an unfinished order with status strings and a list of order
 * numbers.
 */
package cn.alrolix.driver.netcar.bean;

import java.util.List;

public class HeatBeat {
    public OrderInfo.OrderInfoBean unfinishedOrder;
    public String islisten;
    public String time;
    public String innerorderno;
    public String status;
    public List<String> ordernos;
    public String onlineTime; // 在线时长
}
