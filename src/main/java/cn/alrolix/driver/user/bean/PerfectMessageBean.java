package cn.alrolix.driver.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 完善资料审核结果:每一项资料(dataType)及其审核状态(status,"2"/"3" 为需要重新提交)。
 */
public class PerfectMessageBean implements Serializable {

    private List<DataBean> data;



    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String dataType;
        private String status;

        public String getDataType() {
            return dataType;
        }

        public String getStatus() {
            return status;
        }
    }
}
