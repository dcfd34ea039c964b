/*
 * Gathers text read from several scanned documents into one object: identity-card fields, licence
 * fields, vehicle fields, image references with their companion Text strings, and vehicle type and
 * engine data. Every field is a String that starts null and has a plain getter and setter. Dates,
 * seat counts and codes are therefore never parsed or range-checked here. Nothing links one field
 * to another, so callers decide which subset to fill for a given scan and must treat the rest as
 * possibly null.
 */
package cn.alrolix.driver.user.bean;

public class OcrBean {

    /**
     * These are the person fields. Sex and nation are free text, and no fixed set of values is
     * enforced.
     */
    private String name;
    private String sex;
    private String nation;
    private String address;
    /**
     * The validity and idcardvalidity fields are separate strings, and setting one never updates
     * the other.
     */
    private String validity;
    private String idnum;
    /**
     * Image fields pair with a Text sibling: idcardimgurl with idcardimgurlText, and
     * idcardimgreverse with idcardimgreverseText. The two members of a pair are set independently,
     * so one can be filled while the other stays null.
     */
    private String idcardimgurl;
    private String idcardimgurlText;
    private String organization;
    private String issuedate;
    private String idcardvalidity;
    private String idcardimgreverse;
    private String idcardimgreverseText;
    /**
     * Only licencescanurl pairs with a Text sibling (licencescanurlText); licencescanreverse has
     * none here.
     */
    private String licencescanurl;
    private String licencescanreverse;
    private String number;
    /**
     * The name classs is used as it stands. Its accessors getClasss and setClasss follow it, so
     * its JavaBeans property name is also classs.
     */
    private String classs;
    /**
     * Dates such as dateoffirstissue, registerdate, nextexamdate and licencestartdate are kept as
     * raw text, in whatever format the source gives.
     */
    private String dateoffirstissue;
    private String licencescanurlText;
    /**
     * These are the vehicle fields. The field vehiclenoText has no plain counterpart field, while
     * drivingimgurl and drivingimgreverse each pair with a Text string.
     */
    private String plateno;
    private String model;
    private String owner;
    private String registerdate;
    private String vin;// 准驾车型
    private String vehiclenoText;
    private String drivingimgurlText;
    private String drivingimgurl;
    /**
     * Both seat counts are strings, so comparing them means parsing to numbers first. For example,
     * with fixseatnum "7" and seatnum "10", plain string order puts "10" before "7".
     */
    private String fixseatnum;// 核载人数
    private String seatnum;//  实载人数
    private String nextexamdate;
    /**
     * The imgurl field has no Text sibling and is set separately from the document-specific image
     * fields.
     */
    private String imgurl;
    private String drivingimgreverseText;
    private String drivingimgreverse;
    /**
     * The vehitype and vehitypename fields are independent, and nothing here keeps the two in
     * step.
     */
    private String vehitype;
    private String vehitypename;
    private String engineid;
    private String licencestartdate;

    /**
     * The accessors follow a different order from the fields, but each one reads or writes only
     * the field of the same name.
     */
    public String getLicencestartdate() {
        return licencestartdate;
    }

    public void setLicencestartdate(String licencestartdate) {
        this.licencestartdate = licencestartdate;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getIdnum() {
        return idnum;
    }

    public void setIdnum(String idnum) {
        this.idnum = idnum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getIdcardimgurl() {
        return idcardimgurl;
    }

    public void setIdcardimgurl(String idcardimgurl) {
        this.idcardimgurl = idcardimgurl;
    }

    public String getIdcardimgurlText() {
        return idcardimgurlText;
    }

    public void setIdcardimgurlText(String idcardimgurlText) {
        this.idcardimgurlText = idcardimgurlText;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getIssuedate() {
        return issuedate;
    }

    public void setIssuedate(String issuedate) {
        this.issuedate = issuedate;
    }

    public String getIdcardvalidity() {
        return idcardvalidity;
    }

    public void setIdcardvalidity(String idcardvalidity) {
        this.idcardvalidity = idcardvalidity;
    }

    public String getIdcardimgreverse() {
        return idcardimgreverse;
    }

    public void setIdcardimgreverse(String idcardimgreverse) {
        this.idcardimgreverse = idcardimgreverse;
    }

    public String getIdcardimgreverseText() {
        return idcardimgreverseText;
    }

    public void setIdcardimgreverseText(String idcardimgreverseText) {
        this.idcardimgreverseText = idcardimgreverseText;
    }

    public String getLicencescanurl() {
        return licencescanurl;
    }

    public void setLicencescanurl(String licencescanurl) {
        this.licencescanurl = licencescanurl;
    }

    public String getLicencescanreverse() {
        return licencescanreverse;
    }

    public void setLicencescanreverse(String licencescanreverse) {
        this.licencescanreverse = licencescanreverse;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getClasss() {
        return classs;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public String getDateoffirstissue() {
        return dateoffirstissue;
    }

    public void setDateoffirstissue(String dateoffirstissue) {
        this.dateoffirstissue = dateoffirstissue;
    }

    public String getLicencescanurlText() {
        return licencescanurlText;
    }

    public void setLicencescanurlText(String licencescanurlText) {
        this.licencescanurlText = licencescanurlText;
    }

    public String getPlateno() {
        return plateno;
    }

    public void setPlateno(String plateno) {
        this.plateno = plateno;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getRegisterdate() {
        return registerdate;
    }

    public void setRegisterdate(String registerdate) {
        this.registerdate = registerdate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDrivingimgurlText() {
        return drivingimgurlText;
    }

    public void setDrivingimgurlText(String drivingimgurlText) {
        this.drivingimgurlText = drivingimgurlText;
    }

    public String getFixseatnum() {
        return fixseatnum;
    }

    public void setFixseatnum(String fixseatnum) {
        this.fixseatnum = fixseatnum;
    }

    public String getSeatnum() {
        return seatnum;
    }

    public void setSeatnum(String seatnum) {
        this.seatnum = seatnum;
    }

    public String getNextexamdate() {
        return nextexamdate;
    }

    public void setNextexamdate(String nextexamdate) {
        this.nextexamdate = nextexamdate;
    }

    public String getDrivingimgreverseText() {
        return drivingimgreverseText;
    }

    public void setDrivingimgreverseText(String drivingimgreverseText) {
        this.drivingimgreverseText = drivingimgreverseText;
    }

    public String getDrivingimgurl() {
        return drivingimgurl;
    }

    public void setDrivingimgurl(String drivingimgurl) {
        this.drivingimgurl = drivingimgurl;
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

    public String getEngineid() {
        return engineid;
    }

    public void setEngineid(String engineid) {
        this.engineid = engineid;
    }

    /**
     * This image field and drivingimgreverseText are written separately, so a caller changing the
     * image must also set the text if both are to match.
     */
    public String getDrivingimgreverse() {
        return drivingimgreverse;
    }

    public void setDrivingimgreverse(String drivingimgreverse) {
        this.drivingimgreverse = drivingimgreverse;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getVehiclenoText() {
        return vehiclenoText;
    }

    public void setVehiclenoText(String vehiclenoText) {
        this.vehiclenoText = vehiclenoText;
    }
}
