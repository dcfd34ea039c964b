/*
 * Holds one order's display data, which the presenter supplies through getDetailMessage and
 * DetailDisplay reads in viewShow. All fields are public and mutable. Some lists start empty while
 * other fields start null, and the view treats null or empty values as "hide this part".
 */
package cn.alrolix.driver.component.bean;

import cn.alrolix.driver.netcar.bean.AddServiceItem;

import java.util.ArrayList;
import java.util.List;

public class DetailMessage {
    /**
     * 乘客手机号
     */
    public String passengerPhonStr;
    /**
     * 订单类型
     */
    public String orderTypeStr;
    /**
     * 订单标签
     */
    public List<String> showSubLabel;
    /**
     * 是否显示聊天按钮
     */
    public boolean showChat;
    /**
     * 是否显示头像列表
     */
    public boolean showHeadImg;
    /**
     * 拼车乘客电话
     */
    public String passengerPhone;

    /**
     * 起点地址
     */
    public String startAddressStr;
    /**
     * 终点地址
     */
    public String reachAddressStr;

    public boolean isShowNumber;

    /**
     * 乘车备注
     */
    public String remark;

    /**
     * Starts as an empty list rather than null; setHeadShow passes it straight to
     * DriverHeaderAdapter.
     */
    public List<DriverHeaderBean> driverHeaderBeanList = new ArrayList<>();

    /**
     * 显示详情
     */
    public List<String> showDetails = new ArrayList<>();

    /**
     * When null or empty, DetailDisplay hides the whole surcharge-service tag row.
     */
    public List<AddServiceItem> addservicelist;

    /**
     * 是否显示人数
     */
    public boolean showPersonCount = true;

    /**
     * 详情实体
     */
    public List<DetailContent> detailContentList = new ArrayList<>();

    public  String groupmodel;

    /**
     * When empty, DetailDisplay hides the tvWayType badge; otherwise this text is shown in it.
     */
    public String showLabelhighway;

    /**
     * One title/content pair, drawn into one of the fixed slots of fl_detailContent in list order.
     */
    public static class DetailContent {
        public DetailContent(String title, String content) {
            this.title = title;
            this.content = content;
        }

        public String title;
        public String content;
        /**
         * Stays empty when the two-argument constructor is used.
         */
        public String type = "";

        public DetailContent(String title, String content, String type) {
            this.title = title;
            this.content = content;
            this.type = type;
        }
    }
}
