package cn.alrolix.driver.app.bean;

/**
 * 可拨打的乘客电话（隐私号）：标题与号码
 */
public class CallPhoneMessage {
    private String title;
    private String phone;

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }
}
