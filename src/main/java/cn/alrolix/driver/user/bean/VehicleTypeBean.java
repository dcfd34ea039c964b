package cn.alrolix.driver.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 某品牌下的车型列表,按首字母(zimu)分组。
 */
public class VehicleTypeBean implements Serializable {

    private List<VehiclebrandTypeListBean> vehiclebrandTypeList;

    public List<VehiclebrandTypeListBean> getVehiclebrandTypeList() {
        return vehiclebrandTypeList;
    }

    public static class VehiclebrandTypeListBean implements Serializable {
        private String zimu;
        private List<ListBean> list;

        public String getZimu() {
            return zimu;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String type_name;

            public String getId() {
                return id;
            }

            public String getType_name() {
                return type_name;
            }
        }
    }
}
