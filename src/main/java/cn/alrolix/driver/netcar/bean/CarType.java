/*
 * Carries one vehicle type's ids, name and business list as strings behind getters and setters,
 * plus a free boolean flag.
 */
package cn.alrolix.driver.netcar.bean;

public class CarType {

    /**
     * The ids are kept as strings, so comparisons between them must use equals.
     */
    private String vehicletypeid; //车辆类型id
    private String setupvehicletypeid; //设置车辆类型id
    private String setupvttypename; //车辆类型名称
    private String businesslist; //业务
    /**
     * Defaults to false and is not derived from the other fields; its getter follows the boolean
     * isFlag naming.
     */
    private boolean flag;

    public String getVehicletypeid() {
        return vehicletypeid;
    }

    public void setVehicletypeid(String vehicletypeid) {
        this.vehicletypeid = vehicletypeid;
    }

    public String getSetupvehicletypeid() {
        return setupvehicletypeid;
    }

    public void setSetupvehicletypeid(String setupvehicletypeid) {
        this.setupvehicletypeid = setupvehicletypeid;
    }

    public String getSetupvttypename() {
        return setupvttypename;
    }

    public void setSetupvttypename(String setupvttypename) {
        this.setupvttypename = setupvttypename;
    }

    public String getBusinesslist() {
        return businesslist;
    }

    public void setBusinesslist(String businesslist) {
        this.businesslist = businesslist;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

}
