package cn.alrolix.driver.netcar.config;

/**
 * 网约车模块接口路径,调用处拼在 GlobalUrlConfig.MAIN_HOST 之后。
 */
public class NetcarConfig {
    private static final String DRIVERS = "/wyc/app/wyc/drivers/";
    private static final String CJYC = "/wyc/app/cjyc/drivers/";

    // 首页、出车、心跳
    public static final String messageRemind = DRIVERS + "messageremind";
    public static final String loginInfo = DRIVERS + "logininfo";
    /** 地址必须含 "heartbeat"(NetDataInteraction 据此不打日志) */
    public static final String heartbeat = DRIVERS + "heartbeat";
    public static final String runCar = DRIVERS + "runcar";
    public static final String stopCar = DRIVERS + "stopcar";
    public static final String saveDriverStatus = DRIVERS + "savedriverstatus";
    public static final String AGREEMENT_POPUP = DRIVERS + "agreementpopup";
    public static final String ADD_OIL = DRIVERS + "addoil";

    // 人脸识别
    public static final String faceIdentify_pre = DRIVERS + "faceidentify/pre";
    public static final String faceIdentify = DRIVERS + "faceidentify";
    public static final String walletFaceIdentify_pre = DRIVERS + "walletfaceidentify/pre";
    public static final String walletFaceIdentify = DRIVERS + "walletfaceidentify";

    // 订单
    public static final String orderInfo = DRIVERS + "orderinfo";
    public static final String grabOrderPrepare = DRIVERS + "graborder/prepare";
    public static final String grabOrder = DRIVERS + "graborder";
    /** 拒绝推送的订单 */
    public static final String refuseOrder = DRIVERS + "refuseorder";
    public static final String appointGrabOrderList = DRIVERS + "appointgraborderlist";
    public static final String getUnfinishedOrderList = DRIVERS + "unfinishedorderlist";
    public static final String getOrderList = DRIVERS + "orderlist";
    public static final String cancelOrderPrepare = DRIVERS + "cancelorder/prepare";
    public static final String cancelOrder = DRIVERS + "cancelorder";
    public static final String cancelOrderDetail = DRIVERS + "cancelorderdetail";
    public static final String updateOrderStatus = DRIVERS + "updateorderstatus";
    public static final String driveRoutePlan = DRIVERS + "driverouteplan";
    public static final String route = DRIVERS + "route";
    public static final String NOTARIZE_DESTINATION = DRIVERS + "notarizedestination";
    public static final String AMEND_DESTINATION = DRIVERS + "amenddestination";
    public static final String SECRET_PHONE = DRIVERS + "secretphone";
    public static final String getAddServiceInfo = DRIVERS + "addserviceinfo";
    public static final String enterpriseOrderShow = DRIVERS + "enterpriseordershow";

    // 计费、支付、评价
    public static final String getValuation = DRIVERS + "valuation";
    public static final String completeBilling = DRIVERS + "completebilling";
    public static final String finishedOrderDetail = DRIVERS + "finishedorderdetail";
    public static final String paystatus = DRIVERS + "paystatus";
    public static final String comment = DRIVERS + "comment";
    public static final String cjycEnterpriseOrderShow = CJYC + "enterpriseordershow";
    public static final String cjycGateways = CJYC + "gateways";
    public static final String cjycCreatePayParam = CJYC + "createpayparam";

    // 我的、车辆、设置、安全
    public static final String getMyInfo = DRIVERS + "myinfo";
    public static final String getMyCarInfo = DRIVERS + "mycarinfo";
    public static final String getIdcardImg = DRIVERS + "idcardimg";
    public static final String getDrivingLicence = DRIVERS + "drivinglicence";
    public static final String GET_SETUP = DRIVERS + "setup/list";
    public static final String SAVE_SETUP = DRIVERS + "setup/save";
    public static final String oneCall = DRIVERS + "onecall";
    public static final String alarmState = DRIVERS + "alarmstate";
}
