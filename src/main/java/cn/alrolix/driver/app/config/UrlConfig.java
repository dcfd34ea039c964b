package cn.alrolix.driver.app.config;

/**
 * 公共接口路径（拼在 GlobalUrlConfig.MAIN_HOST 之后）
 */
public class UrlConfig {
    /** 取参数配置（闪验开关等），参数 code */
    public static final String phoneparam = "/wyc/app/phoneparam/getOneParam";
    /** 修改密码 */
    public static final String driverchpassword = "/wyc/drivermember/useraction/driverchpassword";
    /** 司机注销 */
    public static final String driverlogout = "/wyc/drivermember/useraction/driverlogout";
    /** 支付宝授权参数 */
    public static final String alipayAuthParameter = "/wyc/app/alipay/authParameter";
}
