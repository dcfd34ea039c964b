package cn.alrolix.driver.netcar.config;

/**
 * 网约车模块常量:猎鹰轨迹服务的 service/terminal/track 编号(登录信息与订单写入),
 * 以及司机加盟页面的路径(拼在 GlobalUrlConfig.MAIN_HOST 之后)。
 */
public class Constants {
    /** 猎鹰服务 id,首页取 loginInfo 后写入 */
    public static long SERVICE_ID = -1L;
    /** 猎鹰终端 id */
    public static long terminalId = -1L;
    /** 当前订单轨迹 id,-1 为无 */
    public static long trackId = -1L;
    /** 终端名:登录司机手机号 */
    public static String TERMINAL_NAME = "";

    /** 司机加盟(注册首页菜单) */
    public static final String url_register_home_menu = "/public/www/netcar/driver/register-home-menu.html";
}
