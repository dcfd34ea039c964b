/*
 * Holds one order entry as mutable fields, most behind plain getters and setters, with some public
 * fields read and written directly. The boolean predicates classify the order by comparing
 * businesscode against fixed string codes; the "jsz" checks also look at orderchannel. They read
 * the current field values on every call, so setting businesscode or orderchannel changes their
 * answers at once. getZddshowdetail likewise turns the raw zddshowdetail string into a boolean.
 * Implementing Serializable lets an instance be passed whole through Java serialization.
 */
package cn.alrolix.driver.netcar.bean;

import java.io.Serializable;
import java.util.List;

public class OrderListBean implements Serializable {

	/**
	 * Kept as an int, so an instance that never had it set reports 0.
	 */
	private int operationType;

	private String receivetime;
	private String status;
	private String statusName;
	private String userhead;
	private String userphone;
	private String statusColor;
	private String isComment;
	private String riskControlType;
	private String totalprice;
	private String departstationname;
	private String reachstationname;

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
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

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	private String groupmodel;

	public String getGroupdeparturetype() {
		return groupdeparturetype;
	}

	public void setGroupdeparturetype(String groupdeparturetype) {
		this.groupdeparturetype = groupdeparturetype;
	}

	private String groupdeparturetype;

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	private String groupid;

	private String zddshowdetail;//是否显示抢单汇总

	/**
	 * True only when the stored string is exactly "0"; null, empty or any other value, including
	 * "1", gives false.
	 */
	public boolean  getZddshowdetail(){
		return  "0".equals(zddshowdetail);
	}
	public void setZddshowdetail(String zddshowdetail){
		this.zddshowdetail = zddshowdetail;
	}
	/**
	 * Every "jsj" order counts here. A "jsz" order counts only when orderchannel is not 1, so
	 * channel 2, channel 4 and an unset 0 all give true. Calling equals on the literal keeps a
	 * null businesscode from throwing, and that case yields false.
	 */
	public boolean isThirdOrder(){

		return  "jsj".equals(businesscode) || ("jsz".equals(businesscode) && orderchannel != 1);
	}
	/**
	 * For a "jsz" order this is the exact complement of isThirdOrder: exactly one of the two is
	 * true, decided by whether orderchannel equals 1.
	 */
	public boolean isWYCJSZ(){
		return  "jsz".equals(businesscode) && orderchannel == 1;

	}
	public boolean isTaxi(){
		return "czc".equals(businesscode);
	};
	/**
	 * Both "wyc" and "wykc" map to true here.
	 */
	public boolean isWYC(){
		return "wyc".equals(businesscode) || "wykc".equals(businesscode);

	}
	public boolean isZdd(){
		return "zdd".equals(businesscode);
	}
	public boolean isCJPC(){
		return "cjpc".equals(businesscode);
	}
	public String getReceivetime() {
		return receivetime;
	}

	public void setReceivetime(String receivetime) {
		this.receivetime = receivetime;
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

	public String getUserhead() {
		return userhead;
	}

	public void setUserhead(String userhead) {
		this.userhead = userhead;
	}

	public String getUserphone() {
		return userphone;
	}

	public void setUserphone(String userphone) {
		this.userphone = userphone;
	}

	public String getIsComment() {
		return isComment;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public String getRiskControlType() {
		return riskControlType;
	}

	public void setRiskControlType(String riskControlType) {
		this.riskControlType = riskControlType;
	}

	public String getCommentLevel() {
		return commentLevel;
	}

	public void setCommentLevel(String commentLevel) {
		this.commentLevel = commentLevel;
	}

	public String getOrderstarttime() {
		return orderstarttime;
	}

	public void setOrderstarttime(String orderstarttime) {
		this.orderstarttime = orderstarttime;
	}

	private String commentLevel;
	private String orderstarttime;
	private String orderno;
	/**
	 * Public and primitive, so it reads 0 until assigned; the "jsz" checks compare it only against
	 * 1.
	 */
	public int orderchannel;//2:三方订单 4:飞猪订单

	private String innerorderno;

	public int getOperationType() {
		return operationType;
	}

	public void setOperationType(int operationType) {
		this.operationType = operationType;
	}

	public String getGroupmodel() {
		return groupmodel;
	}

	public void setGroupmodel(String groupmodel) {
		this.groupmodel = groupmodel;
	}

	public String getInnerorderno() {
		return innerorderno;
	}

	public void setInnerorderno(String innerorderno) {
		this.innerorderno = innerorderno;
	}


	public String orderType;
	public String businessType;
	/**
	 * Public and unchecked; the classification predicates read it directly, so any value outside
	 * their codes makes all of them false.
	 */
	public String businesscode;
	public String businessname;
	public String mark;//jsz订单文案
	public String businessTypeName;
	public String flightInfo;

	public List<String> showSubLabel;//s手机号旁边的标签

	public String showLabelhighway;//包车显示的时间，日期

	public String showLabelName;//类似：8座 酒店接送 服务

	public String showLabelText;//类似：8座 酒店接送 服务

	public String getStatusColor() {
		return statusColor;
	}

	public void setStatusColor(String statusColor) {
		this.statusColor = statusColor;
	}
}
