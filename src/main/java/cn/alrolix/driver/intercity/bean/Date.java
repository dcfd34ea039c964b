package cn.alrolix.driver.intercity.bean;

import java.util.List;

/**
 * 可选出发日期：date 为日期，name 为显示名（如“今天”），list 为当天可选的小时及各小时下的分钟。
 */
public class Date {

    private String date;
    private String name;
    private List<Time> list;

    public String getDate() {
        return date;
    }

    public String getName() {
        return name;
    }

    public List<Time> getList() {
        return list;
    }

    /**
     * 某一小时及其可选分钟
     */
    public static class Time {
        private String hour;
        private List<String> minlist;

        public String getHour() {
            return hour;
        }

        public List<String> getMinlist() {
            return minlist;
        }
    }
}
