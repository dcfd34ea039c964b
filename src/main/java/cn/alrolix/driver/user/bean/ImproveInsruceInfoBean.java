/*
 * Holds the insurance section of profile completion as String fields covering two parallel
 * policies. One set has bare names (policy, policyno, company, amount, starttime, endtime), and a
 * second set uses the same stems prefixed with commercial. Every value field here has a matching
 * _comments field, and no field has a history_ copy, unlike the permit and licence beans. Setters
 * store the argument unchanged and getters return it, so the two policies never affect each other
 * and fields can be filled in any order.
 */
package cn.alrolix.driver.user.bean;

/*
 * 完善资料
 * 保险信息实体类
 */
public class ImproveInsruceInfoBean {
    private String data_type;//完善资料状态
    private String auditstatus;
    private String drivernum;

    private String policy;//保单正面照片
    private String policy_comments;//保单正面照片描述

    private String policyno;//保单号
    private String policyno_comments;//保单号描述

    private String company;//保险公司
    private String company_comments;//保险公司名称描述

    /**
     * Amounts are kept as text, not numbers. For example, "1000" and "1000.00" are stored and
     * returned exactly as given, with no rounding and no currency handling.
     */
    private String amount;//保险金额
    private String amount_comments;//保险金额描述

    /**
     * Start and end dates are Strings with no parsing. The bean does not check that starttime
     * comes before endtime, and the same holds for the commercial pair.
     */
    private String starttime;//保险起始日期
    private String starttime_comments;//保险起始日期描述

    private String endtime;//保险结束日期
    private String endtime_comments;//保险结束日期描述

    /**
     * The commercial set mirrors the first set field for field. Filling one set never copies
     * values into the other.
     */
    private String commercialPolicy;//商业保险保单正面照片
    private String commercialPolicy_comments;//商业保险保单正面照片描述

    private String commercialPolicyno;//商业保险保单号
    private String commercialPolicyno_comments;//商业保险保单号描述

    private String commercialCompany;//商业保险保险公司
    private String commercialCompany_comments;//商业保险保险公司名称描述

    private String commercialAmount;//商业保险保险金额
    private String commercialAmount_comments;//商业保险保险金额描述

    private String commercialStarttime;//商业保险保险起始日期
    private String commercialStarttime_comments;//商业保险保险起始日期描述

    private String commercialEndtime;//商业保险保险结束日期
    private String commercialEndtime_comments;//商业保险保险结束日期描述

    /**
     * audittime has no _comments partner. It sits beside auditstatus, but neither field updates
     * the other.
     */
    private String audittime;
    private String isLoadData;//是否实际获取数据

    public String getDrivernum() {
        return drivernum;
    }

    public void setDrivernum(String drivernum) {
        this.drivernum = drivernum;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getPolicy() {
        return policy;
    }

    /**
     * Replaces the stored policy value. The previous value is lost, because this bean keeps no
     * history field for it.
     */
    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public String getPolicy_comments() {
        return policy_comments;
    }

    public void setPolicy_comments(String policy_comments) {
        this.policy_comments = policy_comments;
    }

    public String getPolicyno() {
        return policyno;
    }

    public void setPolicyno(String policyno) {
        this.policyno = policyno;
    }

    public String getPolicyno_comments() {
        return policyno_comments;
    }

    public void setPolicyno_comments(String policyno_comments) {
        this.policyno_comments = policyno_comments;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getStarttime_comments() {
        return starttime_comments;
    }

    public void setStarttime_comments(String starttime_comments) {
        this.starttime_comments = starttime_comments;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getEndtime_comments() {
        return endtime_comments;
    }

    public void setEndtime_comments(String endtime_comments) {
        this.endtime_comments = endtime_comments;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_comments() {
        return company_comments;
    }

    public void setCompany_comments(String company_comments) {
        this.company_comments = company_comments;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount_comments() {
        return amount_comments;
    }

    public void setAmount_comments(String amount_comments) {
        this.amount_comments = amount_comments;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    /**
     * Setting any policy field leaves auditstatus and audittime as they were; only their own
     * setters change them.
     */
    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }


    public String getAudittime() {
        return audittime;
    }

    /**
     * The audit time is plain text with no format check, so it is returned exactly as it was set.
     */
    public void setAudittime(String audittime) {
        this.audittime = audittime;
    }

    /**
     * The commercial accessors are written on single lines but behave like the others: each getter
     * returns its field, and each setter overwrites it with the argument.
     */
    public String getCommercialPolicy() {return commercialPolicy;}

    public void setCommercialPolicy(String commercialPolicy) {this.commercialPolicy = commercialPolicy;}

    public String getCommercialPolicy_comments() {return commercialPolicy_comments;}

    public void setCommercialPolicy_comments(String commercialPolicy_comments) {this.commercialPolicy_comments = commercialPolicy_comments;}

    public String getCommercialPolicyno() {return commercialPolicyno;}

    public void setCommercialPolicyno(String commercialPolicyno) {this.commercialPolicyno = commercialPolicyno;}

    public String getCommercialPolicyno_comments() {return commercialPolicyno_comments;}

    public void setCommercialPolicyno_comments(String commercialPolicyno_comments) {this.commercialPolicyno_comments = commercialPolicyno_comments;}

    public String getCommercialCompany() {return commercialCompany;}

    public void setCommercialCompany(String commercialCompany) {this.commercialCompany = commercialCompany;}

    public String getCommercialCompany_comments() {return commercialCompany_comments;}

    public void setCommercialCompany_comments(String commercialCompany_comments) {this.commercialCompany_comments = commercialCompany_comments;}

    public String getCommercialAmount() {return commercialAmount;}

    /**
     * Stored as text, like amount. No link to amount is checked, so the two values can differ
     * freely.
     */
    public void setCommercialAmount(String commercialAmount) {this.commercialAmount = commercialAmount;}

    public String getCommercialAmount_comments() {return commercialAmount_comments;}

    public void setCommercialAmount_comments(String commercialAmount_comments) {this.commercialAmount_comments = commercialAmount_comments;}

    public String getCommercialStarttime() {return commercialStarttime;}

    public void setCommercialStarttime(String commercialStarttime) {this.commercialStarttime = commercialStarttime;}

    public String getCommercialStarttime_comments() {return commercialStarttime_comments;}

    public void setCommercialStarttime_comments(String commercialStarttime_comments) {this.commercialStarttime_comments = commercialStarttime_comments;}

    public String getCommercialEndtime() {
        return commercialEndtime;
    }

    /**
     * No ordering check is made against commercialStarttime, so any end date is stored as given.
     */
    public void setCommercialEndtime(String commercialEndtime) {
        this.commercialEndtime = commercialEndtime;
    }

    public String getCommercialEndtime_comments() {
        return commercialEndtime_comments;
    }

    public void setCommercialEndtime_comments(String commercialEndtime_comments) {
        this.commercialEndtime_comments = commercialEndtime_comments;
    }

    public String getIsLoadData() {
        return isLoadData;
    }

    /**
     * isLoadData stays null until this setter is called. Like the other fields, it accepts any
     * text.
     */
    public void setIsLoadData(String isLoadData) {
        this.isLoadData = isLoadData;
    }
}
