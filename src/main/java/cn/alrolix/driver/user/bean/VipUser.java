/*
 * Holds a set of public fields, most starting as empty strings, while isZddDriver, thirduserid and
 * thirdtoken start null and driverjointype starts at 0. The two setters assign the same public
 * fields that callers can also write directly.
 */
package cn.alrolix.driver.user.bean;

import java.io.Serializable;

public class VipUser implements Serializable {


    public String userid = "";
    public String phonenum = "";
    public String drivername = "";
    public String drivertoken = "";
    public String orgname = "";
    public String orgcode = "";
    public String approvalstatus = "";
    public String drivernum = "";
    public String isZddDriver;
    public String businesscode = "";
    public int driverjointype;
    public String thirduserid;
    public String thirdtoken;

    public void setThirdtoken(String thirdtoken) {
        this.thirdtoken = thirdtoken;
    }

    public void setThirduserid(String thirduserid) {
        this.thirduserid = thirduserid;
    }


}
