/*
 * Plain holder for push-message fields, all kept as strings; the trailing comments show sample
 * values.
 */
package cn.alrolix.driver.app.bean;

public class MqttMessage {
    public String userid;
    public String title;//": "独乘",
    public String content;
    public String custom;//": "{}",
    public String appflag;//": "driver",
    public String expiretime;
    public String devicetoken;//": "",
    public String apppushid;//": ""
}
