package cn.alrolix.driver.intercity.bean;

/**
 * Plain holder for the order pop-up. All values are preformatted strings, shown as they are
 * without parsing.
 */
public class InterCityOrderPopInfo {
    //车队
    public String  title;

    //日期
    public String day;
    //点名  发车实践
    public String  time;
    //订单数量
    public String  orderNum;
    //人数
    public String  passengernum;
    //开始位置
    public String startname;

    //结束位置
    public String  reachname;

    //状态
    public String status;

    //状态名
    public String  statusName;
    //收益
    public String driverfee;

    //预估距离
    public String predictmileage;

    //班次id
    public String  innerorderno;

    //标签名
    public String  showLabelName;
    //标签内容
    public String  showLabelText;

    //顶部展示的业务名字。
    public String  showBusinessName;

    //班次名字
    public String  scheduleName; //班次名称

    //班次标识
    public String  scheduleflag; //班次标记

}
