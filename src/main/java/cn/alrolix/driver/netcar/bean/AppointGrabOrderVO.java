package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * 订单大厅里可抢的预约单(appointGrabOrderList 的 data.orderList 元素)。
 * textTemplate 非空时抢单前先用 templateContent 填模板弹框确认。
 */
public class AppointGrabOrderVO {
    public String orderno;
    public String businesscode;
    /** 1 实时 2 预约 */
    public int timeEffectType;
    public String appointDate;
    public String appointTime;
    public String departstationname;
    public String reachstationname;
    public String distance;
    public String showLabelName;
    public String showLabelText;
    public String showLabelhighway;
    public String flightDynamicInfo;
    public List<String> showSubLabel;
    public String textTemplate;
    public String[] templateContent;
    private String realdepartaddress;
    private String realreachaddress;
    private String departstationcoordinate;
    private String reachstationcoordinate;
    private List<String> showDetails;

    public String getRealdepartaddress() {
        return realdepartaddress;
    }

    public String getRealreachaddress() {
        return realreachaddress;
    }

    public String getDepartstationcoordinate() {
        return departstationcoordinate;
    }

    public String getReachstationcoordinate() {
        return reachstationcoordinate;
    }

    public List<String> getShowDetails() {
        return showDetails;
    }

    public String getBusinesscode() {
        return businesscode;
    }

    public String getDepartstationname() {
        return departstationname;
    }

    public String getReachstationname() {
        return reachstationname;
    }

    public String getShowLabelName() {
        return showLabelName;
    }

    public String getShowLabelText() {
        return showLabelText;
    }
}
