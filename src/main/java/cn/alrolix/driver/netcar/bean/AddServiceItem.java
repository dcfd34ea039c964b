package cn.alrolix.driver.netcar.bean;

/**
 * 订单的增值服务标签:编码、名称、可否点开说明("1" 可点)。
 */
public class AddServiceItem {
    private String code;
    private String name;
    private String isclick;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIsclick() {
        return isclick;
    }
}
