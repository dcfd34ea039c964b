package cn.alrolix.driver.app.bean;

public class AgreementMessage {

    public String code;//授权码
    public String title;//提示标题
    public String content;//提示内容
    public String type;//存储类型

}
