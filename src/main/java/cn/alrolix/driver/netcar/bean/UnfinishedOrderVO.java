/*
 * Holds the details of one order as mutable fields, mostly private behind getters and setters,
 * with a few public fields such as groupname, orderchannel and flight that callers can also set
 * directly. Times, prices, distance and most codes are kept as raw strings, while status,
 * timeEffectType and orderchannel are ints that read 0 when never set. Predicates work out the
 * order's kind from businesscode and orderchannel, and whether it is pre-booked from
 * timeEffectType, recomputing on every call, so set those fields before asking.
 * getDriverIncomeAmount is the one getter that rewrites its value, turning null into an empty
 * string.
 */
package cn.alrolix.driver.netcar.bean;

import android.text.TextUtils;

import java.util.List;

public class UnfinishedOrderVO {
	/**
	 * The booking date and time are stored separately as text; nothing here combines or validates
	 * them.
	 */
	private String appointDate;//预约日期
	private String appointTime;//预约时间
	private String departtimestr;//出发时间
	private String departstationname;//出发城市 樟木头站-长途汽车站
	private String reachstationname;//到达城市 汕头站
	private String businesscode;//业务类型 key
	private String businessname;//订单信息
	private String jumppay;

	/**
	 * The payment status code and its display name are independent strings, so setting one does
	 * not update the other.
	 */
	private String paystatus;//支付状态
	private String paystatusName;////支付状态名称
	private String serviceType;

	/**
	 * orderNum and orderno are separate fields with their own accessors; setting one leaves the
	 * other unchanged.
	 */
	private  String orderNum;
	private String orderno;

	private String passengernum;
	/**
	 * groupname and groupmodel are public and also have plain accessors that add no logic, so
	 * direct access gives the same result.
	 */
	public String groupname;
	public String groupmodel;//pin:拼车，siying：私营
	private String passengerphone;  // 乘客手机号
	/**
	 * Held as a String, so any countdown built from these seconds must parse it first and handle
	 * null or non-numeric text.
	 */
	private  String userpay;   // 延时发车 剩余付款时间 秒

	private String showLabelhighway;

	public String getShowLabelhighway() {
		return showLabelhighway;
	}

	public void setShowLabelhighway(String showLabelhighway) {
		this.showLabelhighway = showLabelhighway;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getGroupdeparturetype() {
		return groupdeparturetype;
	}

	public void setGroupdeparturetype(String groupdeparturetype) {
		this.groupdeparturetype = groupdeparturetype;
	}

	private String groupdeparturetype;

	public String getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public String getPassengernum() {
		return passengernum;
	}

	public void setPassengernum(String passengernum) {
		this.passengernum = passengernum;
	}

	public String getGroupname() {
		return groupname;
	}

	public String getUserpay() {
		return userpay;
	}

	public void setUserpay(String userpay) {
		this.userpay = userpay;
	}

	public String getPassengerphone() {
		return passengerphone;
	}

	public void setPassengerphone(String passengerphone) {
		this.passengerphone = passengerphone;
	}

	public String getGroupmodel() {
		return groupmodel;
	}

	public void setGroupmodel(String groupmodel) {
		this.groupmodel = groupmodel;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getAppointDate() {
		return appointDate;
	}

	public void setAppointDate(String appointDate) {
		this.appointDate = appointDate;
	}

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	public String getDepartstationname() {
		return departstationname;
	}

	public void setDepartstationname(String departstationname) {
		this.departstationname = departstationname;
	}

	public String getReachstationname() {
		return reachstationname;
	}

	public void setReachstationname(String reachstationname) {
		this.reachstationname = reachstationname;
	}

	/**
	 * Returns the raw code with no mapping. Every predicate below compares it using equals on the
	 * literal, so a null code makes them all false.
	 */
	public String getBusinesscode() {
		//"jsj":"接送机","kt":"快拼","pc":"城际包车","jsz":"机场接送站","wyc":"网约车","czc":"出租车","cjpc":"城际快拼","s":"私营"
		return businesscode;
	}

	public String getJumppay() {
		return jumppay;
	}

	public void setJumppay(String jumppay) {
		this.jumppay = jumppay;
	}

	/**
	 * Only code 2 yields true; 1, 3 and an unset 0 all yield false.
	 */
	public boolean isApoint(){
		//1:实时（原预定时间二十分钟左右的单）2:预约单(原为提前秒抢)  3:抢单池类型(原大厅单)
		return  2 == timeEffectType;
	}

	/**
	 * Needs both conditions: a code of "jsj" or "jsz", and orderchannel 2 or 4. For example, "jsz"
	 * with channel 4 gives true. "jsz" with channel 1 gives false here but true from isWYCJSZ.
	 * "jsz" with channel 3 or an unset 0 gives false from both.
	 */
	public boolean isThirdOrder(){
		return ("jsj".equals(businesscode) || "jsz".equals(businesscode))&& (orderchannel == 2 || orderchannel == 4 );
	}
	public boolean isWYCJSZ(){
		return  "jsz".equals(businesscode) && orderchannel == 1;
	}
	/**
	 * Counts "zdd" as well as "cjpc", so both codes take this branch.
	 */
	public boolean isCJPC(){
		return  "cjpc".equals(businesscode) || "zdd".equals(businesscode);
	}
	/**
	 * Only the exact lowercase code "czc" matches, since equals is case-sensitive.
	 */
	public boolean isTaxi(){
		return "czc".equals(businesscode);
	};
	/**
	 * Affects every predicate above immediately; no trimming or lowercasing is applied to the
	 * value.
	 */
	public void setBusinesscode(String businesscode) {
		this.businesscode = businesscode;
	}

	/**
	 * Returns the primitive int, so a status that was never set reads 0, which is not among the
	 * codes listed on the field.
	 */
	public int getStatus() {
		return status;//	type :int
	}

	/**
	 * Accepts any int with no range check.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public int getTimeEffectType() {
		return timeEffectType;
	}

	/**
	 * Changing this changes isApoint's answer at once, since nothing is cached.
	 */
	public void setTimeEffectType(int timeEffectType) {
		this.timeEffectType = timeEffectType;
	}

	public String getShowLabelName() {
		return showLabelName;
	}

	public void setShowLabelName(String showLabelName) {
		this.showLabelName = showLabelName;
	}

	public String getShowLabelText() {
		return showLabelText;
	}

	public void setShowLabelText(String showLabelText) {
		this.showLabelText = showLabelText;
	}

	/**
	 * TextUtils.isEmpty treats null and "" alike, so callers always get a non-null string they can
	 * display without a null check. Any other value passes through unchanged, including text that
	 * is not a number.
	 */
	public String getDriverIncomeAmount() {
		return TextUtils.isEmpty(driverIncomeAmount)? "": driverIncomeAmount;
	}

	public void setDriverIncomeAmount(String driverIncomeAmount) {
		this.driverIncomeAmount = driverIncomeAmount;
	}

	public String getShowDateAndTime() {
		return showDateAndTime;
	}

	public void setShowDateAndTime(String showDateAndTime) {
		this.showDateAndTime = showDateAndTime;
	}

	public int getOrderchannel() {
		return orderchannel;
	}

	/**
	 * Takes effect on the next isThirdOrder or isWYCJSZ call, since both read the field fresh.
	 */
	public void setOrderchannel(int orderchannel) {
		this.orderchannel = orderchannel;
	}

	public String getFlight() {
		return flight;
	}

	public void setFlight(String flight) {
		this.flight = flight;
	}
	public String getFlightDynamicInfo() {
		return flightDynamicInfo;
	}

	public void setFlightDynamicInfo(String flightDynamicInfo) {
		this.flightDynamicInfo = flightDynamicInfo;
	}

	/**
	 * In this class operationType is a String. Callers may write it through this setter or through
	 * the public field, and both store the same reference.
	 */
	public String getOperationType() {
		return operationType;
	}

	public void setOperationType(String operationType) {
		this.operationType = operationType;
	}

	public String operationType;

	public String getThirdgroupno() {
		return thirdgroupno;
	}

	public void setThirdgroupno(String thirdgroupno) {
		this.thirdgroupno = thirdgroupno;
	}

	public String thirdgroupno;

	public String getInnerorderno() {
		return innerorderno;
	}

	public void setInnerorderno(String innerorderno) {
		this.innerorderno = innerorderno;
	}

	public String innerorderno;
	/**
	 * Primitive and public, so it stays 0 unless set. A 0 matches neither the 2 or 4 checked by
	 * isThirdOrder nor the 1 checked by isWYCJSZ.
	 */
	public int orderchannel;
	private int status;//订单状态信息:1待确认 2待执行2待执行-已出发，去接机3待执行-已接机 5待执行-已到达（景区/送达）4待结算-已确认 6已结束 7已取消
	private String statusName;
	/**
	 * Read by isApoint; as a primitive it is 0 before any value is set.
	 */
	private int timeEffectType;//时间状态标签信息:1:实时（原预定时间） 2:预约单(原为提前秒抢) 3:抢单池类型(原大厅单)


	private String showLabelName;//标签名展示信息:
	private String showLabelText;//标签值展示信息:

	/**
	 * Both prices are kept as text with no numeric check, so anything that sums or compares them
	 * must parse first and cope with null.
	 */
	private String ridingprice;//乘车费用
	private String totalprice;//总费用
	/**
	 * getDriverIncomeAmount maps null and empty to "" on the way out, but the field itself may
	 * still hold null.
	 */
	private String driverIncomeAmount;//司机收益，即总费用减去各种惯例费用

	public String getStartcode() {
		return startcode;
	}

	public void setStartcode(String startcode) {
		this.startcode = startcode;
	}

	public String getStartname() {
		return startname;
	}

	public void setStartname(String startname) {
		this.startname = startname;
	}

	public String getStartaddress() {
		return startaddress;
	}

	public void setStartaddress(String startaddress) {
		this.startaddress = startaddress;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getReachcode() {
		return reachcode;
	}

	public void setReachcode(String reachcode) {
		this.reachcode = reachcode;
	}

	public String getReachname() {
		return reachname;
	}

	public void setReachname(String reachname) {
		this.reachname = reachname;
	}

	public String getReachaddress() {
		return reachaddress;
	}

	public void setReachaddress(String reachaddress) {
		this.reachaddress = reachaddress;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDeparttimestr() {
		return departtimestr;
	}

	public void setDeparttimestr(String departtimestr) {
		this.departtimestr = departtimestr;
	}

	public String getTaketimestr() {
		return taketimestr;
	}

	public void setTaketimestr(String taketimestr) {
		this.taketimestr = taketimestr;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getRidingprice() {
		return ridingprice;
	}

	public void setRidingprice(String ridingprice) {
		this.ridingprice = ridingprice;
	}

	public String getScheduleflag() {
		return scheduleflag;
	}

	public void setScheduleflag(String scheduleflag) {
		this.scheduleflag = scheduleflag;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getRoutestatus() {
		return routestatus;
	}

	public void setRoutestatus(String routestatus) {
		this.routestatus = routestatus;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public String getPaystatusName() {
		return paystatusName;
	}

	public void setPaystatusName(String paystatusName) {
		this.paystatusName = paystatusName;
	}

	public String getStatustext() {
		return statustext;
	}

	public void setStatustext(String statustext) {
		this.statustext = statustext;
	}

	public String getRealstarttimestr() {
		return realstarttimestr;
	}

	public void setRealstarttimestr(String realstarttimestr) {
		this.realstarttimestr = realstarttimestr;
	}

	public String getRealendtimestr() {
		return realendtimestr;
	}

	public void setRealendtimestr(String realendtimestr) {
		this.realendtimestr = realendtimestr;
	}

	public String getSendtimestr() {
		return sendtimestr;
	}

	public void setSendtimestr(String sendtimestr) {
		this.sendtimestr = sendtimestr;
	}

	public String getTrackid() {
		return trackid;
	}

	public void setTrackid(String trackid) {
		this.trackid = trackid;
	}

	public String getClienttype() {
		return clienttype;
	}

	public void setClienttype(String clienttype) {
		this.clienttype = clienttype;
	}

	public String getDriverjointype() {
		return driverjointype;
	}

	public void setDriverjointype(String driverjointype) {
		this.driverjointype = driverjointype;
	}

	public String getRisktype() {
		return risktype;
	}

	public void setRisktype(String risktype) {
		this.risktype = risktype;
	}

	public String getStartareaname() {
		return startareaname;
	}

	public void setStartareaname(String startareaname) {
		this.startareaname = startareaname;
	}

	public String getReachareaname() {
		return reachareaname;
	}

	public void setReachareaname(String reachareaname) {
		this.reachareaname = reachareaname;
	}

	public String getStartstationname() {
		return startstationname;
	}

	public void setStartstationname(String startstationname) {
		this.startstationname = startstationname;
	}

	public String getEndstationname() {
		return endstationname;
	}

	public void setEndstationname(String endstationname) {
		this.endstationname = endstationname;
	}

	public String getDeparttaketimestr() {
		return departtaketimestr;
	}

	public void setDeparttaketimestr(String departtaketimestr) {
		this.departtaketimestr = departtaketimestr;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getTradeSubType() {
		return tradeSubType;
	}

	public void setTradeSubType(String tradeSubType) {
		this.tradeSubType = tradeSubType;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it show up in this object;
	 * it is null until setAddservicelist runs.
	 */
	public List<AddServiceItem> getAddservicelist() {
		return addservicelist;
	}

	public void setAddservicelist(List<AddServiceItem> addservicelist) {
		this.addservicelist = addservicelist;
	}

	private String startcode;
	private String startname;
	private String startaddress;
	private String origin;
	/**
	 * flight and flightDynamicInfo are public alongside their accessors, so writes may come from
	 * either path.
	 */
	public String flight;
	public String flightDynamicInfo;
	private String reachcode;
	private String reachname;
	private String reachaddress;
	private String destination;

	private String taketimestr;
	private String scheduleflag;
	private String scheduleName;
	private String routestatus;
	private String statustext;//司机流程状态传值 司机端独有
	/**
	 * These times are formatted strings, not parsed values; any code that shows or compares them
	 * depends on the stated formats.
	 */
	private String realstarttimestr;//出发时间 [格式：HH:mm]
	private String realendtimestr;//到达时间 [格式：HH:mm]
	private String sendtimestr;//预约发车时间 [格式：HH:mm]
	private String showDateAndTime;//预约时间-统一显示格式 [格式：MM-dd-HH:mm]

	private String trackid;
	private String clienttype;
	/**
	 * These codes are strings, so compare them with "1" or "2" rather than with ints.
	 */
	private String driverjointype;//1:个体 2:车队
	private String risktype;//1:正常 2:风控


	private String startareaname;//出发城市-省+市+区
	private String reachareaname;//到达城市-省+市+区
	private String startstationname;//上车地点-出发站点
	private String endstationname;//上车地点-到达站点
	private String departtaketimestr;//发车时间-格式：MM-yyyy
	/**
	 * Held as a string, so any arithmetic on the distance needs parsing first.
	 */
	private String distance;//距离-备注：单位km
	private String dateTime;//日期-格式：yyyy-MM-dd

	private String tradeSubType;//交易类型-同businessType，供前端显示使用


	private List<AddServiceItem> addservicelist;//附加费用信息

	//	订单信息
	private String id;// id,
	/**
	 * Null until setShowDetails runs; the getter hands back the same list, not a copy.
	 */
	private List<String> showDetails;

	public List<String> getShowDetails() {
		return showDetails;
	}

	public void setShowDetails(List<String> showDetails) {
		this.showDetails = showDetails;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Plain accessor that, unlike getDriverIncomeAmount, can return null.
	 */
	public String getBusinessname() {
		return businessname;
	}

	public void setBusinessname(String businessname) {
		this.businessname = businessname;
	}


}
