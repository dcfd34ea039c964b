/*
 * Wraps a status flag, a message and a DataBean payload, and builds fixed-length lists of image
 * values from that payload. Each list method reads data directly, so data must be set first; with
 * data null, each call throws NullPointerException. A slot whose source value fails
 * StringUtil.isNotEmpty is filled with an empty string, so list positions stay stable and each
 * index always refers to the same field.
 */
package cn.alrolix.driver.user.bean;

import cn.alrolix.driver.app.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserinfoBean {


    /**
     * Public fields with no accessors; callers read and write them directly.
     */
    public boolean status;
    public String message;
    public DataBean data;

    /**
     * Returns a new two-element list on each call. Index 0 comes from idcardimgurl and index 1
     * from idcardimgreverse, each passed through StringUtil.getString. If only the first value
     * passes isNotEmpty, the result is [getString(idcardimgurl), ""]; if neither does, it is ["",
     * ""].
     */
    public List<String> getPersonlist() {
        List<String> idcardlist = new ArrayList<>();;
        if (StringUtil.isNotEmpty(data.idcardimgurl)) {
            idcardlist.add(StringUtil.getString(data.idcardimgurl));
        } else {
            idcardlist.add("");
        }
        if (StringUtil.isNotEmpty(data.idcardimgreverse)) {
            idcardlist.add(StringUtil.getString(data.idcardimgreverse));
        } else {
            idcardlist.add("");
        }
        return idcardlist;
    }

    /**
     * Returns a new one-element list built from licencescanurl alone. licencescanreverse and the
     * other scan fields are not consulted, so a caller expecting two entries here gets one.
     */
    public List<String> getCardlist() {
        List<String> cardlist = new ArrayList<>();
        if (StringUtil.isNotEmpty(data.licencescanurl)) {
            cardlist.add(StringUtil.getString(data.licencescanurl));
        } else {
            cardlist.add("");
        }
        return cardlist;
    }

    /**
     * Follows the same two-slot pattern as getPersonlist: index 0 comes from drivingimgurl and
     * index 1 from peoplevehicle. An empty string stands in for any value that fails isNotEmpty,
     * so the list always has two entries.
     */
    public List<String> getNetcarlist() {
        List<String> netcarlist = new ArrayList<>();

        if (StringUtil.isNotEmpty(data.drivingimgurl)) {
            netcarlist.add(StringUtil.getString(data.drivingimgurl));
        } else {
            netcarlist.add("");
        }

        if (StringUtil.isNotEmpty(data.peoplevehicle)) {
            netcarlist.add(StringUtil.getString(data.peoplevehicle));
        } else {
            netcarlist.add("");
        }

        return netcarlist;
    }

    /**
     * Static nested class, so it can be created and filled without a UserinfoBean instance. All
     * fields are public strings with no logic. Only idcardimgurl, idcardimgreverse,
     * licencescanurl, drivingimgurl and peoplevehicle are read by the list methods above, and
     * nothing keeps related fields such as licencescan and licencescanurl in step.
     */
    public static class DataBean {
        public String applytime;
        public String approvalstatus;
        public String approvaltime;
        public String brandname;
        public String businesscodeval;
        public String certificateNo;
        public String changed;
        public String city;
        public String citycode;
        public String cityname;
        public String commercialType;
        public String conenddate;
        public String constartdate;
        public String contractCompany;
        public String createtime;
        public String defaultvehicleno;
        public String driverBirthday;
        public String driverContactAddress;
        public String driverEducation;
        public String driverNation;
        public String driverNationality;
        public String driveraddress;
        public String driverage;
        public String drivercarno;
        public String drivercensus;
        public String driverimgShow;
        public String driverimgurl;
        public String driverjointype;
        public String drivername;
        public String drivernum;
        public String driverphoto;
        public String driverphotoShow;
        public String driverphotoftpurl;
        public String driverphotourl;
        public String driverstate;
        public String driverstatus;
        public String drivertype;
        public String drivingimgreverse;
        public String drivingimgurl;
        public String emergencyaddr;
        public String emergencycontact;
        public String emergencytel;
        public String facetoken;
        public String fixseatnum;
        public String flag;
        public String fulltimedriver;
        public String getDirverLicenseDate;
        public String getNetworkCarProofDate;
        public String id;
        public String idcardimg;
        public String idcardimgShow;
        public String idcardimgreverse;
        public String idcardimgreverseShow;
        public String idcardimgurl;
        public String idcardno;
        public String idcardvalidity;
        public String indriverblacklist;
        public String invitationcode;
        public String isactive;
        public String iscancellation;
        public String isdelete;
        public String isdispatcher;
        public String issend;
        public String languagelevel;
        public String licencescan;
        public String licencescanShow;
        public String licencescanphoto;
        public String licencescanphotoShow;
        public String licencescanphotoftpurl;
        public String licencescanreverse;
        public String licencescanreverseShow;
        public String licencescanurl;
        public String licencestartdate;
        public String licensephotoid;
        public String maptype;
        public String marriage;
        public String mastername;
        public String model;
        public String networkCarIssueDate;
        public String networkCarIssueOrganization;
        public String networkCarProofImgurl;
        public String networkCarProofImgurlreverse;
        public String networkCarProofOff;
        public String networkCarProofOn;
        public String orgcode;
        public String orgname;
        public String password;
        public String peoplevehicle;
        public String phone;
        public String registerDate;
        public String rejectreason;
        public String sex;
        public String sparephone;
        public String state;
        public String taxidriver;
        public String telservicename;
        public String teltype;
        public String terminalid;
        public String updatetime;
        public String usercode;
        public String username;
        public String validity;
        public String validityVo;
        public String vehiclebrandid;
        public String vehiclebrandtypeid;
        public String vehiclecolor;
        public String vehregisdate;
        public String version;
        public String wycdriverlicense;
    }
}
