/*
 * Supplies the title and text of each permission prompt, keyed by a short code. Every constant
 * carries built-in default wording. The getters first check the shared
 * AppLiveData.agreementMessageMap for an entry under the same code and use its title or content
 * when found, so loaded wording takes precedence over the defaults. getPermissionAlertInfo does
 * that lookup once and packs the chosen pair for the permission library's alert.
 */
package cn.alrolix.driver.app.bean;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.util.StringUtil;

import com.zyq.easypermission.bean.PermissionAlertInfo;

public enum AgreementMessageCode {
    REQUEST_CODE_CALL("8", "示例出行车主需申请拨打电话权限", "示例出行车主需申请拨打电话权限,以便您可以在司乘电话联系、联系客服等拨打电话的功能。如果需要以上功能，请允许授权"),
    REQUEST_CODE_EXTERNAL_STORAGE("2", "示例出行车主需要申请存储权限", "示例出行车主需申请您的存储权限，以便您可以使用上传图片、上传头像、上传报备信息、上传证件信息、完善资料时使用，拒绝或取消授权不影响使用其他服务"),
    REQUEST_CODE_CAMERA("1", "示例出行车主需要申请摄像头拍摄权限", "示例出行车主需申请摄像头拍摄权限，以便您可以使用拍摄照片或上传图片功能，以便你在上传头像、上传证件信息、上传报备信息、完善资料时使用，拒绝或取消授权不影响使用其他服务。"),
    REQUEST_CODE_RECORD_AUDIO("5", "示例出行车主需要申请麦克风权限", "示例出行车主需申请获取您的麦克风权限，为您在行程过程的行程录音功能时使用。拒绝或取消授权将会影响您的接单、服务订单操作。"),
    REQUEST_CODE_LOCATION("4", "示例出行车主需要申请定位权限", "示例出行车主需申请获取您的定位权限，为您在下单定位当前位置，行程轨迹规划、导航、安全中心位置上报时使用，请允许授权并打开定位服务"),

    ACCESS_PERMISSION("", "请完成授权", "为了您正常的使用及更好的工作体验，使用示例出行车主需要您授权开启以下权限，如果不能获取权限，可能影响部分功能使用"),
    REQUEST_CODE_READ_PHONE_STATE("7", "示例出行车主需要申请手机状态权限", "示例出行车主需要申请手机状态权限，以便您可以使用一键登录、消息推送等功能。如果需要以上功能，请允许授权");

    /**
     * Key used to look up override wording in agreementMessageMap; alertTitle and alertMessage are
     * only the fallbacks.
     */
    private String code;
    private String alertTitle;
    private String alertMessage;

    AgreementMessageCode(String code, String alertTitle, String alertMessage) {
        this.code = code;
        this.alertTitle = alertTitle;
        this.alertMessage = alertMessage;
    }

    public String getCode() {
        return code;
    }

    public String getAlertMessage() {
        // Starts from the built-in text and swaps it only when code is non-empty, the map exists,
        // it holds the code, and the stored entry is non-null.
        String message = alertMessage;
        if (!StringUtil.isEmpty(code) && AppLiveData.agreementMessageMap != null && AppLiveData.agreementMessageMap.containsKey(code)) {
            AgreementMessage agreementMessage = AppLiveData.agreementMessageMap.get(code);
            if (agreementMessage != null) {
                message = agreementMessage.content;
            }
        }
        return message;
    }

    public String getAlertTitle() {
        String title = alertTitle;
        if (!StringUtil.isEmpty(code) && AppLiveData.agreementMessageMap != null && AppLiveData.agreementMessageMap.containsKey(code)) {
            AgreementMessage agreementMessage = AppLiveData.agreementMessageMap.get(code);
            if (agreementMessage != null) {
                title = agreementMessage.title;
            }
        }
        return title;
    }

    /**
     * Title and message are replaced together from one entry, so the pair always comes from the
     * same source: with an entry for code "4" both come from that entry; without one, both are the
     * enum defaults.
     */
    public PermissionAlertInfo getPermissionAlertInfo() {
        String message = alertMessage;
        String title = alertTitle;
        if (!StringUtil.isEmpty(code) && AppLiveData.agreementMessageMap != null && AppLiveData.agreementMessageMap.containsKey(code)) {
            AgreementMessage agreementMessage = AppLiveData.agreementMessageMap.get(code);
            if (agreementMessage != null) {
                message = agreementMessage.content;
                title = agreementMessage.title;
            }
        }
        return new PermissionAlertInfo(title, message);
    }
}
