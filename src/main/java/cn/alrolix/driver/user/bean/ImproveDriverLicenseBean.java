/*
 * Holds one driver licence record as 22 private String fields, each with a getter and setter, no
 * validation and null for anything unset. The current values license, idnum, issuedate, starttime,
 * endtime and vehicleclass each sit beside a history_ counterpart and a *_comments field, and all
 * three are stored independently. The accessors are grouped by these triples rather than by field
 * order.
 */
package cn.alrolix.driver.user.bean;

public class ImproveDriverLicenseBean {

    /**
     * Fields are declared in no particular order; the accessor groups are the easier reference.
     */
    private String idnum_comments;
    private String drivernum;
    private String starttime_comments;
    private String endtime_comments;
    private String data_type;
    private String history_issuedate;
    private String history_starttime;
    private String license_comments;
    /**
     * history_ fields are held apart from the current values; no method copies one into the other,
     * so updating license leaves history_license unchanged.
     */
    private String history_idnum;
    private String history_class;
    private String auditstatus;
    private String history_endtime;
    private String history_license;
    private String issuedate_comments;
    private String license;
    private String issuedate;
    /**
     * Pairs with history_class and class_comments, whose names drop the vehicle prefix.
     */
    private String vehicleclass;
    /**
     * starttime and endtime are unparsed text; nothing here keeps starttime before endtime.
     */
    private String starttime;
    private String idnum;
    private String class_comments;
    private String endtime;
    /**
     * Text rather than a boolean, so its value is compared as a string.
     */
    private String isLoadData;

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getHistory_license() {
        return history_license;
    }

    public void setHistory_license(String history_license) {
        this.history_license = history_license;
    }

    public String getLicense_comments() {
        return license_comments;
    }

    public void setLicense_comments(String license_comments) {
        this.license_comments = license_comments;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getHistory_idnum() {
        return history_idnum;
    }

    public void setHistory_idnum(String history_idnum) {
        this.history_idnum = history_idnum;
    }

    public String getIdnum_comments() {
        return idnum_comments;
    }

    public void setIdnum_comments(String idnum_comments) {
        this.idnum_comments = idnum_comments;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getHistory_issuedate() {
        return history_issuedate;
    }

    public void setHistory_issuedate(String history_issuedate) {
        this.history_issuedate = history_issuedate;
    }

    public String getIssuedate_comments() {
        return issuedate_comments;
    }

    public void setIssuedate_comments(String issuedate_comments) {
        this.issuedate_comments = issuedate_comments;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getHistory_starttime() {
        return history_starttime;
    }

    public void setHistory_starttime(String history_starttime) {
        this.history_starttime = history_starttime;
    }

    public String getStarttime_comments() {
        return starttime_comments;
    }

    public void setStarttime_comments(String starttime_comments) {
        this.starttime_comments = starttime_comments;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getHistory_endtime() {
        return history_endtime;
    }

    public void setHistory_endtime(String history_endtime) {
        this.history_endtime = history_endtime;
    }

    public String getEndtime_comments() {
        return endtime_comments;
    }

    public void setEndtime_comments(String endtime_comments) {
        this.endtime_comments = endtime_comments;
    }

    /**
     * The class triple uses getVehicleclass, getHistory_class and getClass_comments;
     * getClass_comments is a separate method from Object.getClass.
     */
    public String getVehicleclass() {
        return vehicleclass;
    }

    public void setVehicleclass(String vehicleclass) {
        this.vehicleclass = vehicleclass;
    }

    public String getHistory_class() {
        return history_class;
    }

    public void setHistory_class(String history_class) {
        this.history_class = history_class;
    }

    public String getClass_comments() {
        return class_comments;
    }

    public void setClass_comments(String class_comments) {
        this.class_comments = class_comments;
    }

    /**
     * auditstatus, drivernum and data_type stand alone, with no history or comment counterpart.
     */
    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getIsLoadData() {
        return isLoadData;
    }

    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
