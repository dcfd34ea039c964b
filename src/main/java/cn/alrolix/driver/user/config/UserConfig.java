package cn.alrolix.driver.user.config;

/**
 * 用户模块接口路径,调用处拼在 GlobalUrlConfig.MAIN_HOST 之后。
 */
public class UserConfig {
    private static final String MEMBER = "/wyc/drivermember/useraction/";
    private static final String DRIVERS = "/wyc/app/wyc/drivers/";
    private static final String IMPROVE = "/wyc/app/wyc/drivers/improve/";

    // 登录、验证码、密码
    public static final String userLogin = MEMBER + "login";
    public static final String dynamicLogin = MEMBER + "dynamiclogin";
    public static final String flashmobileLogin = MEMBER + "flashmobilelogin";
    public static final String sendMessage = MEMBER + "sendmessage";
    public static final String verifyMessage = MEMBER + "verifymessage";
    public static final String updatePassword = MEMBER + "updatepassword";
    public static final String driverlogout = MEMBER + "driverlogout";

    // 个人信息与证件
    public static final String userinfo = MEMBER + "userinfo";
    public static final String updateuserinfo = MEMBER + "updateuserinfo";
    public static final String useraction = MEMBER + "ocr";
    public static final String updateidcard = MEMBER + "updateidcard";
    public static final String updatedrivinglicense = MEMBER + "updatedrivinglicense";
    public static final String updatevehiclelicense = MEMBER + "updatevehiclelicense";
    public static final String updatenetworkcarlicense = MEMBER + "updatenetworkcarlicense";
    public static final String reviewprogress = MEMBER + "reviewprogress";
    public static final String updateMessage = MEMBER + "updatemessage";
    public static final String clockIn_picture = "/wyc/app/upload/picture";

    // 城市、品牌、颜色
    public static final String listCityByLetter = DRIVERS + "listcitybyletter";
    public static final String getGDaddress = DRIVERS + "getgdaddress";
    public static final String listBrand = DRIVERS + "listbrand";
    public static final String searchBrandType = DRIVERS + "searchbrandtype";
    public static final String searchBrandColor = DRIVERS + "searchbrandcolor";

    // 司机信息、订单、语音
    public static final String driversUserinfo = DRIVERS + "userinfo";
    public static final String ifCancel = DRIVERS + "ifcancel";
    public static final String driversVoiceUpload = DRIVERS + "voice/upload";
    public static final String driversVoiceIfVoice = DRIVERS + "voice/ifvoice";
    public static final String getSystemParameter = DRIVERS + "getsystemparameter";

    // 注册步骤
    public static final String perfectMessage = DRIVERS + "perfectmessage";
    public static final String register_steps_userinfo = DRIVERS + "registersteps/userinfo";
    public static final String register_steps_updateMessage = DRIVERS + "registersteps/updatemessage";

    // 完善资料:查询
    public static final String inquire_improve_card_info = IMPROVE + "inquire/cardinfo";
    public static final String inquire_improve_driver_license = IMPROVE + "inquire/driverlicense";
    public static final String inquire_improve_driver_permit = IMPROVE + "inquire/driverpermit";
    public static final String inquire_improve_net_car_license = IMPROVE + "inquire/netcarlicense";
    public static final String inquire_improve_traffice_license = IMPROVE + "inquire/trafficelicense";
    public static final String inquire_improve_insruce_info = IMPROVE + "inquire/insruceinfo";
    public static final String inquire_improve_emergency_contact = IMPROVE + "inquire/emergencycontact";
    public static final String inquire_improve_vaccin_info = IMPROVE + "inquire/vaccininfo";
    public static final String inquire_improve_taxi_license = IMPROVE + "inquire/taxilicense";
    public static final String inquire_taxi_improve_traffice_license = IMPROVE + "inquire/taxitrafficelicense";

    // 完善资料:提交
    public static final String submit_improve_card_info = IMPROVE + "submit/cardinfo";
    public static final String submit_improve_driver_license = IMPROVE + "submit/driverlicense";
    public static final String submit_improve_driver_permit = IMPROVE + "submit/driverpermit";
    public static final String submit_improve_net_car_license = IMPROVE + "submit/netcarlicense";
    public static final String submit_improve_traffice_license = IMPROVE + "submit/trafficelicense";
    public static final String submit_improve_insruce_info = IMPROVE + "submit/insruceinfo";
    public static final String submit_improve_emergency_contact = IMPROVE + "submit/emergencycontact";
    public static final String submit_improve_vaccin_info = IMPROVE + "submit/vaccininfo";
    public static final String submit_improve_taxi_license = IMPROVE + "submit/taxilicense";
    public static final String submit_taxi_improve_traffice_license = IMPROVE + "submit/taxitrafficelicense";
}
