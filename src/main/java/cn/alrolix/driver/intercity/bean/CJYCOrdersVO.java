package cn.alrolix.driver.intercity.bean;

import java.io.Serializable;

/**
 * Order row for one intercity trip. Every field is a String, so counts, prices, times and status
 * codes must be parsed before any arithmetic or comparison.
 */
public class CJYCOrdersVO implements Serializable
{
	public String trackid;// 车组id
	
	public String groupname; //车组名

	public String statusName; //状态名

	public String status; //订单状态

	public String orderNum; //订单号

	public String passengernum; //人数

	public String startareaname; //上车地点

	public String reachareaname; //下车地点

	public String taketimestr; //发车时间

	public String totalprice; //总价

	public String operationType; //1:待登陆车组 2：待调度 3：待出发 4：已出发

	public String thirdgroupno; //车组编号

	public String businesscode; //订单查询code

	public String innerorderno; //车组编号
	
	public String departtimestr; //    下车时间/到达时间
	
	public String departtaketimestr; //    上车时间/发车时间
	
	public String scheduleName; //班次名称
	
	public String scheduleflag; //班次标记
	
	public String groupmodel; //车组模式

}
