/*
 * Holds a status-change reply: a status code and message plus two nested payloads, an
 * UpdateOrderInfo and a WaitPayOrderInfo, either of which stays null when its JSON key is absent.
 * Every value, counts and price included, is kept as a String, so callers parse what they need.
 * STATUS_UNPAY_ORDER has the same type as status and is compared with it as text.
 */
package cn.alrolix.driver.intercity.bean;

/**
 * <pre>
 *     desc   : 订单状态变更
 * </pre>
 */
public class UpdateOrderStatus {

    private String message;
    /**
     * Gson fills it from the key "unpayCJYCOrder", spelled exactly so; it stays null when the
     * reply has no such object, so check it before reading its public fields.
     */
    private WaitPayOrderInfo unpayCJYCOrder;
    private String status;
    private UpdateOrderInfo orderInfo;

    /**
     * A String like status, so test with STATUS_UNPAY_ORDER.equals(getStatus()), which also yields
     * false rather than an exception when status is null.
     */
    public static final String STATUS_UNPAY_ORDER= "2222";



    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public WaitPayOrderInfo getUnpayCJYCOrder() {
        return unpayCJYCOrder;
    }

    public void setUnpayCJYCOrder(WaitPayOrderInfo unpayCJYCOrder) {
        this.unpayCJYCOrder = unpayCJYCOrder;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UpdateOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(UpdateOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Not static, so Java code has to create it through an enclosing instance, as outer.new
     * UpdateOrderInfo(); unlike Schedule it is neither Parcelable nor Serializable.
     */
    public class UpdateOrderInfo {
        /**
         * Every field is a String, including orderNum and passengernum, which Schedule keeps as
         * ints; copying values into a Schedule needs parsing that handles null and non-numeric
         * text.
         */
        private String orderNum;
        private String passengernum;
        private String statusName;
        private String operationType;
        private String status;
        private String totalprice;
        private String departtimestr;
        private String taketimestr;
        private String startname;
        private String reachname;
        private String trackid;
        private String scheduleflag;
        private String scheduleName;

        public String getTrackid() {
            return trackid;
        }

        public void setTrackid(String trackid) {
            this.trackid = trackid;
        }

        public String getStartname() {
            return startname;
        }

        public void setStartname(String startname) {
            this.startname = startname;
        }

        public String getReachname() {
            return reachname;
        }

        public void setReachname(String reachname) {
            this.reachname = reachname;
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

        public String getStatusName() {
            return statusName;
        }

        public void setStatusName(String statusName) {
            this.statusName = statusName;
        }

        public String getTaketimestr() {
            return taketimestr;
        }

        public void setTaketimestr(String taketimestr) {
            this.taketimestr = taketimestr;
        }

        public String getDeparttimestr() {
            return departtimestr;
        }

        public void setDeparttimestr(String departtimestr) {
            this.departtimestr = departtimestr;
        }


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

        public String getTotalprice() {
            return totalprice;
        }

        public void setTotalprice(String totalprice) {
            this.totalprice = totalprice;
        }

        public String getOperationType() {
            return operationType;
        }

        public void setOperationType(String operationType) {
            this.operationType = operationType;
        }
    }


}
