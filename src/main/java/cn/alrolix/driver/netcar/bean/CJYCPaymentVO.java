/*
 * Holds one payment option's values in private fields exposed through plain getter and setter
 * pairs, with no validation, defaults or derived values; each getter returns exactly what the
 * matching setter last stored.
 */
package cn.alrolix.driver.netcar.bean;

public class CJYCPaymentVO {

    private String paywaytype;
    /**
     * Numeric despite its name, while paytradenameval beside it is a String; the two are set
     * independently and nothing keeps them in step.
     */
    private int paytradename;
    private String paytradenameval;
    private String picturepath;
    private String bankcode;
    private String bankname;
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    private int getwayorder;
    private String getwaycolor;
    private String getwaydecription;
    /**
     * An int flag, not a boolean; it reads 0 until set, and callers decide which values count as
     * yes.
     */
    private int isQrCode;
    private String url;
    /**
     * A primitive long, so an absent id reads as 0, which callers cannot tell apart from a real id
     * of 0.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPaywaytype() {
        return paywaytype;
    }

    public void setPaywaytype(String paywaytype) {
        this.paywaytype = paywaytype;
    }

    public int getPaytradename() {
        return paytradename;
    }

    public void setPaytradename(int paytradename) {
        this.paytradename = paytradename;
    }

    public String getPaytradenameval() {
        return paytradenameval;
    }

    public void setPaytradenameval(String paytradenameval) {
        this.paytradenameval = paytradenameval;
    }

    public String getPicturepath() {
        return picturepath;
    }

    public void setPicturepath(String picturepath) {
        this.picturepath = picturepath;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public int getGetwayorder() {
        return getwayorder;
    }

    public void setGetwayorder(int getwayorder) {
        this.getwayorder = getwayorder;
    }

    public String getGetwaycolor() {
        return getwaycolor;
    }

    public void setGetwaycolor(String getwaycolor) {
        this.getwaycolor = getwaycolor;
    }

    public String getGetwaydecription() {
        return getwaydecription;
    }

    public void setGetwaydecription(String getwaydecription) {
        this.getwaydecription = getwaydecription;
    }

    public int getIsQrCode() {
        return isQrCode;
    }

    public void setIsQrCode(int isQrCode) {
        this.isQrCode = isQrCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
