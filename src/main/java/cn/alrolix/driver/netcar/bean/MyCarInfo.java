/*
 * Holds five text values about a car as plain mutable state; each getter returns what its setter
 * last stored, null for any value never set, with nothing checked or converted.
 */
package cn.alrolix.driver.netcar.bean;

public class MyCarInfo {
    private String status;
    /**
     * Stored as text, so a caller testing it compares strings; it is independent of the same-named
     * field in HomeUnfinishedListInfo.
     */
    private String iscoodinatecovertor;
    private String carImg;
    private String carInfo;
    private String vehicleno;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIscoodinatecovertor() {
        return iscoodinatecovertor;
    }

    public void setIscoodinatecovertor(String iscoodinatecovertor) {
        this.iscoodinatecovertor = iscoodinatecovertor;
    }

    public String getCarImg() {
        return carImg;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public String getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }
}
