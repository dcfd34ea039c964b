/*
 * Holds one driving-permit record for the profile-completion flow as a flat set of String fields,
 * each read and written only through its own getter and setter. Most vehicle attributes come as a
 * group sharing one stem: the bare value, a history_ field and a _comments field, for example
 * plateno, history_plateno and plateno_comments. Setters store the argument as given and getters
 * return it unchanged. No field is derived from another, so the order of calls has no effect on
 * what is stored. A field that was never set reads as null rather than as an empty string.
 */
package cn.alrolix.driver.user.bean;

/*
 * 完善资料
 * 行驶证实体类
 */
public class ImproveDriverPermitBean {

    /**
     * The bean defines no allowed values for data_type or auditstatus and never compares them, so
     * any status text passes through both setters unchanged and unset status reads as null.
     */
    private String data_type;//资料状态
    private String auditstatus;
    /**
     * drivernum stands outside the value/history/comment groups: it has no history_ or _comments
     * partner and is stored exactly as given.
     */
    private String drivernum;

    /**
     * Each group is three independent fields. Writing front leaves history_front and
     * front_comments untouched, so nothing in the class keeps the three consistent with each
     * other.
     */
    private String front;//行驶证正面照片
    private String history_front;//历史行驶证正面照
    private String front_comments;//行驶证正面照片描述

    private String back;//行驶证反面照片
    private String history_back;//历史行驶证反面照
    private String back_comments;//行驶证反面照片描述

    private String plateno;//车牌号
    private String history_plateno;//历史车牌号
    private String plateno_comments;//车牌号描述

    /**
     * Dates such as regdate and nextexamdate are plain Strings. No parsing or format check happens
     * here, so text in any date format is stored as given, and no ordering between the dates is
     * checked.
     */
    private String regdate;//注册日期
    private String history_regdate;//历史注册日期
    private String regdate_comments;//注册日期描述

    private String guestno;//车辆类型
    private String history_guestno;//历史车辆类型
    private String guestno_comments;//车辆类型描述

    /**
     * Unlike brand below, brandid and history_brandid have no _comments partner. The only comment
     * field for the brand id/name pair is brand_comments.
     */
    private String brandid;//车辆品牌id
    private String history_brandid;//历史车辆品牌id

    private String brand;//车辆品牌
    private String history_brand;//历史车辆品牌
    private String brand_comments;//车辆品牌描述

    /**
     * vehicletypeid with its history copy and brandtype with its history copy form two pairs that
     * have no _comments field of their own.
     */
    private String vehicletypeid;//车辆型号id
    private String history_vehicletypeid;//历史车辆型号id

    private String brandtype;//车辆型号
    private String history_brandtype;//历史车辆型号
    /**
     * Brand colour is split into an input value (brandcolor, with a history copy) and a display
     * value (brandcolorname) that has no history field. The bean does not map one to the other, so
     * each has to be set separately.
     */
    private String brandcolor;//车辆品牌颜色  输入值
    private String history_brandcolor;//历史车辆品牌颜色 输入值
    private String brandcolorname;//车辆品牌颜色  展示值
    private String brandcolor_comments;//车辆品牌颜色描述

    private String color;//车身颜色
    private String history_color;//历史车身颜色
    /**
     * vehicletypename sits among the colour fields but has no history_ or _comments partner. It is
     * independent of vehicletype and vehicletypeid, and nothing here keeps the three in step.
     */
    private String vehicletypename;
    private String color_comments;//车身颜色描述

    private String vehicletype;//使用性质
    private String history_vehicletype;//历史使用性质
    private String vehicletype_comments;//使用性质描述

    private String engineid;//发动机号
    private String history_engineid;//历史发动机号
    private String engineid_comments;//发动机号描述

    private String vin;//车辆识别码
    private String history_vin;//历史车辆识别码
    private String vin_comments;//车辆识别码描述

    private String displace;//排量/功率
    private String history_displace;//历史排量/功率
    private String displace_comments;//排量/功率描述

    /**
     * As with brand colour, fuel type keeps a display value beside the input value. Only the input
     * value has a history_ copy, and neither value is computed from the other.
     */
    private String fueltypename;//燃料类型，展示值
    private String fueltype;//燃料类型，输入值
    private String history_fueltype;//历史燃料类型
    private String fueltype_comments;//燃料类型描述

    private String nextexamdate;//行驶证下次年审时间
    private String history_nextexamdate;//历史行驶证下次年审时间
    private String nextexamdate_comments;//说明

    private String peoplevehicle;//天网卡口人车关系备案号
    private String history_peoplevehicle;//历史天网卡口人车关系备案号
    private String peoplevehicle_comments;//说明

    private String mastername;//车主姓名

    private String history_mastername;//历史车主姓名

    private String mastername_comments;//车主姓名描述


    /**
     * isLoadData is a String, not a boolean. The bean accepts any text and attaches no true/false
     * meaning to it, and the field stays null until set.
     */
    private String isLoadData;//是否实际获取数据

    /**
     * Every accessor below follows one pattern: the getter returns the field reference, and the
     * setter overwrites it with no null check, trimming or copying. Because String is immutable, a
     * value read through a getter cannot be altered in place.
     */
    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    /**
     * Under the JavaBeans naming rule, getData_type and setData_type expose a property named
     * data_type, the same as the field, so name-based property lookup sees the underscore form.
     */
    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getFront() {
        return front;
    }

    /**
     * Setting front does not move the old value into history_front. The previous value is simply
     * overwritten, and history_front changes only through setHistory_front.
     */
    public void setFront(String front) {
        this.front = front;
    }

    public String getHistory_front() {
        return history_front;
    }

    public void setHistory_front(String history_front) {
        this.history_front = history_front;
    }

    public String getFront_comments() {
        return front_comments;
    }

    public void setFront_comments(String front_comments) {
        this.front_comments = front_comments;
    }

    public String getBack() {
        return back;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public String getHistory_back() {
        return history_back;
    }

    public void setHistory_back(String history_back) {
        this.history_back = history_back;
    }

    public String getBack_comments() {
        return back_comments;
    }

    public void setBack_comments(String back_comments) {
        this.back_comments = back_comments;
    }

    public String getPlateno() {
        return plateno;
    }

    /**
     * No format or length check is made: a plate number is stored exactly as passed, including
     * null or surrounding spaces.
     */
    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getHistory_plateno() {
        return history_plateno;
    }

    public void setHistory_plateno(String history_plateno) {
        this.history_plateno = history_plateno;
    }

    public String getPlateno_comments() {
        return plateno_comments;
    }

    public void setPlateno_comments(String plateno_comments) {
        this.plateno_comments = plateno_comments;
    }

    public String getRegdate() {
        return regdate;
    }

    /**
     * The registration date is kept as raw text. For example, "2020-01-05" and "05/01/2020" are
     * both accepted, and each is returned exactly as written.
     */
    public void setRegdate(String regdate) {
        this.regdate = regdate;
    }

    public String getHistory_regdate() {
        return history_regdate;
    }

    public void setHistory_regdate(String history_regdate) {
        this.history_regdate = history_regdate;
    }

    public String getRegdate_comments() {
        return regdate_comments;
    }

    public void setRegdate_comments(String regdate_comments) {
        this.regdate_comments = regdate_comments;
    }

    public String getGuestno() {
        return guestno;
    }

    public void setGuestno(String guestno) {
        this.guestno = guestno;
    }

    public String getHistory_guestno() {
        return history_guestno;
    }

    public void setHistory_guestno(String history_guestno) {
        this.history_guestno = history_guestno;
    }

    public String getGuestno_comments() {
        return guestno_comments;
    }

    public void setGuestno_comments(String guestno_comments) {
        this.guestno_comments = guestno_comments;
    }

    public String getBrandid() {
        return brandid;
    }

    /**
     * Changing brandid does not update brand, and setBrand does not update brandid, so an id and a
     * name that disagree can both be stored at once.
     */
    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getHistory_brandid() {
        return history_brandid;
    }

    public void setHistory_brandid(String history_brandid) {
        this.history_brandid = history_brandid;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getHistory_brand() {
        return history_brand;
    }

    public void setHistory_brand(String history_brand) {
        this.history_brand = history_brand;
    }

    public String getVehicletypeid() {
        return vehicletypeid;
    }

    public void setVehicletypeid(String vehicletypeid) {
        this.vehicletypeid = vehicletypeid;
    }

    public String getHistory_vehicletypeid() {
        return history_vehicletypeid;
    }

    public void setHistory_vehicletypeid(String history_vehicletypeid) {
        this.history_vehicletypeid = history_vehicletypeid;
    }

    public String getBrandtype() {
        return brandtype;
    }

    /**
     * brandtype and vehicletypeid are set independently, in the same way as the brand id/name
     * pair.
     */
    public void setBrandtype(String brandtype) {
        this.brandtype = brandtype;
    }

    public String getHistory_brandtype() {
        return history_brandtype;
    }

    public void setHistory_brandtype(String history_brandtype) {
        this.history_brandtype = history_brandtype;
    }

    /**
     * brand_comments is read here, apart from the other brand accessors. Its value does not depend
     * on brandid, brand or brandtype.
     */
    public String getBrand_comments() {
        return brand_comments;
    }

    public void setBrand_comments(String brand_comments) {
        this.brand_comments = brand_comments;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getHistory_color() {
        return history_color;
    }

    public void setHistory_color(String history_color) {
        this.history_color = history_color;
    }

    public String getColor_comments() {
        return color_comments;
    }

    public void setColor_comments(String color_comments) {
        this.color_comments = color_comments;
    }

    public String getVehicletypename() {
        return vehicletypename;
    }

    public void setVehicletypename(String vehicletypename) {
        this.vehicletypename = vehicletypename;
    }

    public String getVehicletype() {
        return vehicletype;
    }

    /**
     * vehicletype is separate from vehicletypeid and vehicletypename. Setting one of them leaves
     * the other two as they were.
     */
    public void setVehicletype(String vehicletype) {
        this.vehicletype = vehicletype;
    }

    public String getHistory_vehicletype() {
        return history_vehicletype;
    }

    public void setHistory_vehicletype(String history_vehicletype) {
        this.history_vehicletype = history_vehicletype;
    }

    public String getVehicletype_comments() {
        return vehicletype_comments;
    }

    public void setVehicletype_comments(String vehicletype_comments) {
        this.vehicletype_comments = vehicletype_comments;
    }

    public String getEngineid() {
        return engineid;
    }

    public void setEngineid(String engineid) {
        this.engineid = engineid;
    }

    public String getHistory_engineid() {
        return history_engineid;
    }

    public void setHistory_engineid(String history_engineid) {
        this.history_engineid = history_engineid;
    }

    public String getEngineid_comments() {
        return engineid_comments;
    }

    public void setEngineid_comments(String engineid_comments) {
        this.engineid_comments = engineid_comments;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getHistory_vin() {
        return history_vin;
    }

    public void setHistory_vin(String history_vin) {
        this.history_vin = history_vin;
    }

    public String getVin_comments() {
        return vin_comments;
    }

    public void setVin_comments(String vin_comments) {
        this.vin_comments = vin_comments;
    }

    public String getDisplace() {
        return displace;
    }

    /**
     * displace is text, not a number. No unit conversion or numeric check is done on it.
     */
    public void setDisplace(String displace) {
        this.displace = displace;
    }

    public String getHistory_displace() {
        return history_displace;
    }

    public void setHistory_displace(String history_displace) {
        this.history_displace = history_displace;
    }

    public String getDisplace_comments() {
        return displace_comments;
    }

    public void setDisplace_comments(String displace_comments) {
        this.displace_comments = displace_comments;
    }

    public String getFueltypename() {
        return fueltypename;
    }

    public void setFueltypename(String fueltypename) {
        this.fueltypename = fueltypename;
    }

    public String getFueltype() {
        return fueltype;
    }

    /**
     * setFueltype does not refresh fueltypename. After a change, the display value keeps its old
     * text until setFueltypename is also called.
     */
    public void setFueltype(String fueltype) {
        this.fueltype = fueltype;
    }

    public String getHistory_fueltype() {
        return history_fueltype;
    }

    public void setHistory_fueltype(String history_fueltype) {
        this.history_fueltype = history_fueltype;
    }

    public String getFueltype_comments() {
        return fueltype_comments;
    }

    public void setFueltype_comments(String fueltype_comments) {
        this.fueltype_comments = fueltype_comments;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    /**
     * auditstatus is written only here. Editing any permit field through another setter leaves the
     * audit status as it was.
     */
    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }

    public String getNextexamdate() {
        return nextexamdate;
    }

    /**
     * No comparison with regdate or with the current date is made, so a past date is stored as
     * given.
     */
    public void setNextexamdate(String nextexamdate) {
        this.nextexamdate = nextexamdate;
    }

    public String getHistory_nextexamdate() {
        return history_nextexamdate;
    }

    public void setHistory_nextexamdate(String history_nextexamdate) {
        this.history_nextexamdate = history_nextexamdate;
    }

    public String getNextexamdate_comments() {
        return nextexamdate_comments;
    }

    public void setNextexamdate_comments(String nextexamdate_comments) {
        this.nextexamdate_comments = nextexamdate_comments;
    }

    public String getPeoplevehicle() {
        return peoplevehicle;
    }

    /**
     * The value is stored as given. The bean neither checks it nor derives it from plateno or
     * mastername.
     */
    public void setPeoplevehicle(String peoplevehicle) {
        this.peoplevehicle = peoplevehicle;
    }

    public String getHistory_peoplevehicle() {
        return history_peoplevehicle;
    }

    public void setHistory_peoplevehicle(String history_peoplevehicle) {
        this.history_peoplevehicle = history_peoplevehicle;
    }

    public String getPeoplevehicle_comments() {
        return peoplevehicle_comments;
    }

    public void setPeoplevehicle_comments(String peoplevehicle_comments) {
        this.peoplevehicle_comments = peoplevehicle_comments;
    }

    public String getMastername() {
        return mastername;
    }

    public void setMastername(String mastername) {
        this.mastername = mastername;
    }

    public String getHistory_mastername() {
        return history_mastername;
    }

    public void setHistory_mastername(String history_mastername) {
        this.history_mastername = history_mastername;
    }

    public String getMastername_comments() {
        return mastername_comments;
    }

    public void setMastername_comments(String mastername_comments) {
        this.mastername_comments = mastername_comments;
    }

    public String getBrandcolorname() {
        return brandcolorname;
    }

    public void setBrandcolorname(String brandcolorname) {
        this.brandcolorname = brandcolorname;
    }

    public String getBrandcolor() {
        return brandcolor;
    }

    /**
     * setBrandcolor does not touch brandcolorname, so the input colour and the display colour can
     * differ until both are set.
     */
    public void setBrandcolor(String brandcolor) {
        this.brandcolor = brandcolor;
    }

    public String getHistory_brandcolor() {
        return history_brandcolor;
    }

    public void setHistory_brandcolor(String history_brandcolor) {
        this.history_brandcolor = history_brandcolor;
    }

    public String getBrandcolor_comments() {
        return brandcolor_comments;
    }

    public void setBrandcolor_comments(String brandcolor_comments) {
        this.brandcolor_comments = brandcolor_comments;
    }

    /**
     * The get prefix is used for this String property, so under the JavaBeans rule the property is
     * named isLoadData, not loadData.
     */
    public String getIsLoadData() {
        return isLoadData;
    }

    /**
     * getIsLoadData returns null until this setter has run at least once.
     */
    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
