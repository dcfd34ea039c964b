/*
 * Carries one traffic-license record as plain strings. The license, photo, idnum, starttime,
 * endtime and issuer values each come in a group of three: the plain value, a history_ copy and a
 * _comments note. A driver number, data type, audit status and load flag sit beside these groups.
 * Every field starts null, and each setter stores its argument as given, with no trimming, parsing
 * or checks. Dates and flags therefore stay in whatever text form the caller supplies, and the
 * class keeps no state shared with any other class.
 */
package cn.alrolix.driver.user.bean;

public class ImproveTrafficeLicenseBean {

    /**
     * No setter reads or requires this field, so the fields can be filled in any order and a
     * record can exist with only some of them set.
     */
    private String drivernum;
    private String data_type;
    /**
     * This is the first of six groups of three. The plain value, its history_ copy and its
     * _comments note are independent strings, so changing one never changes the other two.
     */
    private String license;
    private String history_license;
    private String license_comments;
    private String photo;
    private String history_photo;
    private String photo_comments;
    private String idnum;
    private String history_idnum;
    private String idnum_comments;
    /**
     * Start and end times are stored as text, not as dates, and nothing here checks that starttime
     * comes before endtime or that either one parses.
     */
    private String starttime;
    private String history_starttime;
    private String starttime_comments;
    private String endtime;
    private String history_endtime;
    private String endtime_comments;
    private String issuer;
    private String history_issuer;
    private String issuer_comments;
    /**
     * The audit status and the load flag are also strings, so any test against a status or flag
     * value is a string comparison done by the caller.
     */
    private String auditstatus;
    private String isLoadData;

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    /**
     * The accessor names keep the underscore. JavaBeans introspection therefore turns getData_type
     * into the property data_type, which matches the field name. Renaming only the field or only
     * the accessor breaks that match.
     */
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getHistory_photo() {
        return history_photo;
    }

    public void setHistory_photo(String history_photo) {
        this.history_photo = history_photo;
    }

    public String getPhoto_comments() {
        return photo_comments;
    }

    public void setPhoto_comments(String photo_comments) {
        this.photo_comments = photo_comments;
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

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    /**
     * This returns a String, not a boolean, so the JavaBeans is-prefix rule does not apply. The
     * property is named isLoadData and is read only through this get-prefixed method.
     */
    public String getIsLoadData() {
        return isLoadData;
    }

    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
