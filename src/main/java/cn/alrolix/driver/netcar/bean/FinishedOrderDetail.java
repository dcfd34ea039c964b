package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * 已完成订单的收款详情(finishedOrderDetail 返回体):乘客、起终点、用车时间与费用明细。
 */
public class FinishedOrderDetail {
    private String status;
    private String message;
    private String userhead;
    private String userphone;
    private String departstationname;
    private String reachstationname;
    private String userCarTime;
    private List<PayDetailBean> payDetail;

    public String getUserhead() {
        return userhead;
    }

    public String getUserphone() {
        return userphone;
    }

    public String getDepartstationname() {
        return departstationname;
    }

    public String getReachstationname() {
        return reachstationname;
    }

    public String getUserCarTime() {
        return userCarTime;
    }

    public List<PayDetailBean> getPayDetail() {
        return payDetail;
    }

    /** 一项费用:名称与金额 */
    public static class PayDetailBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
