/*
 * Defines the navigation-planning contract that each order type implements. The caller hands over
 * its activity through setIntentData, then starts navigation with startToNav and a strategy.
 * Through the EvnetCallBack registered with setEventCallBack, the implementation pushes addresses,
 * order and passenger data and point lists to the screen, and reads the start point, end point and
 * route lines from it.
 */
package cn.alrolix.driver.ui.bussiness;

import android.app.Activity;

import cn.alrolix.driver.intercity.bean.PassengerInfoBean;
import cn.alrolix.driver.netcar.bean.OrderInfo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public interface INavPlanningEvent {
    void setIntentData(Activity activity);

    /**
     * strategy is passed straight to the implementation; this interface places no limits on its
     * range.
     */
    void startToNav(Activity activity, int strategy);

    void setEventCallBack(EvnetCallBack evnetCallBack);


    /**
     * Implemented by the screen; it supplies points and lines and receives the data the
     * implementation pushes.
     */
    interface EvnetCallBack {
        void setAddress(String start,String end);

        void setPassengerInfoBean(PassengerInfoBean passengerInfoBean);

        void setOrderInfoBean(OrderInfo.OrderInfoBean orderInfoBean);

        LatLng getStartPoint();

        LatLng getEndPoint();

        List<LatLng> getDefaultLine();

        List<LatLng> getSelectLine();

        void setPointData(List<LatLonPoint> start, List<LatLonPoint> end, List<LatLonPoint> pass);
    }
}
