/*
 * Holds one record of personal and document data as 31 private Strings, each with a plain getter
 * and setter and no validation, conversion or defaults, so an unset field reads back as null. Most
 * values come in pairs, such as nation and nation_comments, and the two members of a pair are
 * stored separately. Flags and times such as auditstatus, audittime and isLoadData are text too,
 * so callers compare strings rather than booleans or dates.
 */
package cn.alrolix.driver.user.bean;

public class ImproveCardInfoBean {

    /**
     * Fields follow no grouping; the accessors below are alphabetical by field name, except
     * isLoadData, which comes last.
     */
    private String nation;
    private String birthday;
    /**
     * Each *_comments field sits beside the value of the same stem, but setting one never touches
     * the other, so a caller that changes a value leaves its comment as it was.
     */
    private String nation_comments;
    private String sex_comments;
    private String idnum_comments;
    private String front_comments;
    private String back_comments;
    /**
     * front and back get no format check; whatever string is stored is returned as is.
     */
    private String front;
    private String back;
    private String idnum;
    private String issuer_comments;
    private String address_comments;
    /**
     * operatorcode and operatorname have no comment counterpart, unlike most value fields.
     */
    private String operatorcode;
    private String operatorname;
    private String marriage_comments;
    private String birthday_comments;
    private String drivername;
    private String sex;
    private String idvld;
    private String address;
    /**
     * Stored as free text; this class defines no set of allowed values for it.
     */
    private String data_type;
    private String drivername_comments;
    private String issuer;
    /**
     * audittime and createtime are plain strings, so comparing or ordering them needs parsing by
     * the caller.
     */
    private String audittime;
    private String idvld_comments;
    private String auditstatus;
    private String createtime;
    private String drivernum;
    /**
     * A String despite its flag-like name, with accessors named getIsLoadData and setIsLoadData.
     */
    private String isLoadData;
    private String marriage;
    /**
     * Kept apart from auditstatus; nothing here clears it when the status changes.
     */
    private String fail_reason;

    /**
     * Each getter returns the stored reference directly and each setter replaces it, null
     * included.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_comments() {
        return address_comments;
    }

    public void setAddress_comments(String address_comments) {
        this.address_comments = address_comments;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getAudittime() {
        return audittime;
    }

    public void setAudittime(String audittime) {
        this.audittime = audittime;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getBack_comments() {
        return back_comments;
    }

    public void setBack_comments(String back_comments) {
        this.back_comments = back_comments;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBirthday_comments() {
        return birthday_comments;
    }

    public void setBirthday_comments(String birthday_comments) {
        this.birthday_comments = birthday_comments;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getDrivername_comments() {
        return drivername_comments;
    }

    public void setDrivername_comments(String drivername_comments) {
        this.drivername_comments = drivername_comments;
    }

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    public String getFail_reason() {
        return fail_reason;
    }

    public void setFail_reason(String fail_reason) {
        this.fail_reason = fail_reason;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getFront_comments() {
        return front_comments;
    }

    public void setFront_comments(String front_comments) {
        this.front_comments = front_comments;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getIdnum_comments() {
        return idnum_comments;
    }

    public void setIdnum_comments(String idnum_comments) {
        this.idnum_comments = idnum_comments;
    }

    public String getIdvld() {
        return idvld;
    }

    public void setIdvld(String idvld) {
        this.idvld = idvld;
    }

    public String getIdvld_comments() {
        return idvld_comments;
    }

    public void setIdvld_comments(String idvld_comments) {
        this.idvld_comments = idvld_comments;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getIssuer_comments() {
        return issuer_comments;
    }

    public void setIssuer_comments(String issuer_comments) {
        this.issuer_comments = issuer_comments;
    }

    public String getMarriage() {
        return marriage;
    }

    public void setMarriage(String marriage) {
        this.marriage = marriage;
    }

    public String getMarriage_comments() {
        return marriage_comments;
    }

    public void setMarriage_comments(String marriage_comments) {
        this.marriage_comments = marriage_comments;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNation_comments() {
        return nation_comments;
    }

    public void setNation_comments(String nation_comments) {
        this.nation_comments = nation_comments;
    }

    public String getOperatorcode() {
        return operatorcode;
    }

    public void setOperatorcode(String operatorcode) {
        this.operatorcode = operatorcode;
    }

    public String getOperatorname() {
        return operatorname;
    }

    public void setOperatorname(String operatorname) {
        this.operatorname = operatorname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex_comments() {
        return sex_comments;
    }

    public void setSex_comments(String sex_comments) {
        this.sex_comments = sex_comments;
    }

    public String getIsLoadData() {
        return isLoadData;
    }

    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
