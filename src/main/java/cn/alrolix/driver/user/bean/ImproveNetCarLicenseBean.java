/*
 * Holds the online-taxi licence section of profile completion as String fields. Each of the seven
 * items (license, idnum, issuedate, starttime, endtime, issuer, filingdate) comes as a group of a
 * value, a history_ field and a _comments field, each written only by its own setter. Setters
 * store their argument unchanged and getters return it, so nothing is derived, checked or copied
 * between fields, and the order of calls has no effect. Unset fields read as null.
 */
package cn.alrolix.driver.user.bean;

/*
 * 完善资料
 * 网络预约出租汽车许可证实体类
 */
public class ImproveNetCarLicenseBean {

    private String data_type;//完善资料状态
    private String auditstatus;
    private String drivernum;

    private String license;//网络预约出租汽车许可证
    private String history_license;//历史 网络预约出租汽车许可证
    private String license_comments;//网络预约出租汽车许可证描述

    /**
     * idnum follows the same value/history/comment layout as the other six groups.
     */
    private String idnum;
    private String history_idnum;
    private String idnum_comments;

    private String issuedate;//发证日期
    private String history_issuedate;//历史发证日期
    private String issuedate_comments;//发证日期描述

    /**
     * starttime and endtime are independent Strings. The bean checks neither that the start
     * precedes the end nor that issuedate falls before either of them.
     */
    private String starttime;//有效期起
    private String history_starttime;//历史有效期起
    private String starttime_comments;//有效期起描述

    private String endtime;//有效期止
    private String history_endtime;//历史有效期止
    private String endtime_comments;//有效期止描述

    private String issuer;//发证机关
    private String history_issuer;//历史发证机关
    private String issuer_comments;//发证机关描述

    private String filingdate;//备案日期
    private String history_filingdate;//历史备案日期
    private String filingdate_comments;//备案日期描述

    private String isLoadData;//是否实际获取数据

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
        // Overwrites license only. The old value is not moved to history_license, which changes
        // only through setHistory_license.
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

    /**
     * The value is stored as given, with no date parsing, so text in any format is accepted.
     */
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

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getHistory_issuer() {
        return history_issuer;
    }

    public void setHistory_issuer(String history_issuer) {
        this.history_issuer = history_issuer;
    }

    public String getIssuer_comments() {
        return issuer_comments;
    }

    public void setIssuer_comments(String issuer_comments) {
        this.issuer_comments = issuer_comments;
    }

    public String getFilingdate() {
        return filingdate;
    }

    /**
     * filingdate is independent of issuedate; setting either one leaves the other unchanged.
     */
    public void setFilingdate(String filingdate) {
        this.filingdate = filingdate;
    }

    public String getHistory_filingdate() {
        return history_filingdate;
    }

    public void setHistory_filingdate(String history_filingdate) {
        this.history_filingdate = history_filingdate;
    }

    public String getFilingdate_comments() {
        return filingdate_comments;
    }

    public void setFilingdate_comments(String filingdate_comments) {
        this.filingdate_comments = filingdate_comments;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    /**
     * Editing licence fields does not reset auditstatus; only this setter changes it.
     */
    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getIsLoadData() {
        return isLoadData;
    }

    /**
     * isLoadData stays null until this setter runs, and any text is accepted.
     */
    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
