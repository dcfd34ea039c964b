/*
 * ObjectBox entity for a stored city choice with name, code, location and driver number; the store
 * assigns id when the entity is put.
 */
package cn.alrolix.driver.zdd.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class City {
    @Id
    public long id;
    public boolean isDepart; //是否是选择的出发地还是到达地 如果为true出发地，如果是false目的地
    public String cityName;
    public String cityCode;
    public String location;
    public String driverNo;
}
