package cn.alrolix.driver.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车身颜色字典。
 */
public class VehicleColorBean implements Serializable {

    private List<DictionariesBean> dictionaries;

    public List<DictionariesBean> getDictionaries() {
        return dictionaries;
    }

    public static class DictionariesBean implements Serializable {
        private String value;

        public DictionariesBean() {
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
