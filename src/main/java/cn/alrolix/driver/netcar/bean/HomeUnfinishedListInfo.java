/*
 * Holds one response of unfinished orders as plain mutable state: a few top-level String or Object
 * fields plus a list of OrderListBean rows, and each row is a flat record of mostly String values.
 * Nothing here parses, converts or validates anything. Each getter returns exactly what its setter
 * last stored, or the field's default if the setter was never called. Callers read the top-level
 * fields, then walk getOrderList and read each row, doing any number parsing, date handling or
 * null checks themselves. The two levels share no state, so same-named fields such as status and
 * driverjointype are separate copies.
 */
package cn.alrolix.driver.netcar.bean;

import java.util.List;

public class HomeUnfinishedListInfo {
    /**
     * Status is kept as text, so any check against it must compare strings, and a status that was
     * never set stays null rather than empty.
     */
    private String status;
    /**
     * Typed Object, so it accepts a value of any type; a reader has to test the runtime type
     * before casting, because a wrong cast fails with ClassCastException in the caller.
     */
    private Object message;
    /**
     * Stored as a String, not a boolean, so a caller testing it must compare text; null means it
     * was never set.
     */
    private String iscoodinatecovertor;
    private String businessType;
    /**
     * Like message, this is an untyped Object and needs the same type check before use.
     */
    private Object hbordervo;
    /**
     * Separate from OrderListBean's driverjointype; setting one never changes the other, so code
     * that needs both must read both.
     */
    private String driverjointype;
    /**
     * The list is stored by reference: setOrderList keeps the caller's list and getOrderList hands
     * back that same object, so adding or removing rows through either side changes what the other
     * sees. It is null until set, so loops over it need a null check; an empty list simply yields
     * no rows.
     */
    private List<OrderListBean> orderList;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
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

    public Object getHbordervo() {
        return hbordervo;
    }

    public void setHbordervo(Object hbordervo) {
        this.hbordervo = hbordervo;
    }

    public String getDriverjointype() {
        return driverjointype;
    }

    public void setDriverjointype(String driverjointype) {
        this.driverjointype = driverjointype;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * A static nested class, so rows can be created and held without any HomeUnfinishedListInfo
     * instance; every String field starts as null and every int field as 0 until its setter runs.
     */
    public static class OrderListBean {
        /**
         * The id is text, not a number, so matching rows by id compares strings; "007" and "7"
         * count as different ids.
         */
        private String id;
        private String businesscode;
        private String startcode;
        private String startname;
        private String startaddress;
        private String origin;
        private String reachcode;
        private String reachname;
        private String reachaddress;
        private String destination;
        private String departtimestr;//出发时间
        private String taketimestr;//接单时间
        /**
         * orderno, innerorderno and, further down, thirdgroupno are three separate strings;
         * nothing here maps one to another or keeps them unique across the rows of orderList, so a
         * lookup by order number must say which of them it uses.
         */
        private String orderno;
        private String innerorderno;
        /**
         * Prices are kept as text, so arithmetic needs parsing first: "12.50" must become a number
         * before it can be summed, and null or non-numeric text must be handled by the caller
         * because nothing here checks it.
         */
        private String totalprice;
        private String ridingprice;
        /**
         * passengernum and orderNum are independent fields; neither is filled in from the other,
         * so each must be set on its own.
         */
        private String passengernum;
        private String orderNum;//乘车人数
        private String scheduleflag;
        private String scheduleName;

        /**
         * The raw codes (status, routestatus, paystatus) and the display strings (statusName,
         * statustext, paystatusName) are separate fields; nothing keeps a code and its text in
         * step, so updating one leaves the other unchanged.
         */
        private String status;
        private String routestatus;
        private String paystatus;
        private String paystatusName;

        private String statusName;
        private String statustext;

        /**
         * These time fields hold text only, so ordering or comparing them depends on their string
         * form; nothing here turns them into a date type.
         */
        private String realstarttimestr;
        private String realendtimestr;
        private String sendtimestr;
        private String operationType;
        private String trackid;
        private String clienttype;
        private String driverjointype;
        private String passengerphone;

        private String risktype;
        private String startareaname;
        private String reachareaname;
        private String startstationname;
        private String endstationname;

        private String groupname;//车队组名
        private String departtaketimestr;//出行时间
        private String thirdgroupno;//第三方订单号
        private String groupmodel;//集团模式
        /**
         * Being text, distance needs parsing before any comparison: compared as strings, "9" sorts
         * after "12.5" because '9' is greater than '1'.
         */
        private String distance;//距离：多少公里
        /**
         * appointDate, appointTime, dateTime and showDateAndTime are four independent strings;
         * none is built from the others here.
         */
        private String appointDate;
        private String appointTime;
        private String departstationname;
        private String reachstationname;

        private String dateTime;

        private String tradeSubType;//交易子类型

        private String flight;//航班信息

        private String flightDynamicInfo;//航班动态信息

        /**
         * Like the prices, this amount is text; the row defines no relation between it and
         * totalprice or ridingprice, so any sum or difference must be computed by the caller after
         * parsing.
         */
        private String driverIncomeAmount;//司机收入金额

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBusinesscode() {
            return businesscode;
        }

        public void setBusinesscode(String businesscode) {
            this.businesscode = businesscode;
        }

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

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getInnerorderno() {
            return innerorderno;
        }

        public void setInnerorderno(String innerorderno) {
            this.innerorderno = innerorderno;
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

        public String getPassengernum() {
            return passengernum;
        }

        public void setPassengernum(String passengernum) {
            this.passengernum = passengernum;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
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

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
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

        public String getPassengerphone() {
            return passengerphone;
        }

        public void setPassengerphone(String passengerphone) {
            this.passengerphone = passengerphone;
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

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getDeparttaketimestr() {
            return departtaketimestr;
        }

        public void setDeparttaketimestr(String departtaketimestr) {
            this.departtaketimestr = departtaketimestr;
        }

        public String getThirdgroupno() {
            return thirdgroupno;
        }

        public void setThirdgroupno(String thirdgroupno) {
            this.thirdgroupno = thirdgroupno;
        }

        public String getGroupmodel() {
            return groupmodel;
        }

        public void setGroupmodel(String groupmodel) {
            this.groupmodel = groupmodel;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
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



        public Object getFlight() {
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

        public String getDriverIncomeAmount() {
            return driverIncomeAmount;
        }

        public void setDriverIncomeAmount(String driverIncomeAmount) {
            this.driverIncomeAmount = driverIncomeAmount;
        }


        /**
         * An int, unlike most fields, so a row where it was never set reads 0 rather than null,
         * and that default cannot be told apart from an explicit 0.
         */
        private int orderchannel;

        public int getOrderchannel() {
            return orderchannel;
        }

        public void setOrderchannel(int orderchannel) {
            this.orderchannel = orderchannel;
        }

        /**
         * Two independent strings; neither is filled from the other or from the status fields.
         */
        private String showLabelName;
        private String showLabelText;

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


        private String serviceType;

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Defaults to 0 when never set, like orderchannel; showDateAndTime below is plain text
         * with no link to this int.
         */
        private int timeEffectType;
        private String showDateAndTime;

        public int getTimeEffectType() {
            return timeEffectType;
        }

        public void setTimeEffectType(int timeEffectType) {
            this.timeEffectType = timeEffectType;
        }

        public String getShowDateAndTime() {
            return showDateAndTime;
        }

        public void setShowDateAndTime(String showDateAndTime) {
            this.showDateAndTime = showDateAndTime;
        }

        /**
         * Plain text fields with no checks; null means the value was never set.
         */
        private String userpay;
        private String jumppay;
        private String groupdeparturetype;

        public String getUserpay() {
            return userpay;
        }

        public void setUserpay(String userpay) {
            this.userpay = userpay;
        }

        public String getJumppay() {
            return jumppay;
        }

        public void setJumppay(String jumppay) {
            this.jumppay = jumppay;
        }

        public String getGroupdeparturetype() {
            return groupdeparturetype;
        }

        public void setGroupdeparturetype(String groupdeparturetype) {
            this.groupdeparturetype = groupdeparturetype;
        }
    }
}
