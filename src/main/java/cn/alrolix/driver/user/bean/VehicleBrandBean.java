package cn.alrolix.driver.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆品牌列表:按首字母(zimu)分组的品牌。选中的品牌(ListBean)还带上所选车型,
 * 通过 Intent 传回资料页。
 */
public class VehicleBrandBean implements Serializable {

    private List<VehiclebrandListBean> vehiclebrandList;

    public List<VehiclebrandListBean> getVehiclebrandList() {
        return vehiclebrandList;
    }

    public static class VehiclebrandListBean implements Serializable {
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
            private String brandname;
            private String brand_logo;
            // 选择车型后填入
            private String typeId;
            private String typeName;

            public ListBean() {
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBrandname() {
                return brandname;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public String getBrand_logo() {
                return brand_logo;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
