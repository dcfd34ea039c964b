/*
 * Preference keys under which NavSettingActivity reads and writes its navigation choices through
 * Sp.
 */
package cn.alrolix.driver.netcar.station;

public class Constant {
    public static final String DIRECTION ="direction";//地图上北车头朝南
    public static final String AUTO ="auto";//自动白天夜间模式切换
    public static final String AUTO_NAV ="auto_nav";
    public static final String NIGHT ="night";//模式
    public static final String VOICE ="voice";//语音设置
    public static final String TRAFFIC ="traffic";//实时交通
}
