package cn.alrolix.driver.app.config;

import cn.alrolix.driver.app.bean.AgreementMessage;

import com.amap.api.location.AMapLocation;

import java.util.Map;

/**
 * 运行期全局状态（进程内，不持久化）
 */
public class AppLiveData {
    /** 配置存储中“有新消息”标记的键，值 "1" 有未读、"0" 已读 */
    public static final String NEWMORES = "NEWMORES";
    /** 配置存储中人脸核验结果的键 */
    public static final String faceCheckKey = "faceCheckKey";

    /** 最近一次成功定位 */
    public static AMapLocation currentLocation;
    /** 协议提示文案，按 code 索引 */
    public static Map<String, AgreementMessage> agreementMessageMap;
    /** 是否已同意隐私协议 */
    public static boolean policy;
    /** 是否允许弹出升级框 */
    public static boolean showUpdate = true;
    /** 启动后首页是否按审批状态跳转 */
    public static boolean isSkip = true; // a fresh start resumes the unfinished order once (NewDriverClientHomeActivity.initJumpStraight)
    /** 是否城际拼车司机 */
    public static boolean isCjpc;
    /** 心跳间隔（秒），小于 1 时沿用服务自身的间隔 */
    public static int heartbeatHz;
    /** 心跳首次发送的时间点（毫秒），0 为不对齐 */
    public static long sendMilliSecond;
    /** 派单状态，"1" 为被限制派单 */
    public static String dispatchstatus;
    public static String dispatchmsg;
    public static String servicePhone;
    /** 司机头像地址 */
    public static String head_url;
}
