/*
 * Holds two separate CJYCPaymentVO lists, one for gateways and one for QR gateways, behind plain
 * accessors; each stays null until its setter runs.
 */
package cn.alrolix.driver.netcar.bean;

import java.util.List;

public class PayList  {
    private List<CJYCPaymentVO> gatewayList;

    public List<CJYCPaymentVO> getGatewayList() {
        return gatewayList;
    }

    public void setGatewayList(List<CJYCPaymentVO> gatewayList) {
        this.gatewayList = gatewayList;
    }

    public List<CJYCPaymentVO> getQrGatewayList() {
        return qrGatewayList;
    }

    public void setQrGatewayList(List<CJYCPaymentVO> qrGatewayList) {
        this.qrGatewayList = qrGatewayList;
    }

    private List<CJYCPaymentVO> qrGatewayList;
}
