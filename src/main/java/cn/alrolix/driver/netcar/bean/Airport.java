/*
 * Public-field holder for an order's display values, with one derived check.
 */
package cn.alrolix.driver.netcar.bean;

public class Airport {
    public String time;
    public String departstationname;
    public String predictmileage;
    public String reachstationname;
    public String typeName;
    public String mark;
    public String passengerCount;
    public String orderno;
    public String day;
    public String type;
    public String title;
    public String passengerName;
    public String businesscode;
    public String driverIncomeAmount;
    public String showLabelName;
    public String showLabelText;
    public String showBusinessName;
    public int orderchannel;
    public String flightInfo;

    /**
     * True only when businesscode is exactly "jsz" and orderchannel is 1; a null businesscode
     * yields false, and orderchannel defaults to 0 if never set.
     */
    public boolean isWYCJSZ(){
        return "jsz".equals(businesscode) && orderchannel == 1;
    }
}
