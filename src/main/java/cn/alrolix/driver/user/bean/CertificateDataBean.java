/*
 * Wraps a response of status, message and a nested record of document details, all in public
 * fields without accessors.
 */
package cn.alrolix.driver.user.bean;

/**
 * 证件请求数据
 */
public class CertificateDataBean {

    public boolean status;
    public String message;
    public DataBean data;

    /**
     * Every field is a String, dates included, so callers parse or compare text themselves; fields
     * stay null until assigned.
     */
    public static class DataBean {

        public String address;
        public String sex;
        public String idnum;
        public String model;
        public String nation;
        public String peoplevehicle;
        public String classs;
        public String name;
        public String plateno;
        public String registerdate;
        public String owner;
        public String dateoffirstissue;
        public String idcardvalidity;
        public String drivingimgurl;
        public String number;
    }
}
