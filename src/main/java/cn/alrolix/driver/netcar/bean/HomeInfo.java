/*
 * Holds the driver home-page summary as a plain mutable bean: each field is set and read through
 * its own accessor pair, with no validation, defaults or derived values, so every field stays null
 * (or 0 for isHealth) until set. Amounts, counts, rates and status codes are kept as strings, so
 * callers must parse them before doing arithmetic and must compare codes by string equality.
 */
package cn.alrolix.driver.netcar.bean;

public class HomeInfo {
    /**
     * The count and money fields below are strings as received and none is parsed here, so a value
     * such as "12.50" must be converted by the caller, and null or empty text must be handled
     * before parsing.
     */
    private String totalOrderNum;  //订单总数
    private String avgStarLevel;   //星级
    private String phone;           //手机号
    private String todayMoney;      //今日接单收益
    private String todayOrderNum;   //今日订单
    private String monthMoney;      //月订单总额
    private String totalmoney;       //累计奖励
    private String walletMoney;     //钱包余额

    /**
     * Accessors are grouped near the fields they serve rather than in declaration order; each
     * getter returns its field directly and each setter overwrites it, including with null.
     */
    public String getVehicleno() {
        return vehicleno;
    }

    public void setVehicleno(String vehicleno) {
        this.vehicleno = vehicleno;
    }

    /**
     * Unlike the other flags this one is an int, so an instance that was never set reports 0
     * rather than null.
     */
    public int getIsHealth() {
        return isHealth;
    }

    public void setIsHealth(int isHealth) {
        this.isHealth = isHealth;
    }

    private String vehicleno;//车牌号
    private int isHealth;  //是否健康推送

    private String headImge;       //司机头像
    private String username;       //司机名称
    private String todayDepartOrderNum;//完成今日订单
    private String completionRate;//完成率
    private String vehicletype;//车型
    private String vehiclebrandname;//车系信息
    private String vehiclecolor;//颜色
    private String vehicletypename;//类型
    /**
     * Codes are kept as text, so compare with "0".equals(status); that test evaluates false for a
     * null status instead of throwing.
     */
    private String status; //账户状态  0正常  1异常
    /**
     * Here "0" means enabled, the reverse of reading 0/1 as a boolean, so test for the exact code
     * rather than treating non-zero as on.
     */
    private String iscoodinatecovertor;//协调开关接单标识 0:开启 1:关闭
    private String businessType;//判断是否货运车

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    /**
     * This is a separate string from vehicletype, vehiclebrandname and vehiclecolor, and nothing
     * here builds it from them, so setting those parts does not update it.
     */
    private String vehicleInfo;//车辆信息

    public String getCompletionRate() {
        return completionRate;
    }

    public void setCompletionRate(String completionRate) {
        this.completionRate = completionRate;
    }

    public String getTodayDepartOrderNum() {
        return todayDepartOrderNum;
    }

    public void setTodayDepartOrderNum(String todayDepartOrderNum) {
        this.todayDepartOrderNum = todayDepartOrderNum;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public String getVehiclecolor() {
        return vehiclecolor;
    }

    public void setVehiclecolor(String vehiclecolor) {
        this.vehiclecolor = vehiclecolor;
    }

    public String getVehiclebrandname() {
        return vehiclebrandname;
    }

    public void setVehiclebrandname(String vehiclebrandname) {
        this.vehiclebrandname = vehiclebrandname;
    }

    public String getVehicletypename() {
        return vehicletypename;
    }

    public void setVehicletypename(String vehicletypename) {
        this.vehicletypename = vehicletypename;
    }

    public String getWalletMoney() {
        return walletMoney;
    }

    public void setWalletMoney(String walletMoney) {
        this.walletMoney = walletMoney;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIscoodinatecovertor() {
        return iscoodinatecovertor;
    }

    public void setIscoodinatecovertor(String iscoodinatecovertor) {
        this.iscoodinatecovertor = iscoodinatecovertor;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getHeadImge() {
        return headImge;
    }

    public void setHeadImge(String headImge) {
        this.headImge = headImge;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvgStarLevel() {
        return avgStarLevel;
    }

    public void setAvgStarLevel(String avgStarLevel) {
        this.avgStarLevel = avgStarLevel;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getTotalOrderNum() {
        return totalOrderNum;
    }

    public void setTotalOrderNum(String totalOrderNum) {
        this.totalOrderNum = totalOrderNum;
    }

    public String getMonthMoney() {
        return monthMoney;
    }

    public void setMonthMoney(String monthMoney) {
        this.monthMoney = monthMoney;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }
    private String servicePhone;


}
