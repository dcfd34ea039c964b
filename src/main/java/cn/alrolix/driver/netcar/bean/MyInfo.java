package cn.alrolix.driver.netcar.bean;

/**
 * 司机个人信息(getMyInfo 返回体):姓名、头像、证件与车辆。
 */
public class MyInfo {
    private String status;
    private String message;
    private String drivername;
    private String driverhead;
    private String sex;
    private String idcard;
    private String phone;
    private String getDirverLicenseDate;
    private String vehicleno;
    private String vehicletype;
    private String mastername;
    private String validity;
    private String idcardImg;
    private String idcardImgBack;
    private String licenceImg;
    private String licenceImgBack;

    public String getDrivername() {
        return drivername;
    }

    public String getDriverhead() {
        return driverhead;
    }

    public String getSex() {
        return sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getPhone() {
        return phone;
    }

    public String getGetDirverLicenseDate() {
        return getDirverLicenseDate;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public String getMastername() {
        return mastername;
    }

    public String getValidity() {
        return validity;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public String getIdcardImgBack() {
        return idcardImgBack;
    }

    public String getLicenceImg() {
        return licenceImg;
    }

    public String getLicenceImgBack() {
        return licenceImgBack;
    }
}
