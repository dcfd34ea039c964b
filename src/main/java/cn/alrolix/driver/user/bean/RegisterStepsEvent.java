/*
 * Carries a step change as two int codes and two strings. All four are set through the single
 * constructor, and the setters can overwrite them later.
 */
package cn.alrolix.driver.user.bean;

public class RegisterStepsEvent {
    private int type;//0 固定司机 1 加盟司机    0 主信息 1 审核状态
    private int trend_type;//0 跳转上一步 1 跳转下一步

    public String getStepCode() {
        return stepCode;
    }

    public void setStepCode(String stepCode) {
        this.stepCode = stepCode;
    }

    private String stepCode;
    private String approvalstatus;

    public String getApprovalstatus() {
        return approvalstatus;
    }

    public void setApprovalstatus(String approvalstatus) {
        this.approvalstatus = approvalstatus;
    }

    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    public int getTrend_type() {
        return trend_type;
    }
    public void setTrend_type(int trend_type) {
        this.trend_type = trend_type;
    }
    /**
     * There is no no-argument constructor, so every instance must supply all four values. The type
     * and trend_type arguments take the int codes noted on their fields, and no range check is
     * applied.
     */
    public RegisterStepsEvent(int type,int trend_type,String stepCode, String approvalstatus){
        this.type=type;
        this.trend_type=trend_type;
        this.stepCode=stepCode;
        this.approvalstatus=approvalstatus;
    }
}
