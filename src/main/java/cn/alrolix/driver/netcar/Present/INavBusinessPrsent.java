/*
 * Contract for the navigation presenters, one per order: the host passes in the order, the upload
 * flag and route results. Through the nested callback the presenter gets AMapNavi from the host
 * and asks it to recalculate. Way points are offered as navigation coordinates and as services
 * coordinates. From gives each entry point a string code.
 */
package cn.alrolix.driver.netcar.Present;

import cn.alrolix.driver.netcar.bean.OrderInfo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public interface INavBusinessPrsent {
    void setOrderInfo(OrderInfo.OrderInfoBean orderInfo,String fromcode);
    void onCalculateRouteSuccess(AMapCalcRouteResult result);
    void setDefaultLine(LatLng startPoint, LatLng endPoint, List<LatLng> line);
    void setSetUpload(boolean isSetUpload);
    /*true 可以上传、false 没有上传*/
    boolean isSetUpload();
    void calculateDriveRoute(List<NaviLatLng> startList, List<NaviLatLng> endList, int strategy);
    /**
     * The host implements this; presenters call onCalculateRoute to ask for a new route
     * calculation.
     */
    interface INavBusinessCallBack {
        void onCalculateRoute();

        AMapNavi getAMapNavi();
    }
    void fromPage(int event);

    List<NaviLatLng> getWayPointsNav(); //得到高德的经过点坐标

    List<LatLonPoint> getWayPointsService(); // 得到服务器经过点的坐标

    /**
     * Each constant carries the string code that getCode returns.
     */
    enum From{
        initDetail("1"),
        updateStatus("2");
        String code;


        public String getCode() {
            return code;
        }

        From(String code){
            this.code = code;
        }
    }
}
