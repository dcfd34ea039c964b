/*
 * Holds a status string, eight other top-level values and a list of nested order records, where
 * each record is a flat set of private fields with one getter and one setter apiece. Nothing is
 * computed here: each getter returns its field exactly as stored and each setter overwrites it.
 * The fields are the only state, and no call order is required. Fields typed Object or List<?>
 * accept any value, so whoever reads them must do the type checks. The nested record type is
 * static, so records exist apart from any outer instance and one record may sit in several lists
 * at once.
 */
package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs, and readers must allow for null in each of them, orderInfoList included. equals and
 * hashCode are not overridden, so two instances holding identical values are unequal under equals
 * and normally hash to different buckets. As a result, both stay in a HashSet.
 */
public class AmendDestinationInfo {

    /**
     * Kept as a String, so compare it against a code with equals rather than ==. Two equal strings
     * built at different times are distinct objects, and == would report false for them.
     */
    private String status;
    /**
     * Typed Object, so a caller expecting text must test instanceof String before casting. Casting
     * any other stored type, such as a Map, throws ClassCastException at the cast rather than
     * here.
     */
    private Object message;
    /**
     * Unlike most of its neighbours this one is a String, so its getter needs no cast. It is still
     * null until set, and the bean checks neither its content nor its case.
     */
    private String iscoodinatecovertor;
    /**
     * Whatever type goes in comes back out unchanged, so a Boolean true stored here is not equal
     * to the String "true". Readers must know which form the producer used, or test for both.
     */
    private Object isactivecancel;
    private Object text;
    private Object buttontext;
    /**
     * Independent of the field with the same name inside OrderInfoListBean. Setting this one
     * leaves every record's value untouched, so code that needs them to agree has to set each one.
     */
    private Object driverjointype;
    /**
     * If a number is stored here, its boxed type is whatever the setter was handed. An Integer 3
     * and a Double 3.0 are not equal under equals, so compare through Number.doubleValue() when
     * the source type may vary.
     */
    private Object driverfeecount;
    private Object closeOrcancel;
    /**
     * Holds the very list reference given to the setter. The bean neither copies nor wraps it, so
     * adding to or clearing that list elsewhere changes what getOrderInfoList later returns.
     */
    private List<OrderInfoListBean> orderInfoList;

    public String getStatus() {
        return status;
    }

    /**
     * Accepts any value, null and empty string included. Nothing here checks it against a set of
     * known codes, and an earlier value is simply lost.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored object itself. If that object is mutable, for example a list, edits made
     * through the returned reference show up in later reads through this bean.
     */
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

    public Object getIsactivecancel() {
        return isactivecancel;
    }

    /**
     * There is no validation, no listener and no history here. The last call wins, and a value set
     * to null cannot be told apart from one that was never set.
     */
    public void setIsactivecancel(Object isactivecancel) {
        this.isactivecancel = isactivecancel;
    }

    /**
     * Typed Object, so string concatenation such as "x" + getText() yields "xnull" when the field
     * is unset instead of failing. The same holds for getButtontext.
     */
    public Object getText() {
        return text;
    }

    public void setText(Object text) {
        this.text = text;
    }

    public Object getButtontext() {
        return buttontext;
    }

    public void setButtontext(Object buttontext) {
        this.buttontext = buttontext;
    }

    public Object getDriverjointype() {
        return driverjointype;
    }

    public void setDriverjointype(Object driverjointype) {
        this.driverjointype = driverjointype;
    }

    public Object getDriverfeecount() {
        return driverfeecount;
    }

    public void setDriverfeecount(Object driverfeecount) {
        this.driverfeecount = driverfeecount;
    }

    public Object getCloseOrcancel() {
        return closeOrcancel;
    }

    /**
     * The bean has no synchronization or volatile fields. A value written on one thread is
     * guaranteed visible to another only through some outside happens-before ordering, such as a
     * lock or a thread start.
     */
    public void setCloseOrcancel(Object closeOrcancel) {
        this.closeOrcancel = closeOrcancel;
    }

    /**
     * Returns null, not an empty list, until setOrderInfoList is called. A for-each loop run
     * straight after construction therefore throws NullPointerException. Reading index 0 of an
     * empty list throws IndexOutOfBoundsException.
     */
    public List<OrderInfoListBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Passing one list to two beans makes them share it, so a record removed through one bean's
     * list disappears from the other's too. Null elements and duplicate records are not rejected.
     */
    public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
    }

    /**
     * Declared static, so it is built with new AmendDestinationInfo.OrderInfoListBean() and keeps
     * no hidden link to an outer instance. Like the outer class, it relies on the implicit
     * constructor, starts with every field null and does not override equals. Two records with the
     * same orderno therefore remain distinct entries in a HashSet.
     */
    public static class OrderInfoListBean {

        /**
         * The identifier fields are plain Strings with no format or uniqueness check. Nothing
         * stops two records in one list from carrying the same id, so a lookup by id must decide
         * which match it wants.
         */
        private String id;
        private String orderno;
        /**
         * Typed Object while orderno above is a String. They are separate fields, and nothing here
         * keeps them, unifyorderno or innerorderno in step with one another.
         */
        private Object orderNum;
        private Object unifyorderno;
        /**
         * Separate from the outer status, so a record's status and the enclosing object's status
         * can differ. Nothing in either class reconciles them.
         */
        private String status;
        private String statusname;
        private Object statustext;
        private String businesscode;
        private String businessname;
        private String userid;
        private Object userhead;
        private String username;
        /**
         * Stored as a String, which preserves a leading zero or plus sign that a numeric type
         * would drop. For example, "0123" parsed to an int becomes 123.
         */
        private String userphone;
        private Object passengername;
        private Object passengerphone;
        private String departcitycode;
        private String departcityname;
        private String reachcitycode;
        private String reachcityname;
        private String departstationname;
        private String reachstationname;
        private Object realdepartname;
        private Object realreachname;
        /**
         * Held as a single String. Anything that needs numeric parts must split and parse the text
         * itself, and the bean does not check its format.
         */
        private String departstationcoordinate;
        private String reachstationcoordinate;
        /**
         * Typed Object, unlike the String-typed station coordinates above, so one piece of code
         * cannot read both kinds without an instanceof check.
         */
        private Object realdepartcoordinate;
        private Object realreachcoordinate;
        /**
         * Numeric-looking values such as this one and the fee and duration fields are Strings.
         * Arithmetic needs Double.parseDouble or new BigDecimal, and both throw on null or on
         * non-numeric text. With BigDecimal, "0.10" plus "0.20" is exactly 0.30, whereas double
         * gives 0.30000000000000004.
         */
        private String predictmileage;
        private String predictfee;
        private String predictduration;
        private String vttypeid;
        private String vttypename;
        /**
         * Time-like fields are a mix of String and Object, and none is parsed here. Ordering two
         * of them by time first requires knowing their text format and parsing both.
         */
        private Object appointdate;
        private String drivernum;
        private String drivername;
        private String driverphone;
        private String terminalid;
        private String brandid;
        private String brandname;
        private String vehicleno;
        private Object vehicleColor;
        private Object canceltime;
        private Object receivetime;
        private String driverreachtime;
        private Object journeystarttime;
        private Object journeyendtime;
        private Object usercommenttime;
        private Object drivercommenttime;
        /**
         * A String, while drivercommentlevel just below is an Object. Sorting or averaging the two
         * together first requires converting both to one numeric type.
         */
        private String usercommentlevel;
        private Object drivercommentlevel;
        private String paystatus;
        private Object paystatusname;
        private Object paywayname;
        private Object ridingprice;
        /**
         * userpayprice and totalprice are stored independently. The bean does not derive either
         * one from the other or from the fee fields that follow.
         */
        private String userpayprice;
        private String totalprice;
        /**
         * None of the fee fields from here to cancelfee is summed or validated by the bean.
         * Joining them as Strings concatenates rather than adds: "10" + "2" gives "102", so parse
         * each one before adding.
         */
        private String thirdpartyfee;
        private String highwayfee;
        private String parkingfee;
        private String tollfee;
        private String otherfee;
        private String mileagefee;
        private String durationfee;
        private String basifee;
        private String cancelfee;
        private String realmileage;
        private String realduration;
        private String canceldutystatus;
        private String serviceid;
        private String trackid;
        /**
         * Comparing two time Strings with compareTo orders them character by character, which
         * matches time order only if both share one fixed-width format. For example, "9:00" sorts
         * after "10:00".
         */
        private String updatetime;
        private String createtime;
        private String infoText;
        private Object topTemplate;
        private Object bottomTemplate;
        private Object freeCancelTime;
        private Object receivingDownTime;
        /**
         * orderType, businessType and serviceType are String codes that are checked nowhere here.
         * Test for null before a switch on one of them, because switching on a null String throws
         * NullPointerException.
         */
        private String orderType;
        private Object enterpriseName;
        private String businessType;
        private Object businessTypeName;
        /**
         * passengerCount and passengerNum further down are separate String fields, and setting one
         * leaves the other untouched.
         */
        private String passengerCount;
        private Object flightInfo;
        private Object flightDynamicInfo;
        private Object mark;
        /**
         * Typed Object, so a caller must check instanceof List before iterating. Even then the
         * elements are of unknown type and need their own checks.
         */
        private Object passengerList;
        /**
         * The three income amounts are separate Strings. The bean relates them neither to each
         * other nor to totalprice, so any sum or comparison must parse each value first.
         */
        private String platformIncomeAmount;
        private String orgIncomeAmount;
        private String driverIncomeAmount;
        private String driverMileagefee;
        private String driverDurationfee;
        private Object cancelDate;
        private Object carpoolId;
        private String operationText;
        private String timeEffectType;
        private String timeEffectTypeText;
        private String serviceType;
        private String serviceTypeText;
        private String orderchannel;
        private String showLabelName;
        private String showLabelText;
        private String useCarWay;
        private String useCarWayText;
        /**
         * A String, so "0" and "0.00" are unequal under equals even though both parse to zero.
         * Compare numerically after parsing, for example with BigDecimal.compareTo, which returns
         * 0 for that pair.
         */
        private String couponAmount;
        private String couponType;
        private Object couponTypeText;
        private String passengerNum;
        private Object watiDeadline;
        /**
         * driverordercount and finishOrderNum are Strings. Integer.parseInt("007") gives 7, but
         * Integer.parseInt("") throws NumberFormatException, so an empty value needs its own
         * branch.
         */
        private String driverordercount;
        private String orgcode;
        private Object orderstarttime;
        private Object wycCarpoolScheduleInfoVO;
        private Object secondtext;
        private Object jszCarFeeDetailVO;
        /**
         * A String rather than a boolean. Boolean.parseBoolean returns true only for "true" in any
         * letter case, so text such as "1" or "Y" reads as false. The same applies to
         * showAppealButton.
         */
        private String driverCanCancel;
        private Object orderShowTime;
        private String direction;
        private String arriveCountDown;
        private Object driverStarLevel;
        private String finishOrderNum;
        private Object riskcontrol;
        private String showAppealButton;
        private Object appealButtonText;
        private Object scheduleflag;
        private Object scheduleName;
        private Object routestatus;
        private Object operationType;
        private Object clienttype;
        /**
         * Has the same name as the outer field but is a separate slot in each record, so records
         * in one list can each hold a different value.
         */
        private Object driverjointype;
        private Object startareaname;
        private Object reachareaname;
        /**
         * startstationname and endstationname are Object fields, separate from the String
         * departstationname and reachstationname above. A record may carry values in either pair,
         * in both or in neither.
         */
        private Object startstationname;
        private Object endstationname;
        private Object groupname;
        private Object departtaketimestr;
        private Object thirdgroupno;
        private Object groupmodel;
        private Object innerorderno;
        private Object startcode;
        private Object startname;
        private Object startaddress;
        private Object origin;
        private Object reachcode;
        private Object reachname;
        private Object reachaddress;
        private Object destination;
        /**
         * The fields ending in timestr are typed Object. String.valueOf on an unset one returns
         * the four-letter text null, not an empty string, which can leak into displayed text.
         */
        private Object departtimestr;
        private Object taketimestr;
        private Object realstarttimestr;
        private Object realendtimestr;
        private Object sendtimestr;
        private Object driverfee;
        /**
         * Typed Object, so a Map stored here is usable only after a cast such as (Map<?, ?>)
         * value. Even then, its key and value types are unchecked until each entry is read.
         */
        private Object riskOrderInfoMap;
        private Object riskOrderInfoList;
        private String timeBeforeOrderStart;
        private Object taketime;
        private Object groupdeparturetype;
        /**
         * The four List<?> fields accept a list with any element type. Through the wildcard
         * reference, a caller can read elements only as Object and cannot add anything except
         * null.
         */
        private List<?> topContent;
        private List<?> bottomContent;
        private List<?> floatText;
        private List<?> feeDetail;

        /**
         * Returns null until setId runs. Calling getId().equals(other) then throws
         * NullPointerException, whereas other.equals(getId()) with a non-null other simply returns
         * false.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public Object getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(Object orderNum) {
            this.orderNum = orderNum;
        }

        public Object getUnifyorderno() {
            return unifyorderno;
        }

        public void setUnifyorderno(Object unifyorderno) {
            this.unifyorderno = unifyorderno;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public Object getStatustext() {
            return statustext;
        }

        public void setStatustext(Object statustext) {
            this.statustext = statustext;
        }

        public String getBusinesscode() {
            return businesscode;
        }

        public void setBusinesscode(String businesscode) {
            this.businesscode = businesscode;
        }

        public String getBusinessname() {
            return businessname;
        }

        public void setBusinessname(String businessname) {
            this.businessname = businessname;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public Object getUserhead() {
            return userhead;
        }

        public void setUserhead(Object userhead) {
            this.userhead = userhead;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getUserphone() {
            return userphone;
        }

        public void setUserphone(String userphone) {
            this.userphone = userphone;
        }

        public Object getPassengername() {
            return passengername;
        }

        public void setPassengername(Object passengername) {
            this.passengername = passengername;
        }

        public Object getPassengerphone() {
            return passengerphone;
        }

        public void setPassengerphone(Object passengerphone) {
            this.passengerphone = passengerphone;
        }

        public String getDepartcitycode() {
            return departcitycode;
        }

        public void setDepartcitycode(String departcitycode) {
            this.departcitycode = departcitycode;
        }

        public String getDepartcityname() {
            return departcityname;
        }

        public void setDepartcityname(String departcityname) {
            this.departcityname = departcityname;
        }

        public String getReachcitycode() {
            return reachcitycode;
        }

        public void setReachcitycode(String reachcitycode) {
            this.reachcitycode = reachcitycode;
        }

        public String getReachcityname() {
            return reachcityname;
        }

        public void setReachcityname(String reachcityname) {
            this.reachcityname = reachcityname;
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

        public Object getRealdepartname() {
            return realdepartname;
        }

        public void setRealdepartname(Object realdepartname) {
            this.realdepartname = realdepartname;
        }

        public Object getRealreachname() {
            return realreachname;
        }

        public void setRealreachname(Object realreachname) {
            this.realreachname = realreachname;
        }

        public String getDepartstationcoordinate() {
            return departstationcoordinate;
        }

        public void setDepartstationcoordinate(String departstationcoordinate) {
            this.departstationcoordinate = departstationcoordinate;
        }

        public String getReachstationcoordinate() {
            return reachstationcoordinate;
        }

        public void setReachstationcoordinate(String reachstationcoordinate) {
            this.reachstationcoordinate = reachstationcoordinate;
        }

        public Object getRealdepartcoordinate() {
            return realdepartcoordinate;
        }

        public void setRealdepartcoordinate(Object realdepartcoordinate) {
            this.realdepartcoordinate = realdepartcoordinate;
        }

        public Object getRealreachcoordinate() {
            return realreachcoordinate;
        }

        public void setRealreachcoordinate(Object realreachcoordinate) {
            this.realreachcoordinate = realreachcoordinate;
        }

        public String getPredictmileage() {
            return predictmileage;
        }

        public void setPredictmileage(String predictmileage) {
            this.predictmileage = predictmileage;
        }

        /**
         * Returns the raw text. Formatting for display, such as rounding to two decimal places, is
         * left entirely to the caller.
         */
        public String getPredictfee() {
            return predictfee;
        }

        public void setPredictfee(String predictfee) {
            this.predictfee = predictfee;
        }

        public String getPredictduration() {
            return predictduration;
        }

        public void setPredictduration(String predictduration) {
            this.predictduration = predictduration;
        }

        public String getVttypeid() {
            return vttypeid;
        }

        public void setVttypeid(String vttypeid) {
            this.vttypeid = vttypeid;
        }

        public String getVttypename() {
            return vttypename;
        }

        public void setVttypename(String vttypename) {
            this.vttypename = vttypename;
        }

        public Object getAppointdate() {
            return appointdate;
        }

        public void setAppointdate(Object appointdate) {
            this.appointdate = appointdate;
        }

        public String getDrivernum() {
            return drivernum;
        }

        public void setDrivernum(String drivernum) {
            this.drivernum = drivernum;
        }

        public String getDrivername() {
            return drivername;
        }

        public void setDrivername(String drivername) {
            this.drivername = drivername;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public void setDriverphone(String driverphone) {
            this.driverphone = driverphone;
        }

        public String getTerminalid() {
            return terminalid;
        }

        public void setTerminalid(String terminalid) {
            this.terminalid = terminalid;
        }

        public String getBrandid() {
            return brandid;
        }

        public void setBrandid(String brandid) {
            this.brandid = brandid;
        }

        public String getBrandname() {
            return brandname;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public String getVehicleno() {
            return vehicleno;
        }

        public void setVehicleno(String vehicleno) {
            this.vehicleno = vehicleno;
        }

        public Object getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(Object vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public Object getCanceltime() {
            return canceltime;
        }

        public void setCanceltime(Object canceltime) {
            this.canceltime = canceltime;
        }

        public Object getReceivetime() {
            return receivetime;
        }

        public void setReceivetime(Object receivetime) {
            this.receivetime = receivetime;
        }

        public String getDriverreachtime() {
            return driverreachtime;
        }

        public void setDriverreachtime(String driverreachtime) {
            this.driverreachtime = driverreachtime;
        }

        public Object getJourneystarttime() {
            return journeystarttime;
        }

        public void setJourneystarttime(Object journeystarttime) {
            this.journeystarttime = journeystarttime;
        }

        public Object getJourneyendtime() {
            return journeyendtime;
        }

        public void setJourneyendtime(Object journeyendtime) {
            this.journeyendtime = journeyendtime;
        }

        public Object getUsercommenttime() {
            return usercommenttime;
        }

        public void setUsercommenttime(Object usercommenttime) {
            this.usercommenttime = usercommenttime;
        }

        public Object getDrivercommenttime() {
            return drivercommenttime;
        }

        public void setDrivercommenttime(Object drivercommenttime) {
            this.drivercommenttime = drivercommenttime;
        }

        public String getUsercommentlevel() {
            return usercommentlevel;
        }

        public void setUsercommentlevel(String usercommentlevel) {
            this.usercommentlevel = usercommentlevel;
        }

        public Object getDrivercommentlevel() {
            return drivercommentlevel;
        }

        public void setDrivercommentlevel(Object drivercommentlevel) {
            this.drivercommentlevel = drivercommentlevel;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public Object getPaystatusname() {
            return paystatusname;
        }

        public void setPaystatusname(Object paystatusname) {
            this.paystatusname = paystatusname;
        }

        public Object getPaywayname() {
            return paywayname;
        }

        public void setPaywayname(Object paywayname) {
            this.paywayname = paywayname;
        }

        public Object getRidingprice() {
            return ridingprice;
        }

        public void setRidingprice(Object ridingprice) {
            this.ridingprice = ridingprice;
        }

        public String getUserpayprice() {
            return userpayprice;
        }

        public void setUserpayprice(String userpayprice) {
            this.userpayprice = userpayprice;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getThirdpartyfee() {
            return thirdpartyfee;
        }

        public void setThirdpartyfee(String thirdpartyfee) {
            this.thirdpartyfee = thirdpartyfee;
        }

        public String getHighwayfee() {
            return highwayfee;
        }

        public void setHighwayfee(String highwayfee) {
            this.highwayfee = highwayfee;
        }

        public String getParkingfee() {
            return parkingfee;
        }

        public void setParkingfee(String parkingfee) {
            this.parkingfee = parkingfee;
        }

        public String getTollfee() {
            return tollfee;
        }

        public void setTollfee(String tollfee) {
            this.tollfee = tollfee;
        }

        public String getOtherfee() {
            return otherfee;
        }

        public void setOtherfee(String otherfee) {
            this.otherfee = otherfee;
        }

        public String getMileagefee() {
            return mileagefee;
        }

        public void setMileagefee(String mileagefee) {
            this.mileagefee = mileagefee;
        }

        public String getDurationfee() {
            return durationfee;
        }

        public void setDurationfee(String durationfee) {
            this.durationfee = durationfee;
        }

        public String getBasifee() {
            return basifee;
        }

        public void setBasifee(String basifee) {
            this.basifee = basifee;
        }

        public String getCancelfee() {
            return cancelfee;
        }

        public void setCancelfee(String cancelfee) {
            this.cancelfee = cancelfee;
        }

        public String getRealmileage() {
            return realmileage;
        }

        public void setRealmileage(String realmileage) {
            this.realmileage = realmileage;
        }

        public String getRealduration() {
            return realduration;
        }

        public void setRealduration(String realduration) {
            this.realduration = realduration;
        }

        public String getCanceldutystatus() {
            return canceldutystatus;
        }

        public void setCanceldutystatus(String canceldutystatus) {
            this.canceldutystatus = canceldutystatus;
        }

        public String getServiceid() {
            return serviceid;
        }

        public void setServiceid(String serviceid) {
            this.serviceid = serviceid;
        }

        public String getTrackid() {
            return trackid;
        }

        public void setTrackid(String trackid) {
            this.trackid = trackid;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getInfoText() {
            return infoText;
        }

        public void setInfoText(String infoText) {
            this.infoText = infoText;
        }

        public Object getTopTemplate() {
            return topTemplate;
        }

        public void setTopTemplate(Object topTemplate) {
            this.topTemplate = topTemplate;
        }

        public Object getBottomTemplate() {
            return bottomTemplate;
        }

        public void setBottomTemplate(Object bottomTemplate) {
            this.bottomTemplate = bottomTemplate;
        }

        public Object getFreeCancelTime() {
            return freeCancelTime;
        }

        public void setFreeCancelTime(Object freeCancelTime) {
            this.freeCancelTime = freeCancelTime;
        }

        public Object getReceivingDownTime() {
            return receivingDownTime;
        }

        public void setReceivingDownTime(Object receivingDownTime) {
            this.receivingDownTime = receivingDownTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public Object getEnterpriseName() {
            return enterpriseName;
        }

        public void setEnterpriseName(Object enterpriseName) {
            this.enterpriseName = enterpriseName;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public Object getBusinessTypeName() {
            return businessTypeName;
        }

        public void setBusinessTypeName(Object businessTypeName) {
            this.businessTypeName = businessTypeName;
        }

        public String getPassengerCount() {
            return passengerCount;
        }

        public void setPassengerCount(String passengerCount) {
            this.passengerCount = passengerCount;
        }

        public Object getFlightInfo() {
            return flightInfo;
        }

        public void setFlightInfo(Object flightInfo) {
            this.flightInfo = flightInfo;
        }

        public Object getFlightDynamicInfo() {
            return flightDynamicInfo;
        }

        public void setFlightDynamicInfo(Object flightDynamicInfo) {
            this.flightDynamicInfo = flightDynamicInfo;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        /**
         * Returns Object. A cast to List without an instanceof check throws ClassCastException if
         * the producer stored anything else, such as a String.
         */
        public Object getPassengerList() {
            return passengerList;
        }

        public void setPassengerList(Object passengerList) {
            this.passengerList = passengerList;
        }

        public String getPlatformIncomeAmount() {
            return platformIncomeAmount;
        }

        public void setPlatformIncomeAmount(String platformIncomeAmount) {
            this.platformIncomeAmount = platformIncomeAmount;
        }

        public String getOrgIncomeAmount() {
            return orgIncomeAmount;
        }

        public void setOrgIncomeAmount(String orgIncomeAmount) {
            this.orgIncomeAmount = orgIncomeAmount;
        }

        public String getDriverIncomeAmount() {
            return driverIncomeAmount;
        }

        public void setDriverIncomeAmount(String driverIncomeAmount) {
            this.driverIncomeAmount = driverIncomeAmount;
        }

        public String getDriverMileagefee() {
            return driverMileagefee;
        }

        public void setDriverMileagefee(String driverMileagefee) {
            this.driverMileagefee = driverMileagefee;
        }

        public String getDriverDurationfee() {
            return driverDurationfee;
        }

        public void setDriverDurationfee(String driverDurationfee) {
            this.driverDurationfee = driverDurationfee;
        }

        public Object getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(Object cancelDate) {
            this.cancelDate = cancelDate;
        }

        public Object getCarpoolId() {
            return carpoolId;
        }

        public void setCarpoolId(Object carpoolId) {
            this.carpoolId = carpoolId;
        }

        public String getOperationText() {
            return operationText;
        }

        public void setOperationText(String operationText) {
            this.operationText = operationText;
        }

        public String getTimeEffectType() {
            return timeEffectType;
        }

        public void setTimeEffectType(String timeEffectType) {
            this.timeEffectType = timeEffectType;
        }

        public String getTimeEffectTypeText() {
            return timeEffectTypeText;
        }

        public void setTimeEffectTypeText(String timeEffectTypeText) {
            this.timeEffectTypeText = timeEffectTypeText;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public String getServiceTypeText() {
            return serviceTypeText;
        }

        public void setServiceTypeText(String serviceTypeText) {
            this.serviceTypeText = serviceTypeText;
        }

        public String getOrderchannel() {
            return orderchannel;
        }

        public void setOrderchannel(String orderchannel) {
            this.orderchannel = orderchannel;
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

        public String getUseCarWay() {
            return useCarWay;
        }

        public void setUseCarWay(String useCarWay) {
            this.useCarWay = useCarWay;
        }

        public String getUseCarWayText() {
            return useCarWayText;
        }

        public void setUseCarWayText(String useCarWayText) {
            this.useCarWayText = useCarWayText;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getCouponType() {
            return couponType;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public Object getCouponTypeText() {
            return couponTypeText;
        }

        public void setCouponTypeText(Object couponTypeText) {
            this.couponTypeText = couponTypeText;
        }

        public String getPassengerNum() {
            return passengerNum;
        }

        public void setPassengerNum(String passengerNum) {
            this.passengerNum = passengerNum;
        }

        public Object getWatiDeadline() {
            return watiDeadline;
        }

        public void setWatiDeadline(Object watiDeadline) {
            this.watiDeadline = watiDeadline;
        }

        public String getDriverordercount() {
            return driverordercount;
        }

        public void setDriverordercount(String driverordercount) {
            this.driverordercount = driverordercount;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public Object getOrderstarttime() {
            return orderstarttime;
        }

        public void setOrderstarttime(Object orderstarttime) {
            this.orderstarttime = orderstarttime;
        }

        public Object getWycCarpoolScheduleInfoVO() {
            return wycCarpoolScheduleInfoVO;
        }

        public void setWycCarpoolScheduleInfoVO(Object wycCarpoolScheduleInfoVO) {
            this.wycCarpoolScheduleInfoVO = wycCarpoolScheduleInfoVO;
        }

        public Object getSecondtext() {
            return secondtext;
        }

        public void setSecondtext(Object secondtext) {
            this.secondtext = secondtext;
        }

        public Object getJszCarFeeDetailVO() {
            return jszCarFeeDetailVO;
        }

        public void setJszCarFeeDetailVO(Object jszCarFeeDetailVO) {
            this.jszCarFeeDetailVO = jszCarFeeDetailVO;
        }

        public String getDriverCanCancel() {
            return driverCanCancel;
        }

        public void setDriverCanCancel(String driverCanCancel) {
            this.driverCanCancel = driverCanCancel;
        }

        public Object getOrderShowTime() {
            return orderShowTime;
        }

        public void setOrderShowTime(Object orderShowTime) {
            this.orderShowTime = orderShowTime;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public String getArriveCountDown() {
            return arriveCountDown;
        }

        public void setArriveCountDown(String arriveCountDown) {
            this.arriveCountDown = arriveCountDown;
        }

        public Object getDriverStarLevel() {
            return driverStarLevel;
        }

        public void setDriverStarLevel(Object driverStarLevel) {
            this.driverStarLevel = driverStarLevel;
        }

        public String getFinishOrderNum() {
            return finishOrderNum;
        }

        public void setFinishOrderNum(String finishOrderNum) {
            this.finishOrderNum = finishOrderNum;
        }

        public Object getRiskcontrol() {
            return riskcontrol;
        }

        public void setRiskcontrol(Object riskcontrol) {
            this.riskcontrol = riskcontrol;
        }

        /**
         * Putting the expected literal first, as in literal.equals(getShowAppealButton()), makes
         * an unset value give false instead of throwing NullPointerException.
         */
        public String getShowAppealButton() {
            return showAppealButton;
        }

        public void setShowAppealButton(String showAppealButton) {
            this.showAppealButton = showAppealButton;
        }

        public Object getAppealButtonText() {
            return appealButtonText;
        }

        public void setAppealButtonText(Object appealButtonText) {
            this.appealButtonText = appealButtonText;
        }

        public Object getScheduleflag() {
            return scheduleflag;
        }

        public void setScheduleflag(Object scheduleflag) {
            this.scheduleflag = scheduleflag;
        }

        public Object getScheduleName() {
            return scheduleName;
        }

        public void setScheduleName(Object scheduleName) {
            this.scheduleName = scheduleName;
        }

        public Object getRoutestatus() {
            return routestatus;
        }

        public void setRoutestatus(Object routestatus) {
            this.routestatus = routestatus;
        }

        public Object getOperationType() {
            return operationType;
        }

        public void setOperationType(Object operationType) {
            this.operationType = operationType;
        }

        public Object getClienttype() {
            return clienttype;
        }

        public void setClienttype(Object clienttype) {
            this.clienttype = clienttype;
        }

        public Object getDriverjointype() {
            return driverjointype;
        }

        public void setDriverjointype(Object driverjointype) {
            this.driverjointype = driverjointype;
        }

        public Object getStartareaname() {
            return startareaname;
        }

        public void setStartareaname(Object startareaname) {
            this.startareaname = startareaname;
        }

        public Object getReachareaname() {
            return reachareaname;
        }

        public void setReachareaname(Object reachareaname) {
            this.reachareaname = reachareaname;
        }

        public Object getStartstationname() {
            return startstationname;
        }

        public void setStartstationname(Object startstationname) {
            this.startstationname = startstationname;
        }

        public Object getEndstationname() {
            return endstationname;
        }

        public void setEndstationname(Object endstationname) {
            this.endstationname = endstationname;
        }

        public Object getGroupname() {
            return groupname;
        }

        public void setGroupname(Object groupname) {
            this.groupname = groupname;
        }

        public Object getDeparttaketimestr() {
            return departtaketimestr;
        }

        public void setDeparttaketimestr(Object departtaketimestr) {
            this.departtaketimestr = departtaketimestr;
        }

        public Object getThirdgroupno() {
            return thirdgroupno;
        }

        public void setThirdgroupno(Object thirdgroupno) {
            this.thirdgroupno = thirdgroupno;
        }

        public Object getGroupmodel() {
            return groupmodel;
        }

        public void setGroupmodel(Object groupmodel) {
            this.groupmodel = groupmodel;
        }

        public Object getInnerorderno() {
            return innerorderno;
        }

        public void setInnerorderno(Object innerorderno) {
            this.innerorderno = innerorderno;
        }

        public Object getStartcode() {
            return startcode;
        }

        public void setStartcode(Object startcode) {
            this.startcode = startcode;
        }

        public Object getStartname() {
            return startname;
        }

        public void setStartname(Object startname) {
            this.startname = startname;
        }

        public Object getStartaddress() {
            return startaddress;
        }

        public void setStartaddress(Object startaddress) {
            this.startaddress = startaddress;
        }

        public Object getOrigin() {
            return origin;
        }

        public void setOrigin(Object origin) {
            this.origin = origin;
        }

        public Object getReachcode() {
            return reachcode;
        }

        public void setReachcode(Object reachcode) {
            this.reachcode = reachcode;
        }

        public Object getReachname() {
            return reachname;
        }

        public void setReachname(Object reachname) {
            this.reachname = reachname;
        }

        public Object getReachaddress() {
            return reachaddress;
        }

        public void setReachaddress(Object reachaddress) {
            this.reachaddress = reachaddress;
        }

        public Object getDestination() {
            return destination;
        }

        public void setDestination(Object destination) {
            this.destination = destination;
        }

        public Object getDeparttimestr() {
            return departtimestr;
        }

        public void setDeparttimestr(Object departtimestr) {
            this.departtimestr = departtimestr;
        }

        public Object getTaketimestr() {
            return taketimestr;
        }

        public void setTaketimestr(Object taketimestr) {
            this.taketimestr = taketimestr;
        }

        public Object getRealstarttimestr() {
            return realstarttimestr;
        }

        public void setRealstarttimestr(Object realstarttimestr) {
            this.realstarttimestr = realstarttimestr;
        }

        public Object getRealendtimestr() {
            return realendtimestr;
        }

        public void setRealendtimestr(Object realendtimestr) {
            this.realendtimestr = realendtimestr;
        }

        public Object getSendtimestr() {
            return sendtimestr;
        }

        public void setSendtimestr(Object sendtimestr) {
            this.sendtimestr = sendtimestr;
        }

        public Object getDriverfee() {
            return driverfee;
        }

        public void setDriverfee(Object driverfee) {
            this.driverfee = driverfee;
        }

        public Object getRiskOrderInfoMap() {
            return riskOrderInfoMap;
        }

        /**
         * The parameter is Object, so the compiler accepts any argument here, a String included. A
         * wrong type is noticed only later, when some reader casts the value.
         */
        public void setRiskOrderInfoMap(Object riskOrderInfoMap) {
            this.riskOrderInfoMap = riskOrderInfoMap;
        }

        public Object getRiskOrderInfoList() {
            return riskOrderInfoList;
        }

        public void setRiskOrderInfoList(Object riskOrderInfoList) {
            this.riskOrderInfoList = riskOrderInfoList;
        }

        public String getTimeBeforeOrderStart() {
            return timeBeforeOrderStart;
        }

        public void setTimeBeforeOrderStart(String timeBeforeOrderStart) {
            this.timeBeforeOrderStart = timeBeforeOrderStart;
        }

        public Object getTaketime() {
            return taketime;
        }

        public void setTaketime(Object taketime) {
            this.taketime = taketime;
        }

        public Object getGroupdeparturetype() {
            return groupdeparturetype;
        }

        public void setGroupdeparturetype(Object groupdeparturetype) {
            this.groupdeparturetype = groupdeparturetype;
        }

        /**
         * Returns the same list the setter received. The wildcard type still allows clear() or
         * remove() on it, and either call changes this record's content for every holder of that
         * list.
         */
        public List<?> getTopContent() {
            return topContent;
        }

        /**
         * Any list type fits, such as a List<String> or a List<Integer>, because List<?> is a
         * supertype of both. After that, the element type is no longer known to the compiler.
         */
        public void setTopContent(List<?> topContent) {
            this.topContent = topContent;
        }

        public List<?> getBottomContent() {
            return bottomContent;
        }

        public void setBottomContent(List<?> bottomContent) {
            this.bottomContent = bottomContent;
        }

        public List<?> getFloatText() {
            return floatText;
        }

        public void setFloatText(List<?> floatText) {
            this.floatText = floatText;
        }

        public List<?> getFeeDetail() {
            return feeDetail;
        }

        /**
         * Null and an empty list are different states here. getFeeDetail().isEmpty() returns true
         * for an empty list but throws NullPointerException when null was stored or no setter was
         * called.
         */
        public void setFeeDetail(List<?> feeDetail) {
            this.feeDetail = feeDetail;
        }
    }
}
