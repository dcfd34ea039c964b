package cn.alrolix.driver.intercity.bean;

/**
 * 接口通用返回结构：code/status 为 "0000" 表示成功，message 为提示，data 为业务数据。
 * 由 Gson 配合 TypeToken 解析出 data 的具体类型。
 */
public class Result<T> {

    /** 成功码 */
    private static final String SUCCESS = "0000";

    private String code;
    private String status;
    private String message;
    private T data;

    public static String getSUCCESS() {
        return SUCCESS;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
