/*
 * String holder for a coded parameter with its value, description, active flag and timestamps.
 */
package cn.alrolix.driver.app.bean;

public class PhoneParamInfo {

    public String code;// : "RECHARGE_PHONE",
    public String paramvalue;
    public String description;//": "更改银行卡联系电话",
    public String isactive;//": "y",
    public String updatetime;
    public String createtime;

}
