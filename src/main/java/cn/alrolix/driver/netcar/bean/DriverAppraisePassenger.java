package cn.alrolix.driver.netcar.bean;

/**
 * 司机评价乘客的结果(comment 返回体)。
 */
public class DriverAppraisePassenger {
    private String status;
    private String message;
    private String orderno;
    private String starLevel;
}
