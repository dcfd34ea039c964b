/*
 * Holds the operation type, status, unpaid orders and passenger records of a shift whose orders
 * are waiting to depart, as plain fields with getters and setters. Each passengerList entry is a
 * PassengerBean that describes one order's route, contact details, estimates, price and payment
 * state.
 */
package cn.alrolix.driver.intercity.bean;

import java.util.List;

/**
 * 班次订单待出发
 */

public class PassengerInfo {

    private String operationType;//操作类型

    /**
     * Items are WaitPayOrderInfo records. The list is null until it is set, and no code in this
     * class checks it for null or empty.
     */
    private List<WaitPayOrderInfo> unpayCJYCOrderList;

    private String status;
    private List<PassengerBean> passengerList;


    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public List<WaitPayOrderInfo> getUnpayCJYCOrderList() {
        return unpayCJYCOrderList;
    }

    public void setUnpayCJYCOrderList(List<WaitPayOrderInfo> unpayCJYCOrderList) {
        this.unpayCJYCOrderList = unpayCJYCOrderList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PassengerBean> getPassengerList() {
        return passengerList;
    }

    public void setPassengerList(List<PassengerBean> passengerList) {
        this.passengerList = passengerList;
    }

    /**
     * Each instance holds one passenger order. Because the class is not static, each instance
     * keeps a reference to its PassengerInfo, and `new` can only create one through an enclosing
     * instance.
     */
    public class PassengerBean {
        private String orderno;

        private String startaddress;// 上车地点

        private String origin;// 上车点坐标/隐藏

        private String reachaddress;// 下车地点

        private String destination;// 下车点坐标/隐藏

        private String username;

        private String passengername;

        private String passengerphone;

        /**
         * passengernum and totalprice are strings, so any arithmetic on them needs parsing first.
         */
        private String passengernum;

        private String scheduleflag;//班次标记

        private String scheduleName;//班次名称

        /**
         * The estimates are kept as text, exactly as received, and no unit conversion happens in
         * this class.
         */
        private String estimaterangekm; //预测里程

        private String estimatehour; //预测所需时间

        private String vehicletypename; //车型

        private String totalprice; //总费用

        /**
         * As an int, this field starts at 0 on a new instance, which is the value listed above as
         * unpaid. An unset status and an unpaid order therefore look the same.
         */
        private int paystatus; //支付状态: 0 未支付， 1 支付成功，2，支付失败


        /**
         * This pair and getVehicletypename/setVehicletypename read and write the same
         * vehicletypename field, so a value set through one pair is seen through the other.
         */
        public String getVehicleTypeName() {
            return vehicletypename;
        }

        public void setVehicleTypeName(String vehicletypename) {
            this.vehicletypename = vehicletypename;
        }

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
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

        /**
         * This is the second accessor pair for vehicletypename, alongside getVehicleTypeName.
         */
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

        /**
         * Meant to return 0, 1 or 2 as the field comment lists, but setPaystatus accepts any int
         * without checking it.
         */
        public int getPaystatus() {
            return paystatus;
        }

        public void setPaystatus(int paystatus) {
            this.paystatus = paystatus;
        }
    }
}
