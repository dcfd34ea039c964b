/*
 * Holds the relative server paths for intercity driver requests, each under a versioned prefix
 * such as /driver/v1.0 or /driver/v1.1. Most are compile-time constants. scheduleList,
 * realNameVerfied and scheduleDetail are built once, when the class loads, by joining QtripString,
 * a path and ISMOCK.
 */
package cn.alrolix.driver.intercity.config;

public class InterCityConfig {
    public final static String GROUP_INFO = "/driver/v1.1/index/ongoinggroupinfo";
    public static final String FENCE = "/driver/v1.1/index/fence";

    //返回选择时间
    public static final String SELECT_TIME = "/driver/v1.0/index/choicetriptime";


    //返回选择人数
    public static final String SELECT_PERSON_NUM = "/driver/v1.0/index/querynumofpeople";

    //    计算实时的收入
    public static final String COMPUTE_INCOME = "/driver/v1.0/index/estimateincome";

    //    首页群组列表
    public static final String GET_GROUP_LIST = "/driver/v1.1/index/routelist";
    //   创建拼车群
    public static final String CREATE_GROUP = "/driver/v1.0/index/creategroup";
    /**
     * Same endpoint name as CREATE_GROUP but under v1.1, so the two resolve to different server
     * paths.
     */
    public static final String NEW_CREATE_GROUP = "/driver/v1.1/index/creategroup";

    //根据当前的坐标点获取城市信息
    public static final String SELECT_CITY = "/driver/v1.0/index/selectcity";
    // 返回选择具体的上下车点
    public static final String SELECT__POINT = "/driver/v1.0/index/recommendquery";

    //添加搜索历史记录
    public static final String ADD_SEARCH_HISTORY = "/driver/v1.0/index/addhistoryrecord";


    //    获取座位数和运营时间
    public static final String SELECT_NUM_TIME = "/driver/v1.1/index/seatnumtriptime";


    //    判断城市是否开通了
    public static final String CHECKED_OPEN_CITY = "/driver/v1.0/index/opencitycheck";


    //获取消息类别包括：未读，新行程，上车通知，下车通知，异常事件
    public static final String GET_MESSAGE_TYPE = "/driver/v1.0/index/querygroupattributes";


    /* 车主进行中
     * 解散行程
     * */
    public static final String CANCEL_TRIP = "/driver/v1.0/index/dismissgroup";//输入群组ID Id
    /**
     * The forward reference to QtripString compiles because it is a constant, giving
     * "/wyc/gateway/zdd/driveroutgroup".
     */
    public static final String OUT_GROUP = InterCityConfig.QtripString + "/gateway/zdd/driveroutgroup";


    //    获取服务区间的接口
    public static final String SERVICE_TIME = "/driver/v1.1/index/queryfencetime";

    //获取聊天记录
    public static final String CHAT_HISTORY_LIST = "/rtc/v2.0/groupmsg/record";
    public static final String MESSAGE_LIST = "/rtc/rtc/v1.0/groupmsg/driverunreadlist";

    // 获取司机的乘客信息
    public static final String GET_PASSENGER_INFO = "/wyc/app/cjyc/drivers/getTripTrajectory";
    //获取乘客详情
    public static final String GETPASSENGERINFO = "/wyc/app/cjyc/drivers/getPassengerInfo";

    /**
     * 获取该司机对应车快到达终点处，需要进行送后返航的乘客信息
     */
    public static final String getDistanceAndDate = "/wyc/app/cjyc/drivers/getDistanceAndDate";
    /**
     * 更新订单状态和上传完成行程信息
     */
    public static final String UPDATE_ORDER = "/wyc/app/cjyc/drivers/updateOrderStatus";
    //  通过群组唯一ID获取群组信息
    public static final String GET_SHARE_GROUP_INFORMATION = "/driver/v1.0/share/getsharegroupinfo";
    //  分享群组图片
    public static final String SHARE_GROUP_IMAGE = "/driver/v1.0/share/sharegrouppicture";

    /**
     * 分享群订单
     */
    public static final String SHARE_GROUP_TO_WECHAT = "/driver/v1.1/index/getshareongoinggroupinfo";

    public static final String SHARE_WITH_MAP = "/driver/v1.1/index/sharepageinfo";

    public static final String CALL_PHONE = "/wyc/app/zdd/virtualPhone";

    /**
     * Not final and joined into the three paths below when the class loads; with "0", scheduleList
     * becomes "/wyc/app/cjyc/drivers/getOrderList0", and assigning ISMOCK later leaves those
     * strings unchanged.
     */
    public static String ISMOCK = "0";
    public static final String QtripString = "/wyc";
    public static String scheduleList = QtripString + "/app/cjyc/drivers/getOrderList" + ISMOCK;
    public static String realNameVerfied = QtripString + "/app/cjyc/drivers/vrified" + ISMOCK;
    public static String scheduleDetail = QtripString + "/app/cjyc/drivers/orderInfo" + ISMOCK;

    /**
     * Resolves to the same string as UPDATE_ORDER, yet the two are separate fields, so editing one
     * does not change the other.
     */
    public static final String UPDATEORDERSTATUS = QtripString + "/app/cjyc/drivers/updateOrderStatus";


    /**
     * An instance field rather than static, so it can only be read through an InterCityConfig
     * object.
     */
    String pre = "/awakening/dispatch";

}
