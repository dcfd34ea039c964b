package cn.alrolix.driver.user.bean;

import java.io.Serializable;

/**
 * 注册步骤提交资料的返回体:status "0000" 为成功,approvalstatus 为当前审核状态。
 */
public class UpdateMessage implements Serializable {

    private String status;
    private String approvalstatus;

    public String getStatus() {
        return status;
    }


    public String getApprovalstatus() {
        return approvalstatus;
    }
}
