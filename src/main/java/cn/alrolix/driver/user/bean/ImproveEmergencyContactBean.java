/*
 * Holds the emergency-contact section as String fields, in value/_comments pairs for name, phone
 * and address, with no history_ copies, unlike the permit and licence beans. Setters store the
 * input as given and getters return it. Nothing is checked or derived, and unset fields read as
 * null.
 */
package cn.alrolix.driver.user.bean;

/*
 * 完善资料
 * 紧急联系人实体类
 */
public class ImproveEmergencyContactBean {

    private String data_type;//完善资料状态
    private String auditstatus;

    private String emergencycontact;//紧急联系人姓名
    private String emergencycontact_comments;//紧急联系人姓名描述

    private String emergencytel;//紧急联系人电话
    private String emergencytel_comments;//紧急联系人电话描述

    private String emergencyaddr;//紧急联系人地址
    private String emergencyaddr_comments;//紧急联系人地址描述
    private String drivernum;


    /**
     * As in the other beans, isLoadData is free text and stays null until set.
     */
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

    public String getEmergencycontact() {
        return emergencycontact;
    }

    public void setEmergencycontact(String emergencycontact) {
        this.emergencycontact = emergencycontact;
    }

    public String getEmergencycontact_comments() {
        return emergencycontact_comments;
    }

    public void setEmergencycontact_comments(String emergencycontact_comments) {
        this.emergencycontact_comments = emergencycontact_comments;
    }

    public String getEmergencytel() {
        return emergencytel;
    }

    /**
     * The phone number is a String with no digit or length check, so leading zeros and a plus sign
     * are kept exactly as typed.
     */
    public void setEmergencytel(String emergencytel) {
        this.emergencytel = emergencytel;
    }

    public String getEmergencytel_comments() {
        return emergencytel_comments;
    }

    public void setEmergencytel_comments(String emergencytel_comments) {
        this.emergencytel_comments = emergencytel_comments;
    }

    public String getEmergencyaddr() {
        return emergencyaddr;
    }

    /**
     * The address is stored as one string; it is not split into parts, and no part of it is
     * checked.
     */
    public void setEmergencyaddr(String emergencyaddr) {
        this.emergencyaddr = emergencyaddr;
    }

    public String getEmergencyaddr_comments() {
        return emergencyaddr_comments;
    }

    public void setEmergencyaddr_comments(String emergencyaddr_comments) {
        this.emergencyaddr_comments = emergencyaddr_comments;
    }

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
