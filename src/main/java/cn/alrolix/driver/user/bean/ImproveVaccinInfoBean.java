/*
 * Holds one vaccination record as plain strings: a current value, a history_ copy and a _comments
 * note, plus driver number, data type and audit status. Each has a getter and setter that store
 * and return the field unchanged, and all of them start null.
 */
package cn.alrolix.driver.user.bean;

public class ImproveVaccinInfoBean {

    private String drivernum;
    private String data_type;
    /**
     * The three vaccination strings are independent. Setting one leaves the history and comment
     * fields as they were, so a caller keeping them in step must set each one itself.
     */
    private String vaccination;
    private String history_vaccination;
    private String vaccination_comments;
    private String auditstatus;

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

    public String getVaccination() {
        return vaccination;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public String getHistory_vaccination() {
        return history_vaccination;
    }

    public void setHistory_vaccination(String history_vaccination) {
        this.history_vaccination = history_vaccination;
    }

    public String getVaccination_comments() {
        return vaccination_comments;
    }

    public void setVaccination_comments(String vaccination_comments) {
        this.vaccination_comments = vaccination_comments;
    }

    public String getAuditstatus() {
        return auditstatus;
    }

    public void setAuditstatus(String auditstatus) {
        this.auditstatus = auditstatus;
    }
}
