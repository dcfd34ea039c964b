/*
 * Models a response envelope with a code, a status, a success flag, two message fields and a
 * nested DataBean payload covering online status, today's figures, an unfinished order, group
 * permissions, fatigue notices, third-party ids and heartbeat settings. The outer class also
 * exposes delegating getters that reach into data and return null or false when data is missing,
 * so callers can read payload fields directly. Beyond these delegates, the only logic is string
 * comparison of businesscode and parsing of todayMoney; everything else is stored and returned
 * unchanged.
 */
package cn.alrolix.driver.netcar.bean;

import cn.alrolix.driver.intercity.bean.CJYCOrdersVO;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverBasisInfo {

    private String code;
    private String status;
    /**
     * A primitive, so a response that omits it reads as false.
     */
    private boolean success;
    /**
     * message and msg are separate fields, and nothing copies one into the other, so callers must
     * check whichever one is set.
     */
    private String message;
    private String msg;
    /**
     * Null until set; the outer delegates guard against that, with getTodayMoney doing so through
     * its catch.
     */
    private DataBean data;

    /**
     * Payload object; apart from its three businesscode checks it only stores values, and its
     * numeric figures, such as todayMoney and todayOrderNum, are strings that callers must parse.
     */
    public static class DataBean {
        private String verified;


        /**
         * fatigueText, fatigueTitle and fatigueDate are read through separate getters, and nothing
         * here requires them to be set together.
         */
        private String fatigueText;
        private String isZddDriver;
        private String iscoodinatecovertor;

        private String serviceId;
        /**
         * isOnline and similar flags (isZddDriver, isUnread, isHealth, canInGroup, canCreateGroup)
         * are strings, not booleans, so callers compare text values.
         */
        private String isOnline;
        private String todayMoney;
        private String todayOrderNum;
        private String onlineTime;
        /**
         * A nested order object, returned as is by both this getter and the outer delegate.
         */
        private UnfinishedOrderVO unfinishedOrder;

        /**
         * businessType and businesscode are independent fields; only businesscode drives isCjpc,
         * isZduoduo and isWYC.
         */
        private String businessType;
        /**
         * Public as well as behind a getter and setter, so it can be written either way.
         */
        public String businesscode;
        /**
         * Filled from the JSON key unfinishedZCZDDOrderList rather than list, so renaming the
         * field does not break parsing but changing the annotation does.
         */
        @SerializedName("unfinishedZCZDDOrderList")
        public List<CJYCOrdersVO> list;
        /**
         * A string here; nothing in this class converts or validates it.
         */
        private String driverjointype;
        private String canInGroup;
        private String cannotCreateGroupText;
        private String cannotInGroupText;
        private String completionRate;
        private String todayFinishOrderNum;
        private String isUnread;
        private String isHealth;
        private String servicePhone;
        /**
         * Stays null, not empty, when never set, so callers must null-check before iterating.
         */
        private List<String> buttonList;

        /**
         * dispatchstatus and dispatchmsg are independent strings, so a status without a message,
         * or the reverse, is possible.
         */
        private String dispatchstatus;
        private String dispatchmsg;

        public String getVerified() {
            return verified;
        }

        public void setVerified(String verified) {
            this.verified = verified;
        }

        /**
         * Separate from the outer envelope's status; getStatus on each class returns its own
         * field.
         */
        private String status;
        private String canCreateGroup;
        private String improveDriverInfoText;
        private String improveInfoBtnText;
        private String fatigueTitle;
        private String fatigueDate;
        /**
         * thirdtoken and thirduserid are stored and returned as is, with no processing here.
         */
        private String thirdtoken;
        private String thirduserid;
        private String terminalId;
        /**
         * Kept as a string; any caller that uses it as a rate must parse it and handle null or
         * non-numeric text.
         */
        private String heartbeatHz;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsZddDriver() {
            return isZddDriver;
        }

        public void setIsZddDriver(String isZddDriver) {
            this.isZddDriver = isZddDriver;
        }



        public String getThirdtoken() {
            return thirdtoken;
        }

        public void setThirdtoken(String thirdtoken) {
            this.thirdtoken = thirdtoken;
        }

        public String getThirduserid() {
            return thirduserid;
        }

        public void setThirduserid(String thirduserid) {
            this.thirduserid = thirduserid;
        }

        public String getCanCreateGroup() {
            return canCreateGroup;
        }

        public void setCanCreateGroup(String canCreateGroup) {
            this.canCreateGroup = canCreateGroup;
        }

        public String getImproveDriverInfoText() {
            return improveDriverInfoText;
        }

        public void setImproveDriverInfoText(String improveDriverInfoText) {
            this.improveDriverInfoText = improveDriverInfoText;
        }

        public String getImproveInfoBtnText() {
            return improveInfoBtnText;
        }

        public void setImproveInfoBtnText(String improveInfoBtnText) {
            this.improveInfoBtnText = improveInfoBtnText;
        }

        public String getFatigueTitle() {
            return fatigueTitle;
        }

        public void setFatigueTitle(String fatigueTitle) {
            this.fatigueTitle = fatigueTitle;
        }

        public String getFatigueDate() {
            return fatigueDate;
        }

        public void setFatigueDate(String fatigueDate) {
            this.fatigueDate = fatigueDate;
        }

        public String getFatigueText() {
            return fatigueText;
        }

        public void setFatigueText(String fatigueText) {
            this.fatigueText = fatigueText;
        }

        /**
         * An exact, case-sensitive match against "cjpc"; a null businesscode gives false, as it
         * does in isZduoduo and isWYC below.
         */
        public boolean isCjpc(){
            return "cjpc".equals(businesscode);
        }
        public boolean isZduoduo(){
            return "zdd".equals(businesscode);
        }

        public boolean isWYC(){
            return "wyc".equals(businesscode);
        }

        public String getIscoodinatecovertor() {
            return iscoodinatecovertor;
        }

        public void setIscoodinatecovertor(String iscoodinatecovertor) {
            this.iscoodinatecovertor = iscoodinatecovertor;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public String getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(String isOnline) {
            this.isOnline = isOnline;
        }

        public String getTodayMoney() {
            return todayMoney;
        }

        public void setTodayMoney(String todayMoney) {
            this.todayMoney = todayMoney;
        }

        public String getTodayOrderNum() {
            return todayOrderNum;
        }

        public void setTodayOrderNum(String todayOrderNum) {
            this.todayOrderNum = todayOrderNum;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public String getHeartbeatHz() {
            return heartbeatHz;
        }

        public void setHeartbeatHz(String heartbeatHz) {
            this.heartbeatHz = heartbeatHz;
        }

        public UnfinishedOrderVO getUnfinishedOrder() {
            return unfinishedOrder;
        }

        public void setUnfinishedOrder(UnfinishedOrderVO unfinishedOrder) {
            this.unfinishedOrder = unfinishedOrder;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getBusinesscode() {
            return businesscode;
        }

        public void setBusinesscode(String businesscode) {
            this.businesscode = businesscode;
        }

        /**
         * Returns the held list itself, so changes the caller makes show up in this bean.
         */
        public List<CJYCOrdersVO> getList() {
            return list;
        }

        public void setList(List<CJYCOrdersVO> list) {
            this.list = list;
        }

        public String getDriverjointype() {
            return driverjointype;
        }

        public void setDriverjointype(String driverjointype) {
            this.driverjointype = driverjointype;
        }

        public String getCanInGroup() {
            return canInGroup;
        }

        public void setCanInGroup(String canInGroup) {
            this.canInGroup = canInGroup;
        }

        public String getCannotCreateGroupText() {
            return cannotCreateGroupText;
        }

        public void setCannotCreateGroupText(String cannotCreateGroupText) {
            this.cannotCreateGroupText = cannotCreateGroupText;
        }

        public String getCannotInGroupText() {
            return cannotInGroupText;
        }

        public void setCannotInGroupText(String cannotInGroupText) {
            this.cannotInGroupText = cannotInGroupText;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getTodayFinishOrderNum() {
            return todayFinishOrderNum;
        }

        public void setTodayFinishOrderNum(String todayFinishOrderNum) {
            this.todayFinishOrderNum = todayFinishOrderNum;
        }

        public String getIsUnread() {
            return isUnread;
        }

        public void setIsUnread(String isUnread) {
            this.isUnread = isUnread;
        }

        public String getIsHealth() {
            return isHealth;
        }

        public void setIsHealth(String isHealth) {
            this.isHealth = isHealth;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public List<String> getButtonList() {
            return buttonList;
        }

        public void setButtonList(List<String> buttonList) {
            this.buttonList = buttonList;
        }

        public String getDispatchstatus() {
            return dispatchstatus;
        }

        public void setDispatchstatus(String dispatchstatus) {
            this.dispatchstatus = dispatchstatus;
        }

        public String getDispatchmsg() {
            return dispatchmsg;
        }

        public void setDispatchmsg(String dispatchmsg) {
            this.dispatchmsg = dispatchmsg;
        }
    }

    /**
     * The outer envelope getters return their fields unchanged, and none of them inspects data.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reflects only the success field; code and status are not consulted.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * May return null, in which case the delegates below fall back to null or false.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    // 旧首页(DriverClientHomeActivity)直接在外层取 data 的字段
    public double getTodayMoney() { try { return Double.parseDouble(data.getTodayMoney()); } catch (Exception e) { return 0; } }
    /**
     * Each delegate returns null when data is missing instead of throwing. getTodayMoney above
     * differs: it turns missing data, a null value or unparsable text into 0 through its catch, so
     * for example "12.5" gives 12.5 and "abc" gives 0.
     */
    public String getTodayOrderNum() { return data == null ? null : data.getTodayOrderNum(); }
    public String getOnlineTime() { return data == null ? null : data.getOnlineTime(); }
    public String getIsOnline() { return data == null ? null : data.getIsOnline(); }
    public String getHeartbeatHz() { return data == null ? null : data.getHeartbeatHz(); }
    public String getServiceId() { return data == null ? null : data.getServiceId(); }
    public String getTerminalId() { return data == null ? null : data.getTerminalId(); }
    /**
     * Passes the nested order through unchanged; the result is null when either data or its
     * unfinishedOrder is unset.
     */
    public UnfinishedOrderVO getUnfinishedOrder() { return data == null ? null : data.getUnfinishedOrder(); }
    public String getImproveDriverInfoText() { return data == null ? null : data.getImproveDriverInfoText(); }
    public String getImproveInfoBtnText() { return data == null ? null : data.getImproveInfoBtnText(); }
    public String getFatigueDate() { return data == null ? null : data.getFatigueDate(); }
    public String getFatigueText() { return data == null ? null : data.getFatigueText(); }
    /**
     * False when data is null; otherwise it returns the payload's businesscode check.
     */
    public boolean isCjpc() { return data != null && data.isCjpc(); }
}
