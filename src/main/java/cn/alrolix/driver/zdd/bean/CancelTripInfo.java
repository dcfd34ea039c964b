package cn.alrolix.driver.zdd.bean;

/**
 * 取消（解散）团的结果：status 为 "0000" 时成功，失败时 data 可带调度电话。
 */
public class CancelTripInfo {

    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String dispatchphonenum;//调度电话

        public String getDispatchphonenum() {
            return dispatchphonenum;
        }
    }
}
