package cn.alrolix.driver.component.bean;

/**
 * 行程中乘客头像条目：头像、人数、电话
 */
public class DriverHeaderBean {
    private String userhead;
    private String passengernum;
    private String passengerphone;

    public String getUserhead() {
        return userhead;
    }

    public void setUserhead(String userhead) {
        this.userhead = userhead;
    }

    public String getPassengernum() {
        return passengernum;
    }

    public void setPassengernum(String passengernum) {
        this.passengernum = passengernum;
    }

    public String getPassengerphone() {
        return passengerphone;
    }

    public void setPassengerphone(String passengerphone) {
        this.passengerphone = passengerphone;
    }
}
