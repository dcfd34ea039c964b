package cn.alrolix.driver.netcar.bean;

import com.amap.api.maps.model.LatLng;

import java.util.List;
import java.util.Map;

/**
 * 网约车订单信息(Gson 映射)。
 * 外层对应订单接口的整个返回体或 data:status/message、抢单弹窗用的文字(xxxLabelText、showDetails、validTime),
 * 改状态时服务端的提示(text/textflag/buttontext/highlightStrs/addservicetextlist)、语音 voiceMsg,
 * 以及订单本体 orderInfo(或列表 orderInfoList,取第一个放入 orderInfo)。
 * 业务类型 businesscode:wyc/wykc 网约车、czc 出租车、jsz 接送站(orderchannel 1 为自营)、jsj、cjpc、zdd。
 */
public class OrderInfo {

    public String businesscode;
    public String voiceMsg;
    private int orderchannel;
    private String isactivecancel;

    private String orderno;
    private String status;
    private String message;
    private String departstationname;
    private String reachstationname;
    private String realdepartaddress;
    private String realreachaddress;
    private String startname;
    private String timeEffectType;
    private String serviceTypeName;
    private String firstLabelText;
    private String secondLabelText;
    private String startLabelText;
    private String endLabelText;
    private String flightDynamicInfo;
    private List<String> showDetails;
    private String buttonText;
    private String validTime;
    private String text;
    private String textflag;
    private String buttontext;
    private String rightbuttontext;
    private List<String> highlightStrs;
    private List<AddServiceInfo.AddServiceText> addservicetextlist;
    private OrderInfoBean orderInfo;
    private List<OrderInfoBean> orderInfoList;

    public String getOrderno() {
        return orderno;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getDepartstationname() {
        return departstationname;
    }

    public String getReachstationname() {
        return reachstationname;
    }

    public String getRealdepartaddress() {
        return realdepartaddress;
    }

    public String getRealreachaddress() {
        return realreachaddress;
    }

    public String getStartname() {
        return startname;
    }

    public String getTimeEffectType() {
        return timeEffectType;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getFirstLabelText() {
        return firstLabelText;
    }

    public String getSecondLabelText() {
        return secondLabelText;
    }

    public String getStartLabelText() {
        return startLabelText;
    }

    public String getEndLabelText() {
        return endLabelText;
    }

    public String getFlightDynamicInfo() {
        return flightDynamicInfo;
    }

    public List<String> getShowDetails() {
        return showDetails;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getValidTime() {
        return validTime;
    }

    public String getText() {
        return text;
    }

    public String getTextflag() {
        return textflag;
    }

    public String getButtontext() {
        return buttontext;
    }

    public String getRightbuttontext() {
        return rightbuttontext;
    }

    public List<String> getHighlightStrs() {
        return highlightStrs;
    }

    public List<AddServiceInfo.AddServiceText> getAddservicetextlist() {
        return addservicetextlist;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public List<OrderInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getBusinesscode() {
        if (businesscode == null && orderInfo != null) {
            return orderInfo.getBusinesscode();
        }
        return businesscode;
    }

    public String getVoiceMsg() {
        return voiceMsg;
    }

    /** 司机可主动取消 */
    public boolean activeCancel() {
        if (isactivecancel == null && orderInfo != null) {
            return orderInfo.activeCancel();
        }
        return "1".equals(isactivecancel);
    }

    /** 自营接送站单 */
    public boolean isWYCJSZ() {
        if (businesscode == null && orderInfo != null) {
            return orderInfo.isWYCJSZ();
        }
        return "jsz".equals(businesscode) && orderchannel == 1;
    }

    public boolean isTaxi() {
        return "czc".equals(getBusinesscode());
    }

    /** 订单本体 */
    public static class OrderInfoBean {

        public String enterpriseName;
        /** 0 个人 1 企业 */
        public String orderType;
        public List<PassengerList> passengerList;
        public List<String> showSubLabel;
        private String isactivecancel;
        private String isactivereassign;
        private boolean showHead;

        private String orderno;
        private String status;
        private String statusname;
        private String statustext;
        private String businesscode;
        private int orderchannel;
        private String userhead;
        private String username;
        private String userphone;
        private String passengername;
        private String passengerphone;
        private String realPhone;
        private String departcityname;
        private String departstationname;
        private String reachstationname;
        private String departstationcoordinate;
        private String reachstationcoordinate;
        private String startaddress;
        private String reachaddress;
        private List<LatLng> waypoints;
        private String gaodeRouteStrategy;
        private String takeTheHighway;
        /** 1 实时 2 预约 */
        private int timeEffectType;
        private String serviceType;
        private String appointdate;
        private String createtime;
        private String driverreachtime;
        private String drivernum;
        private String driverphone;
        private String trackid;
        private String orgcode;
        private String carpoolId;
        private int passengerNum;
        private String operationText;
        private String showLabelName;
        private String showLabelText;
        private String showLabelhighway;
        private String flightDynamicInfo;
        private List<String> showDetails;
        private int callPassenger;
        private String driverCanCancel;
        private String predictfee;
        private String totalprice;
        private String basifee;
        private String mileagefee;
        private String durationfee;
        private String realmileage;
        private String realduration;
        private String driverfee;
        private String driverfeecount;
        private String cancelfee;
        private String canceldutystatus;
        private String paystatus;
        private String paystatusname;
        private String drivercommentlevel;
        private List<FeeDetailBean> feeDetail;
        private List<AddServiceItem> addservicelist;
        private String riskcontrol;
        private Map<String, String> riskOrderInfoMap;
        private List<Status> riskOrderInfoList;
        private String showAppealButton;
        private String appealButtonText;
        private ScheduleInfoVO wycCarpoolScheduleInfoVO;

        public String getOrderno() {
            return orderno;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getStatustext() {
            return statustext;
        }

        public String getBusinesscode() {
            return businesscode;
        }

        public int getOrderchannel() {
            return orderchannel;
        }

        public String getUserhead() {
            return userhead;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getPassengername() {
            return passengername;
        }

        public String getPassengerphone() {
            return passengerphone;
        }

        public String getRealPhone() {
            return realPhone;
        }

        public String getDepartcityname() {
            return departcityname;
        }

        public String getDepartstationname() {
            return departstationname;
        }

        public String getReachstationname() {
            return reachstationname;
        }

        public String getDepartstationcoordinate() {
            return departstationcoordinate;
        }

        public String getReachstationcoordinate() {
            return reachstationcoordinate;
        }

        public String getStartaddress() {
            return startaddress;
        }

        public String getReachaddress() {
            return reachaddress;
        }

        public List<LatLng> getWaypoints() {
            return waypoints;
        }

        public String getGaodeRouteStrategy() {
            return gaodeRouteStrategy;
        }

        public String getTakeTheHighway() {
            return takeTheHighway;
        }

        public int getTimeEffectType() {
            return timeEffectType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getAppointdate() {
            return appointdate;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDriverreachtime() {
            return driverreachtime;
        }

        public String getDrivernum() {
            return drivernum;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public String getTrackid() {
            return trackid;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getCarpoolId() {
            return carpoolId;
        }

        public int getPassengerNum() {
            return passengerNum;
        }

        public String getOperationText() {
            return operationText;
        }

        public String getShowLabelName() {
            return showLabelName;
        }

        public String getShowLabelText() {
            return showLabelText;
        }

        public String getShowLabelhighway() {
            return showLabelhighway;
        }

        public String getFlightDynamicInfo() {
            return flightDynamicInfo;
        }

        public List<String> getShowDetails() {
            return showDetails;
        }

        public int getCallPassenger() {
            return callPassenger;
        }

        public String getDriverCanCancel() {
            return driverCanCancel;
        }

        public String getPredictfee() {
            return predictfee;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getBasifee() {
            return basifee;
        }

        public String getMileagefee() {
            return mileagefee;
        }

        public String getDurationfee() {
            return durationfee;
        }

        public String getRealmileage() {
            return realmileage;
        }

        public String getRealduration() {
            return realduration;
        }

        public String getDriverfee() {
            return driverfee;
        }

        public String getDriverfeecount() {
            return driverfeecount;
        }

        public String getCancelfee() {
            return cancelfee;
        }

        public String getCanceldutystatus() {
            return canceldutystatus;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public String getPaystatusname() {
            return paystatusname;
        }

        public String getDrivercommentlevel() {
            return drivercommentlevel;
        }

        public List<FeeDetailBean> getFeeDetail() {
            return feeDetail;
        }

        public List<AddServiceItem> getAddservicelist() {
            return addservicelist;
        }

        public String getRiskcontrol() {
            return riskcontrol;
        }

        public Map<String, String> getRiskOrderInfoMap() {
            return riskOrderInfoMap;
        }

        public List<Status> getRiskOrderInfoList() {
            return riskOrderInfoList;
        }

        public String getShowAppealButton() {
            return showAppealButton;
        }

        public String getAppealButtonText() {
            return appealButtonText;
        }

        public ScheduleInfoVO getWycCarpoolScheduleInfoVO() {
            return wycCarpoolScheduleInfoVO;
        }

        public void setDriverfeecount(String driverfeecount) {
            this.driverfeecount = driverfeecount;
        }

        public String getEnterpriseName() {
            return enterpriseName;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setShowHead(boolean showHead) {
            this.showHead = showHead;
        }

        public boolean activeCancel() {
            return "1".equals(isactivecancel);
        }

        /** 司机可申请改派 */
        public boolean activeReassign() {
            return "1".equals(isactivereassign);
        }

        public boolean isTaxi() {
            return "czc".equals(businesscode);
        }

        public boolean isWYCJSZ() {
            return "jsz".equals(businesscode) && orderchannel == 1;
        }

        /** 三方单:接送机,或非自营的接送站 */
        public boolean isThirdOrder() {
            return "jsj".equals(businesscode) || ("jsz".equals(businesscode) && orderchannel != 1);
        }

        /** 费用明细:标题与值(模板加内容) */
        public static class FeeDetailBean {
            private String title;
            private ValueBean value;

            public String getTitle() {
                return title;
            }

            public ValueBean getValue() {
                return value;
            }

            public static class ValueBean {
                private String template;
                private List<String> content;

                public String getTemplate() {
                    return template;
                }

                public List<String> getContent() {
                    return content;
                }
            }
        }

        /** 风控处理进度 */
        public static class Status {
            private String title;
            private String desc;
            private String time;
            private String status;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public String getTime() {
                return time;
            }

            public String getStatus() {
                return status;
            }
        }

        /** 拼车的下一单 */
        public static class ScheduleInfoVO {
            private String orderno;
            private List<String> coordinateList;

            public String getOrderno() {
                return orderno;
            }

            public List<String> getCoordinateList() {
                return coordinateList;
            }
        }
    }
}
