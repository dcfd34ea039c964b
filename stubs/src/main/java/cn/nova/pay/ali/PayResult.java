// Stand-in for the vendor's pay module (cn.nova.pay.ali.PayResult): Alipay's answer (resultStatus "9000" = paid).
package cn.nova.pay.ali;

public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(String resultStatus, String result, String memo) {
        this.resultStatus = resultStatus;
        this.result = result;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
