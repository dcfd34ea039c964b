/*
 * Mutable data holder for a driver's registration or update message. It carries identity card,
 * driving licence, vehicle licence, compulsory and commercial insurance, ride-hailing driver
 * certificate, road transport certificate and taxi qualification data, plus a submitted flag and
 * an updatepart string. Every accessor only reads or writes its own field; nothing is checked,
 * converted or derived, so any value passed in, null or empty included, comes back unchanged.
 * Callers fill it through setters and read it back through getters; no accessor depends on another
 * or on call order.
 */
package cn.alrolix.driver.user.bean;

/**
 * Relies on the implicit no-argument constructor, so a new instance starts with every String field
 * null and the submitted flag false until setters run; readers must treat null as not yet filled.
 */
public class RegisterStepsUpdateMessageBean {

	/**
	 * Image fields such as this one hold the address as plain text; the class never checks its
	 * form or whether it resolves.
	 */
	private String idcardimgurl; // 证件页url string
	private String name; // 姓名 string
	/**
	 * Kept as a String rather than a number, so leading zeros and letters in the identifier
	 * survive; no length or checksum test is made here.
	 */
	private String idcardno; // 身份证号/港澳/台居住证 string
	private String nation; // 民族 string
	private String address; // 地址 string

	private String idcardimgreverse; // 证件反面url string
	private String organization; // 发证机构 string
	/**
	 * Validity and date fields in this class are free-form Strings with no fixed format, so two
	 * instances may hold the same date written differently; any parsing or comparison happens
	 * outside this class.
	 */
	private String idcardvalidity; // 有效期 string
	private String licencescanurl; // 驾驶证原件扫描件url string
	private String dateoffirstissue; // 初次领证日期 string
	private String licencestartdate; // 有效起始日期 string
	private String validity; // 有效期限 string
	private String drivertype; // 准驾车型 string
	private String drivingimgurl; // 驾驶证页url string
	private String plateno; // 车牌号 string
	/**
	 * Fields whose comment has no type note are still Strings like the rest.
	 */
	private String owner; // 所有人
	private String vehiclebrandid; // 品牌编号 string
	private String brandname; // 品牌名称 string
	private String vehiclebrandtypeid; // 品牌型号编号 string
	private String brandtypename; // 品牌型号名称
	private String vehregisdate; // 车辆注册日期 string
	private String engineid; // 发动机号 string
	private String vin; // VIN码 string
	private String vehitype; // 车辆类型 string
	private String fueltype; // 燃料种类 string
	private String drivingimgreverse; // 行车本反面url string
	/**
	 * Seat count is a String, so a caller needing arithmetic must parse it and handle null or
	 * non-digit text itself.
	 */
	private String fixseatnum; // 核定载人数 string
	private String nextexamdate; // 下次年检日期 string
	/**
	 * Stored exactly as given; the class attaches no fixed set of allowed values to it.
	 */
	private String peoplevehicle; // 人车结合 string

	private String vehiclecolor; // 车身颜色 string
	private String boardcolor; // 车牌颜色 string

	private String compulsoryurl; // 交强险保单正面url string
	private String compulsorycode; // 交强险保单编号 string
	private String compulsoryvaliddate; // 交强险保单生效日期 string
	private String compulsoryenddate; // 有效日期 string
	private String compulsorycompany; // 交强险保单承保公司 string
	/**
	 * The premium amount is a String, so no rounding or currency scale is applied; "950.00" and
	 * "950" are kept as two different values.
	 */
	private String compulsoryamount; // 交强险保单保费金额 string

	private String commercialurl; // 商业保险保单正面url string
	private String commercialcode; // 商业保险保单编号 string
	private String commercialvaliddate; // 商业保险保单生效日期 string
	/**
	 * Commercial and compulsory insurance each keep their own end-date field; setting one leaves
	 * the other as it was.
	 */
	private String commercialenddate; // 有效日期 string
	private String commercialcompany; // 承保公司 string
	private String commercialamount; // 保费金额 string

	/**
	 * Field names from here on mix camelCase with lower case, and each accessor name follows its
	 * field's exact spelling, so a mapper keyed on names must match each style.
	 */
	private String networkCarProofImgurl; // 网络约车证扫描件 string
	private String certificateNo; // 网络约车证资格证号 string
	/**
	 * Because this field name already begins with get, its accessors become
	 * getGetNetworkCarProofDate and setGetNetworkCarProofDate.
	 */
	private String getNetworkCarProofDate; // 获得网络约车证日期 string
	private String networkCarProofOn; // 有效期限-开始 string
	private String networkCarProofOff; // 有效期限-截至 string
	private String networkCarIssueOrganization; // 发证机构 string
	private String registerDate; // 平台注册日期 string
	private String transportimgurl;// 道路运输证扫描件

	/**
	 * These four fields have no comment of their own; each has its own getter and setter below,
	 * and no other member reads or writes them.
	 */
	private String transdatestart;
	private String transdatestop;
	private String certificate;
	/**
	 * certificateno differs from certificateNo only in letter case; they are distinct fields with
	 * distinct accessors, getCertificateno and getCertificateNo, so setting one leaves the other
	 * untouched.
	 */
	private String certificateno;
	/**
	 * 标记是否已经提交
	 */
	private boolean isSubmit;
	private String taxiQualifiImgurl;//出租车资格证扫描件
	private String taxiQualifiNo;//出租车资格证号
	/**
	 * As with getNetworkCarProofDate, the leading get in this name yields the accessors
	 * getGetTaxiQualifiIssueDate and setGetTaxiQualifiIssueDate.
	 */
	private String getTaxiQualifiIssueDate;//发证日期
	private String taxiQualifiProofOn;//有效期开始
	private String taxiQualifiProofOff;//有效期结束
	private String taxiQualifiIssueOrganization;//发证机构
	/**
	 * Held as an opaque String; nothing in this class reads it to choose which other fields apply,
	 * so any such meaning is kept by callers.
	 */
	private String updatepart;//修改部分
	
	
	
	/**
	 * The road-prefixed fields form a set separate from transportimgurl, transdatestart,
	 * transdatestop, certificate and certificateno above; writing one set never changes the other.
	 */
	private String roadtransportimgurl;//8.道路运输证扫描件
	private String roadcertificateno;//网络约车车辆运输证
	private String roadtransdatestart;//有效期限-开始
	private String roadtransdatestop;//网络约车车辆运输证-结束
	private String roadcertificate;//网络约车车辆运输证
	

	/**
	 * Accessors for the road-prefixed fields come first, ahead of those for fields declared
	 * earlier; the order has no effect on behaviour.
	 */
	public String getRoadtransportimgurl() {
		return roadtransportimgurl;
	}

	public void setRoadtransportimgurl(String roadtransportimgurl) {
		this.roadtransportimgurl = roadtransportimgurl;
	}

	public String getRoadcertificateno() {
		return roadcertificateno;
	}

	public void setRoadcertificateno(String roadcertificateno) {
		this.roadcertificateno = roadcertificateno;
	}

	public String getRoadtransdatestart() {
		return roadtransdatestart;
	}

	public void setRoadtransdatestart(String roadtransdatestart) {
		this.roadtransdatestart = roadtransdatestart;
	}

	public String getRoadtransdatestop() {
		return roadtransdatestop;
	}

	public void setRoadtransdatestop(String roadtransdatestop) {
		this.roadtransdatestop = roadtransdatestop;
	}

	public String getRoadcertificate() {
		return roadcertificate;
	}

	public void setRoadcertificate(String roadcertificate) {
		this.roadcertificate = roadcertificate;
	}

	/**
	 * Returns whatever string was last set, or null if setUpdatepart was never called.
	 */
	public String getUpdatepart() {
		return updatepart;
	}

	public void setUpdatepart(String updatepart) {
		this.updatepart = updatepart;
	}

	public String getIdcardimgurl() {
		return idcardimgurl;
	}

	public void setIdcardimgurl(String idcardimgurl) {
		this.idcardimgurl = idcardimgurl;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcardno() {
		return idcardno;
	}

	public void setIdcardno(String idcardno) {
		this.idcardno = idcardno;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdcardimgreverse() {
		return idcardimgreverse;
	}

	public void setIdcardimgreverse(String idcardimgreverse) {
		this.idcardimgreverse = idcardimgreverse;
	}

	public String getOrganization() {
		return organization;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public String getIdcardvalidity() {
		return idcardvalidity;
	}

	public void setIdcardvalidity(String idcardvalidity) {
		this.idcardvalidity = idcardvalidity;
	}

	public String getLicencescanurl() {
		return licencescanurl;
	}

	public void setLicencescanurl(String licencescanurl) {
		this.licencescanurl = licencescanurl;
	}

	public String getDateoffirstissue() {
		return dateoffirstissue;
	}

	public void setDateoffirstissue(String dateoffirstissue) {
		this.dateoffirstissue = dateoffirstissue;
	}

	public String getLicencestartdate() {
		return licencestartdate;
	}

	public void setLicencestartdate(String licencestartdate) {
		this.licencestartdate = licencestartdate;
	}

	/**
	 * validity is its own field, apart from idcardvalidity, compulsoryenddate and the other expiry
	 * fields; each keeps its own value.
	 */
	public String getValidity() {
		return validity;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public String getDrivertype() {
		return drivertype;
	}

	public void setDrivertype(String drivertype) {
		this.drivertype = drivertype;
	}

	public String getDrivingimgurl() {
		return drivingimgurl;
	}

	public void setDrivingimgurl(String drivingimgurl) {
		this.drivingimgurl = drivingimgurl;
	}

	public String getPlateno() {
		return plateno;
	}

	public void setPlateno(String plateno) {
		this.plateno = plateno;
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
	}

	public String getVehiclebrandid() {
		return vehiclebrandid;
	}

	public void setVehiclebrandid(String vehiclebrandid) {
		this.vehiclebrandid = vehiclebrandid;
	}

	public String getBrandname() {
		return brandname;
	}

	public void setBrandname(String brandname) {
		this.brandname = brandname;
	}

	public String getVehiclebrandtypeid() {
		return vehiclebrandtypeid;
	}

	public void setVehiclebrandtypeid(String vehiclebrandtypeid) {
		this.vehiclebrandtypeid = vehiclebrandtypeid;
	}

	public String getBrandtypename() {
		return brandtypename;
	}

	public void setBrandtypename(String brandtypename) {
		this.brandtypename = brandtypename;
	}

	public String getVehregisdate() {
		return vehregisdate;
	}

	public void setVehregisdate(String vehregisdate) {
		this.vehregisdate = vehregisdate;
	}

	public String getEngineid() {
		return engineid;
	}

	public void setEngineid(String engineid) {
		this.engineid = engineid;
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getVehitype() {
		return vehitype;
	}

	public void setVehitype(String vehitype) {
		this.vehitype = vehitype;
	}

	public String getFueltype() {
		return fueltype;
	}

	public void setFueltype(String fueltype) {
		this.fueltype = fueltype;
	}

	public String getDrivingimgreverse() {
		return drivingimgreverse;
	}

	public void setDrivingimgreverse(String drivingimgreverse) {
		this.drivingimgreverse = drivingimgreverse;
	}

	/**
	 * Returns the raw text; after setFixseatnum("5") this returns "5", not the int 5.
	 */
	public String getFixseatnum() {
		return fixseatnum;
	}

	public void setFixseatnum(String fixseatnum) {
		this.fixseatnum = fixseatnum;
	}

	public String getNextexamdate() {
		return nextexamdate;
	}

	public void setNextexamdate(String nextexamdate) {
		this.nextexamdate = nextexamdate;
	}

	public String getPeoplevehicle() {
		return peoplevehicle;
	}

	public void setPeoplevehicle(String peoplevehicle) {
		this.peoplevehicle = peoplevehicle;
	}

	public String getVehiclecolor() {
		return vehiclecolor;
	}

	public void setVehiclecolor(String vehiclecolor) {
		this.vehiclecolor = vehiclecolor;
	}

	public String getBoardcolor() {
		return boardcolor;
	}

	public void setBoardcolor(String boardcolor) {
		this.boardcolor = boardcolor;
	}

	public String getCompulsoryurl() {
		return compulsoryurl;
	}

	public void setCompulsoryurl(String compulsoryurl) {
		this.compulsoryurl = compulsoryurl;
	}

	public String getCompulsorycode() {
		return compulsorycode;
	}

	public void setCompulsorycode(String compulsorycode) {
		this.compulsorycode = compulsorycode;
	}

	public String getCompulsoryvaliddate() {
		return compulsoryvaliddate;
	}

	public void setCompulsoryvaliddate(String compulsoryvaliddate) {
		this.compulsoryvaliddate = compulsoryvaliddate;
	}

	public String getCompulsoryenddate() {
		return compulsoryenddate;
	}

	public void setCompulsoryenddate(String compulsoryenddate) {
		this.compulsoryenddate = compulsoryenddate;
	}

	public String getCompulsorycompany() {
		return compulsorycompany;
	}

	public void setCompulsorycompany(String compulsorycompany) {
		this.compulsorycompany = compulsorycompany;
	}

	public String getCompulsoryamount() {
		return compulsoryamount;
	}

	public void setCompulsoryamount(String compulsoryamount) {
		this.compulsoryamount = compulsoryamount;
	}

	public String getCommercialurl() {
		return commercialurl;
	}

	public void setCommercialurl(String commercialurl) {
		this.commercialurl = commercialurl;
	}

	public String getCommercialcode() {
		return commercialcode;
	}

	public void setCommercialcode(String commercialcode) {
		this.commercialcode = commercialcode;
	}

	public String getCommercialvaliddate() {
		return commercialvaliddate;
	}

	public void setCommercialvaliddate(String commercialvaliddate) {
		this.commercialvaliddate = commercialvaliddate;
	}

	public String getCommercialenddate() {
		return commercialenddate;
	}

	public void setCommercialenddate(String commercialenddate) {
		this.commercialenddate = commercialenddate;
	}

	public String getCommercialcompany() {
		return commercialcompany;
	}

	public void setCommercialcompany(String commercialcompany) {
		this.commercialcompany = commercialcompany;
	}

	public String getCommercialamount() {
		return commercialamount;
	}

	public void setCommercialamount(String commercialamount) {
		this.commercialamount = commercialamount;
	}

	public String getNetworkCarProofImgurl() {
		return networkCarProofImgurl;
	}

	public void setNetworkCarProofImgurl(String networkCarProofImgurl) {
		this.networkCarProofImgurl = networkCarProofImgurl;
	}

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	public String getGetNetworkCarProofDate() {
		return getNetworkCarProofDate;
	}

	public void setGetNetworkCarProofDate(String getNetworkCarProofDate) {
		this.getNetworkCarProofDate = getNetworkCarProofDate;
	}

	public String getNetworkCarProofOn() {
		return networkCarProofOn;
	}

	public void setNetworkCarProofOn(String networkCarProofOn) {
		this.networkCarProofOn = networkCarProofOn;
	}

	public String getNetworkCarProofOff() {
		return networkCarProofOff;
	}

	public void setNetworkCarProofOff(String networkCarProofOff) {
		this.networkCarProofOff = networkCarProofOff;
	}

	public String getNetworkCarIssueOrganization() {
		return networkCarIssueOrganization;
	}

	public void setNetworkCarIssueOrganization(String networkCarIssueOrganization) {
		this.networkCarIssueOrganization = networkCarIssueOrganization;
	}

	public String getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(String registerDate) {
		this.registerDate = registerDate;
	}

	/**
	 * transportimgurl and roadtransportimgurl are read through different getters, so a caller that
	 * filled one group must read back from that same group.
	 */
	public String getTransportimgurl() {
		return transportimgurl;
	}

	public void setTransportimgurl(String transportimgurl) {
		this.transportimgurl = transportimgurl;
	}

	/**
	 * Lower-case variant; getCertificateNo reads the other field, and the two can hold different
	 * values at once.
	 */
	public String getCertificateno() {
		return certificateno;
	}

	public void setCertificateno(String certificateno) {
		this.certificateno = certificateno;
	}

	public String getTransdatestart() {
		return transdatestart;
	}

	public void setTransdatestart(String transdatestart) {
		this.transdatestart = transdatestart;
	}

	public String getTransdatestop() {
		return transdatestop;
	}

	public void setTransdatestop(String transdatestop) {
		this.transdatestop = transdatestop;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	/**
	 * The boolean field is named isSubmit, but the accessors are isSubmit and setSubmit, so
	 * JavaBeans introspection reports a property named submit, while a tool mapping fields by name
	 * sees isSubmit.
	 */
	public boolean isSubmit() {
		return isSubmit;
	}

	/**
	 * Only overwrites the flag; nothing else in the class reads or checks it, so setting it true
	 * does not freeze the other fields.
	 */
	public void setSubmit(boolean isSubmit) {
		this.isSubmit = isSubmit;
	}

	public String getTaxiQualifiImgurl() {
		return taxiQualifiImgurl;
	}

	public void setTaxiQualifiImgurl(String taxiQualifiImgurl) {
		this.taxiQualifiImgurl = taxiQualifiImgurl;
	}

	public String getTaxiQualifiNo() {
		return taxiQualifiNo;
	}

	public void setTaxiQualifiNo(String taxiQualifiNo) {
		this.taxiQualifiNo = taxiQualifiNo;
	}

	/**
	 * Reads the issue-date field of the taxi qualification group; it shares nothing with
	 * getGetNetworkCarProofDate despite the similar name pattern.
	 */
	public String getGetTaxiQualifiIssueDate() {
		return getTaxiQualifiIssueDate;
	}

	public void setGetTaxiQualifiIssueDate(String getTaxiQualifiIssueDate) {
		this.getTaxiQualifiIssueDate = getTaxiQualifiIssueDate;
	}

	public String getTaxiQualifiProofOn() {
		return taxiQualifiProofOn;
	}

	public void setTaxiQualifiProofOn(String taxiQualifiProofOn) {
		this.taxiQualifiProofOn = taxiQualifiProofOn;
	}

	public String getTaxiQualifiProofOff() {
		return taxiQualifiProofOff;
	}

	public void setTaxiQualifiProofOff(String taxiQualifiProofOff) {
		this.taxiQualifiProofOff = taxiQualifiProofOff;
	}

	public String getTaxiQualifiIssueOrganization() {
		return taxiQualifiIssueOrganization;
	}

	/**
	 * Last accessor pair; like the rest, it stores the argument as given with no trimming or null
	 * check.
	 */
	public void setTaxiQualifiIssueOrganization(String taxiQualifiIssueOrganization) {
		this.taxiQualifiIssueOrganization = taxiQualifiIssueOrganization;
	}
}
