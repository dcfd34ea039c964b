/*
 * Maps a JSON reply through Gson into three lists of Passenger records plus status, message and
 * trip-level values for the whole reply. Gson picks each field's JSON key from its @SerializedName
 * annotation where there is one, and from the field's own name otherwise. That makes every
 * unannotated field name part of the wire format. No method computes anything: each getter returns
 * the stored value and each setter stores the given one, and lists pass by reference both ways.
 * The outer bean and the nested Passenger both implement Serializable, so the whole tree can go
 * through Java serialization as long as every List stored in it is itself serializable.
 */
package cn.alrolix.driver.intercity.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 *     desc   : 出行人信息
 * </pre>
 */
public class PassengerInfoBean implements Serializable {

    /**
     * Filled from the JSON key "forthlist", so the Java name can change freely but the annotation
     * value must match the key; when the key is missing the list stays null, so iterate only after
     * a null check.
     */
    @SerializedName("forthlist")
    private List<Passenger> startPointList;
    /**
     * Filled from "backlist"; like the other two lists it is null, not empty, when the key is
     * absent.
     */
    @SerializedName("backlist")
    private List<Passenger> endPointList;
    /**
     * Filled from "orderlist"; it holds the same Passenger type as the other two lists, so one
     * element type serves all three groupings.
     */
    @SerializedName("orderlist")
    private List<Passenger> orderList;
    /**
     * 是否到达站点
     */
    @SerializedName("isshow")
    private boolean isReachStation = false;
    /**
     * No annotation, so Gson reads it from a key spelled exactly "index"; an absent key leaves it
     * at 0, the same as an explicit 0.
     */
    private int index;

    /**
     * Kept as a String, unlike the int status in Schedule, so compare it with equals rather than
     * ==, and expect null when the reply omits it.
     */
    private String status;
    private String message;
    /**
     * An int, so a missing key and an explicit 0 both read as 0 and cannot be told apart after
     * parsing.
     */
    private int forthorback;
    private String innerorderno;
    /**
     * Gson fills fields directly, so the accessor name isIsover has no effect on parsing; only the
     * field name "isover" must match the key.
     */
    private boolean isover;
    private String totalslogan;
    /**
     * The JSON key "currentorderno" is all lower case; the annotation maps it onto the camel-case
     * field, so the field can be renamed without touching the wire format.
     */
    @SerializedName("currentorderno")
    private String currentOrderNo;
    private String drivernum;
    private String navigationstrategy;
    private String businessType;

    /**
     * Matched against the exact, case-sensitive key "voiceMsg"; a reply that spells it differently
     * leaves it null.
     */
    private String voiceMsg;

    public String getVoiceMsg() {
        return voiceMsg;
    }

    public void setVoiceMsg(String voiceMsg) {
        this.voiceMsg = voiceMsg;
    }

    /**
     * Held as a String rather than a boolean, so any test on it compares text and must handle
     * null.
     */
    private String isactivecancel;

    public String getNavigationstrategy() {
        return navigationstrategy;
    }

    public void setNavigationstrategy(String navigationstrategy) {
        this.navigationstrategy = navigationstrategy;
    }

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    public String getCurrentOrderNo() {
        return currentOrderNo;
    }

    public void setCurrentOrderNo(String currentOrderNo) {
        this.currentOrderNo = currentOrderNo;
    }

    public String getIsactivecancel() {
        return isactivecancel;
    }

    public void setIsactivecancel(String isactivecancel) {
        this.isactivecancel = isactivecancel;
    }

    public String getTotalslogan() {
        return totalslogan;
    }

    public void setTotalslogan(String totalslogan) {
        this.totalslogan = totalslogan;
    }

    public boolean isIsover() {
        return isover;
    }

    public void setIsover(boolean isover) {
        this.isover = isover;
    }

    public String getInnerorderno() {
        return innerorderno;
    }

    public void setInnerorderno(String innerorderno) {
        this.innerorderno = innerorderno;
    }

    public int getForthorback() {
        return forthorback;
    }

    public void setForthorback(int forthorback) {
        this.forthorback = forthorback;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public List<Passenger> getStartPointList() {
        return startPointList;
    }
    /**
     * Reports the value read from the JSON key "isshow"; when the reply lacks that key the field
     * keeps its initializer value false, because the class has an implicit no-argument constructor
     * that Gson runs before filling fields.
     */
    public boolean isReachStation() {
        return isReachStation;
    }

    /**
     * Lets code override the parsed value after Gson has filled the bean.
     */
    public void setReachStation(boolean reachStation) {
        isReachStation = reachStation;
    }
    /**
     * Stores the caller's list itself, not a copy, so later changes made through either reference
     * are seen by both; passing null makes getStartPointList return null.
     */
    public void setStartPointList(List<Passenger> startPositionList) {
        this.startPointList = startPositionList;
    }

    public List<Passenger> getEndPointList() {
        return endPointList;
    }

    public void setEndPointList(List<Passenger> endPositionList) {
        this.endPointList = endPositionList;
    }

    public List<Passenger> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Passenger> orderList) {
        this.orderList = orderList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Static, so a Passenger holds no reference to an enclosing bean: Gson can create it on its
     * own, and a single Passenger can be serialized or passed without the outer object. Almost
     * every field is a String, including ones such as passengernum, totalprice and distance, so
     * arithmetic on them needs parsing that copes with null and non-numeric text.
     */
    public static class Passenger implements Serializable {

        private String orderno;
        private String passengername;
        private String passengerphone;
        private String passengernum;
        private String startstationname;
        private String endstationname;
        private String estimaterangekm;
        private String estimatehour;
        private String distance;
        /**
         * One of the few int fields here; an absent key gives 0, while UpdateOrderInfo keeps a
         * field of the same name as a String.
         */
        private int scheduleflag;
        private String vehicletypeid;
        private String vehicletypename;
        private String totalprice;
        private String paystatus;
        private String ordertype;
        private String point;
        private String remark;
        private String startname;
        private String startcode;
        /**
         * Read from the JSON key "thirdgroupno", not from a key named groupId.
         */
        @SerializedName("thirdgroupno")
        private String groupId;
        private String startaddress;
        private String slogan;
        private String origin;
        private String reachname;
        private String reachcode;
        private String reachaddress;
        /**
         * Read from the JSON key "ischat" and kept as a String, so treat it as text rather than a
         * boolean.
         */
        @SerializedName("ischat")
        private String isChat;
        /**
         * Public with no getter or setter, so code reads and writes it directly; as a
         * non-transient field Gson also maps it under the key "uiMarkerType", and it defaults to
         * 0.
         */
        public int uiMarkerType;
        /**
         * The int code and the String in orderOperationTypeVal are separate fields with separate
         * setters; nothing keeps the two in step, so code that changes one must update the other
         * itself.
         */
        private int orderOperationType;
        private String orderOperationTypeVal;
        /**
         * Held as ints, so isarrive, ispay and isClick each read as 0 when their keys are absent;
         * isClick is matched against the exact, case-sensitive key "isClick".
         */
        private int isarrive;
        private int ispay;
        private int isClick;
        private String userhead;
        private String titletext;
        private String destination;
        private String userid;
        private String username;
        private String trackid;
        private String terminal;

        /**
         * These camel-case fields have no annotations, so their JSON keys must use the same
         * capitals, for example "showLabelName" and "scheduleName".
         */
        private String showLabelName;
        private String scheduleName;
        private String userpay;
        /**
         * Null when the reply has no "showDetails" key; getShowDetails returns this same list, so
         * edits made through it change the bean.
         */
        private List<String> showDetails;
        private String departtime;
        private String markerName;

        public String getShowLabelName() {
            return showLabelName;
        }

        public void setShowLabelName(String showLabelName) {
            this.showLabelName = showLabelName;
        }

        public List<String> getShowDetails() {
            return showDetails;
        }

        public String getDeparttime() {
            return departtime;
        }

        public void setDeparttime(String departtime) {
            this.departtime = departtime;
        }

        public void setShowDetails(List<String> showDetails) {
            this.showDetails = showDetails;
        }

        public String getUserpay() {
            return userpay;
        }

        public void setUserpay(String userpay) {
            this.userpay = userpay;
        }

        public String getTrackid() {
            return trackid;
        }

        public void setTrackid(String trackid) {
            this.trackid = trackid;
        }

        public String getTerminal() {
            return terminal;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public String getOrderOperationTypeVal() {
            return orderOperationTypeVal;
        }

        public void setOrderOperationTypeVal(String orderOperationTypeVal) {
            this.orderOperationTypeVal = orderOperationTypeVal;
        }

        public int getIsarrive() {
            return isarrive;
        }

        public void setIsarrive(int isarrive) {
            this.isarrive = isarrive;
        }

        public String getIsChat() {
            return isChat;
        }

        public void setIsChat(String isChat) {
            this.isChat = isChat;
        }

        public int getIspay() {
            return ispay;
        }

        public void setIspay(int ispay) {
            this.ispay = ispay;
        }

        public int getIsClick() {
            return isClick;
        }

        public String getUserhead() {
            return userhead;
        }

        public void setUserhead(String userhead) {
            this.userhead = userhead;
        }

        public void setIsClick(int isClick) {
            this.isClick = isClick;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getTitletext() {
            return titletext;
        }

        public void setTitletext(String titletext) {
            this.titletext = titletext;
        }

        public String getStartcode() {
            return startcode;
        }

        public void setStartcode(String startcode) {
            this.startcode = startcode;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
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

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassengername() {
            return passengername;
        }

        public void setPassengername(String passengername) {
            this.passengername = passengername;
        }

        public String getPassengerphone() {
            return passengerphone;
        }

        public void setPassengerphone(String passengerphone) {
            this.passengerphone = passengerphone;
        }

        public String getPassengernum() {
            return passengernum;
        }

        public void setPassengernum(String passengernum) {
            this.passengernum = passengernum;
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

        public String getEstimaterangekm() {
            return estimaterangekm;
        }

        public void setEstimaterangekm(String estimaterangekm) {
            this.estimaterangekm = estimaterangekm;
        }

        public String getEstimatehour() {
            return estimatehour;
        }

        public void setEstimatehour(String estimatehour) {
            this.estimatehour = estimatehour;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getScheduleflag() {
            return scheduleflag;
        }

        public void setScheduleflag(int scheduleflag) {
            this.scheduleflag = scheduleflag;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(String scheduleName) {
            this.scheduleName = scheduleName;
        }

        public String getVehicletypeid() {
            return vehicletypeid;
        }

        public void setVehicletypeid(String vehicletypeid) {
            this.vehicletypeid = vehicletypeid;
        }

        public String getVehicletypename() {
            return vehicletypename;
        }

        public void setVehicletypename(String vehicletypename) {
            this.vehicletypename = vehicletypename;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public String getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(String ordertype) {
            this.ordertype = ordertype;
        }

        public int getOrderOperationType() {
            return orderOperationType;
        }

        public void setOrderOperationType(int orderOperationType) {
            this.orderOperationType = orderOperationType;
        }

        public String getMarkerName() {
            return markerName;
        }

        public void setMarkerName(String markerName) {
            this.markerName = markerName;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPoint() {
            return point;
        }

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
