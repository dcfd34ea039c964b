/*
 * Plain data holder that carries a large set of registration values as strings, plus a nested
 * structure of step entries. Every field has a matching getter and setter that read or assign it
 * directly, with no parsing, validation, trimming or defaults. Each getter therefore returns null
 * until its setter runs, and afterwards returns whatever reference was last stored, empty strings
 * included. Callers fill an instance field by field and read it back in any order, since nothing
 * depends on call order. RegisterTopInfo and its inner TopInfoVOList are non-static inner classes,
 * so each instance of them is tied to an enclosing object of the class above it.
 */
package cn.alrolix.driver.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes one from the class
 * shape. Adding, removing or renaming a field changes that value and makes earlier serialized
 * instances unreadable. The List import is used only by the nested classes.
 */
public class RegisterStepsUserinfoBean implements Serializable{

    /**
     * Every field in this class is a String, including those whose names end in date, amount, num
     * or code. Any numeric or date comparison must be done by the caller after parsing, because
     * the class itself never interprets the text.
     */
    private String driveraddress;
    private String licencestartdate;
    private String drivername;
    private String idcardno;
    private String cityname;
    private String drivingimgurl;
    private String licencescanurl;
    private String peoplevehicle;
    private String licencescanreverse;
    private String idcardimgreverse;
    private String idcardimgurl;
    /**
     * Values such as driverstatus, drivertype and iscancellation are held as text, so callers
     * compare them with equals. Using == would compare references and can fail for equal text that
     * came from different sources.
     */
    private String driverstatus;
    private String drivertype;
    private String driverBirthday;
    private String driverNation;
    /**
     * certificateNo and certificateno further down differ only in the case of one letter, but they
     * are two separate fields with separate accessors (getCertificateNo and getCertificateno).
     * Writing one never updates the other, and any name-based mapping treats them as two distinct
     * keys.
     */
    private String certificateNo;
    private String drivingimgreverse;
    private String networkCarIssueOrganization;
    /**
     * Fields whose names begin with get, such as this one, getNetworkCarProofDate and
     * getTaxiQualifiIssueDate, end up with accessors named getGet... and setGet.... Bean-style
     * property detection derives the property name from the accessor, so it sees
     * getDirverLicenseDate, which matches the field.
     */
    private String getDirverLicenseDate;
    private String networkCarProofOn;
    private String getNetworkCarProofDate;
    private String drivercensus;
    private String validity;
    private String model;
    private String vehiclebrandid;
    private String mastername;
    private String networkCarProofOff;
    private String networkCarProofImgurl;
    private String vehiclebrandtypeid;
    private String iscancellation;
    private String networkCarProofImgurlreverse;
    private String getTaxiQualifiIssueDate;
    private String taxiQualifiProofOn;

    /**
     * The taxiQualifi fields here, together with getTaxiQualifiIssueDate and taxiQualifiProofOn
     * above, form one group of six sharing a prefix. Their accessors sit near the end of the class
     * rather than beside the related ones.
     */
    private String taxiQualifiNo;
    private String taxiQualifiImgurl;
    private String taxiQualifiProofOff;
    private String taxiQualifiIssueOrganization;

    /**
     * licencescanShow is stored independently of licencescanurl and licencescanreverse, and
     * setting any one of them never fills in the others.
     */
    private String licencescanShow;
    private String brandname;
    private String vehiclecolor;
    private String boardcolor;
    private String boardcolorname;

    /**
     * citycode and cityname are separate fields; setting one does not derive or update the other.
     */
    private String citycode;
    private String fixseatnum;

    /**
     * sex through idcardvalidity are standalone strings with plain accessors.
     * vehitype/vehitypename and fueltype/fueltypename come in pairs that the class never keeps in
     * step, so a caller who changes one member of a pair must set the other itself.
     */
    private String sex;
    private String vehregisdate;
    private String engineid;
    private String vin;
    private String vehitype;
    private String vehitypename;
    private String fueltype;
    private String fueltypename;
    private String nextexamdate;
    private String registerDate;
    private String idcardvalidity;

    /**
     * defaultvehicleno begins a block whose transport fields share suffixes (imgurl,
     * certificateno, transdatestart, transdatestop, certificate) with the road-prefixed fields
     * further down. The two sets are entirely separate fields.
     */
    private String defaultvehicleno;
    private String transportimgurl;
    private String certificateno;
    private String transdatestart;
    private String transdatestop;
    private String certificate;
    /**
     * The compulsory and commercial groups mirror each other with the same six suffixes (url,
     * code, validdate, enddate, company, amount), and each of the twelve is its own field. Amounts
     * are kept as text, so a value like "1200.50" comes back exactly as stored, with no rounding
     * or parsing.
     */
    private String compulsoryurl;
    private String compulsorycode;
    private String compulsoryvaliddate;
    private String compulsoryenddate;
    private String compulsorycompany;
    private String compulsoryamount;
    private String commercialurl;
    private String commercialcode;
    private String commercialvaliddate;
    private String commercialenddate;
    private String commercialcompany;
    private String commercialamount;
    private String roadtransportimgurl;
    private String roadcertificateno;
    private String roadtransdatestart;
    private String roadtransdatestop;
    private String roadcertificate;

    /**
     * Holds the nested step list and stays null until setRegisterTopInfo is called. Because
     * RegisterTopInfo is an inner class, a value for it has to be created from an existing outer
     * object, as in outer.new RegisterTopInfo().
     */
    private RegisterTopInfo registerTopInfo;

    /**
     * All accessors below follow the same pattern: getters return the field as it is, and setters
     * overwrite it. Passing null to a setter clears the stored value.
     */
    public String getVehiclebrandid() {
        return vehiclebrandid;
    }

    public void setVehiclebrandid(String vehiclebrandid) {
        this.vehiclebrandid = vehiclebrandid;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getDriveraddress() {
        return driveraddress;
    }

    public void setDriveraddress(String driveraddress) {
        this.driveraddress = driveraddress;
    }

    public String getLicencestartdate() {
        return licencestartdate;
    }

    public void setLicencestartdate(String licencestartdate) {
        this.licencestartdate = licencestartdate;
    }

    public String getDriverstatus() {
        return driverstatus;
    }

    public void setDriverstatus(String driverstatus) {
        this.driverstatus = driverstatus;
    }

    public String getDrivertype() {
        return drivertype;
    }

    public void setDrivertype(String drivertype) {
        this.drivertype = drivertype;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNetworkCarProofOff() {
        return networkCarProofOff;
    }

    public void setNetworkCarProofOff(String networkCarProofOff) {
        this.networkCarProofOff = networkCarProofOff;
    }

    public String getNetworkCarProofImgurl() {
        return networkCarProofImgurl;
    }

    public void setNetworkCarProofImgurl(String networkCarProofImgurl) {
        this.networkCarProofImgurl = networkCarProofImgurl;
    }

    public String getVehiclebrandtypeid() {
        return vehiclebrandtypeid;
    }

    public void setVehiclebrandtypeid(String vehiclebrandtypeid) {
        this.vehiclebrandtypeid = vehiclebrandtypeid;
    }

    public String getIscancellation() {
        return iscancellation;
    }

    public void setIscancellation(String iscancellation) {
        this.iscancellation = iscancellation;
    }

    public String getNetworkCarProofImgurlreverse() {
        return networkCarProofImgurlreverse;
    }

    public void setNetworkCarProofImgurlreverse(String networkCarProofImgurlreverse) {
        this.networkCarProofImgurlreverse = networkCarProofImgurlreverse;
    }

    /**
     * Reads the camel-cased certificateNo field, not the all-lowercase certificateno read by
     * getCertificateno.
     */
    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getIdcardimgurl() {
        return idcardimgurl;
    }

    public void setIdcardimgurl(String idcardimgurl) {
        this.idcardimgurl = idcardimgurl;
    }

    public String getNetworkCarIssueOrganization() {
        return networkCarIssueOrganization;
    }

    public void setNetworkCarIssueOrganization(String networkCarIssueOrganization) {
        this.networkCarIssueOrganization = networkCarIssueOrganization;
    }

    public String getGetDirverLicenseDate() {
        return getDirverLicenseDate;
    }

    public void setGetDirverLicenseDate(String getDirverLicenseDate) {
        this.getDirverLicenseDate = getDirverLicenseDate;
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

    public String getDrivercensus() {
        return drivercensus;
    }

    public void setDrivercensus(String drivercensus) {
        this.drivercensus = drivercensus;
    }

    public String getDriverNation() {
        return driverNation;
    }

    public void setDriverNation(String driverNation) {
        this.driverNation = driverNation;
    }

    public String getIdcardimgreverse() {
        return idcardimgreverse;
    }

    public void setIdcardimgreverse(String idcardimgreverse) {
        this.idcardimgreverse = idcardimgreverse;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public String getMastername() {
        return mastername;
    }

    public void setMastername(String mastername) {
        this.mastername = mastername;
    }

    public String getPeoplevehicle() {
        return peoplevehicle;
    }

    public void setPeoplevehicle(String peoplevehicle) {
        this.peoplevehicle = peoplevehicle;
    }

    public String getLicencescanreverse() {
        return licencescanreverse;
    }

    public void setLicencescanreverse(String licencescanreverse) {
        this.licencescanreverse = licencescanreverse;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getDriverBirthday() {
        return driverBirthday;
    }

    public void setDriverBirthday(String driverBirthday) {
        this.driverBirthday = driverBirthday;
    }

    public String getLicencescanShow() {
        return licencescanShow;
    }

    public void setLicencescanShow(String licencescanShow) {
        this.licencescanShow = licencescanShow;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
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

    public String getBoardcolorname() {
        return boardcolorname;
    }

    public void setBoardcolorname(String boardcolorname) {
        this.boardcolorname = boardcolorname;
    }

    public String getDrivingimgurl() {
        return drivingimgurl;
    }

    public void setDrivingimgurl(String drivingimgurl) {
        this.drivingimgurl = drivingimgurl;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getFixseatnum() {
        return fixseatnum;
    }

    public void setFixseatnum(String fixseatnum) {
        this.fixseatnum = fixseatnum;
    }

    public String getLicencescanurl() {
        return licencescanurl;
    }

    public void setLicencescanurl(String licencescanurl) {
        this.licencescanurl = licencescanurl;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getDrivingimgreverse() {
        return drivingimgreverse;
    }

    public void setDrivingimgreverse(String drivingimgreverse) {
        this.drivingimgreverse = drivingimgreverse;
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

    public String getVehitypename() {
        return vehitypename;
    }

    public void setVehitypename(String vehitypename) {
        this.vehitypename = vehitypename;
    }

    public String getFueltype() {
        return fueltype;
    }

    public void setFueltype(String fueltype) {
        this.fueltype = fueltype;
    }

    public String getFueltypename() {
        return fueltypename;
    }

    public void setFueltypename(String fueltypename) {
        this.fueltypename = fueltypename;
    }

    public String getNextexamdate() {
        return nextexamdate;
    }

    public void setNextexamdate(String nextexamdate) {
        this.nextexamdate = nextexamdate;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getIdcardvalidity() {
        return idcardvalidity;
    }

    public void setIdcardvalidity(String idcardvalidity) {
        this.idcardvalidity = idcardvalidity;
    }

    public String getDefaultvehicleno() {
        return defaultvehicleno;
    }

    public void setDefaultvehicleno(String defaultvehicleno) {
        this.defaultvehicleno = defaultvehicleno;
    }

    public String getTransportimgurl() {
        return transportimgurl;
    }

    public void setTransportimgurl(String transportimgurl) {
        this.transportimgurl = transportimgurl;
    }

    /**
     * Reads the all-lowercase certificateno, which is separate from certificateNo and is not
     * updated by setCertificateNo.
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

    /**
     * Returns the same RegisterTopInfo object that was stored, so changes made through it, such as
     * editing its list, are seen by every holder of this bean.
     */
    public RegisterTopInfo getRegisterTopInfo() {
        return registerTopInfo;
    }

    /**
     * Stores the reference without checking which outer object it was created from. A
     * RegisterTopInfo built on a different outer instance keeps its own hidden reference to that
     * other object, not to this one.
     */
    public void setRegisterTopInfo(RegisterTopInfo registerTopInfo) {
        this.registerTopInfo = registerTopInfo;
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
     * Getter for the getTaxiQualifiIssueDate field; the doubled get comes from the field name
     * itself, so renaming the field without renaming both accessors changes the derived property
     * name.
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

    public void setTaxiQualifiIssueOrganization(String taxiQualifiIssueOrganization) {
        this.taxiQualifiIssueOrganization = taxiQualifiIssueOrganization;
    }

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
     * Non-static inner class, so each instance keeps a hidden reference to the enclosing
     * RegisterStepsUserinfoBean. Serializing a RegisterTopInfo therefore also writes that whole
     * outer object, and serializing the outer object writes this one back. Java serialization
     * resolves that cycle by writing each object once.
     */
    public class RegisterTopInfo implements Serializable{
       /**
        * List of step entries, null until set. The setter keeps the caller's list rather than
        * copying it, so later additions to that list show up here.
        */
       private List<TopInfoVOList> topInfoVOList;

        /**
         * Returns the stored list itself, so callers can add or remove entries in place. A null
         * return means no list was ever set.
         */
        public List<TopInfoVOList> getTopInfoVOList() {
            return topInfoVOList;
        }

        public void setTopInfoVOList(List<TopInfoVOList> topInfoVOList) {
            this.topInfoVOList = topInfoVOList;
        }

        /**
         * Inner class of an inner class, so creating one takes a RegisterTopInfo instance
         * (info.new TopInfoVOList()), which is itself tied to an outer bean. Each entry therefore
         * carries references up both levels when serialized.
         */
        public class TopInfoVOList implements Serializable{
            /**
             * type, typename, status and isLoadData are plain strings that the class never checks
             * against each other. isLoadData is a String, not a boolean, so its getter is
             * getIsLoadData rather than an is-style accessor.
             */
            private String type;
            private String typename;
            private String status;
            private String isLoadData;
            /**
             * The Integers here are boxed, so the list may hold null elements. Comparing elements
             * with == compares references and can fail for values outside the cached range of -128
             * to 127, so use equals instead.
             */
            private List<Integer> registerInfoList;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIsLoadData() {
                return isLoadData;
            }

            public void setIsLoadData(String isLoadData) {
                this.isLoadData = isLoadData;
            }

            /**
             * Returns the live list, not a copy, so edits through the result change this entry.
             */
            public List<Integer> getRegisterInfoList() {
                return registerInfoList;
            }

            /**
             * Stores the given list reference, so a later change to that list by the caller is
             * visible through the getter.
             */
            public void setRegisterInfoList(List<Integer> registerInfoList) {
                this.registerInfoList = registerInfoList;
            }
        }
    }
}
