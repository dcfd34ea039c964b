package cn.alrolix.driver.netcar.bean;

import java.util.List;

/**
 * 确认目的地的搜索结果(NOTARIZE_DESTINATION 返回体的 pois)。location 为 "经度,纬度"。
 */
public class NotarizeDestinationInfo {
    private String status;
    private List<PoisBean> pois;

    public static class PoisBean {
        private String name;
        private String address;
        private String location;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLocation() {
            return location;
        }
    }
}
