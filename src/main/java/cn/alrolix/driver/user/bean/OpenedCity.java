/*
 * A Serializable holder for business type, status, message and converter strings, with cities
 * grouped under string keys in letterCityMap.
 */
package cn.alrolix.driver.user.bean;

import cn.alrolix.driver.intercity.bean.CityVO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OpenedCity implements Serializable{
    public String businessType;
    /**
     * To serialize an instance, the actual map class and every CityVO it holds must also be
     * serializable; otherwise Java serialization throws NotSerializableException.
     */
    public Map<String,List<CityVO>> letterCityMap;
    public String message;
    public String status;
    public String iscoodinatecovertor;

}
