/*
 * Presenter for order sources other than "jsj" and "jsz". It keeps the order and passes it to the
 * upload helper, and it plans routes with no way points. Route results, default lines, the upload
 * flag and page events are ignored, and isSetUpload always returns false. Both way-point getters
 * return null, so callers must handle null here.
 */
package cn.alrolix.driver.netcar.Present;

import android.content.Context;

import cn.alrolix.driver.netcar.bean.OrderInfo;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class NormalNavBusinessPresent extends BaseNavBusinessPrsent implements INavBusinessPrsent{

    public NormalNavBusinessPresent(Context context, INavBusinessPrsent.INavBusinessCallBack iNavBusinessCallBack) {
        this.context = context;
        this.iNavBusinessCallBack = iNavBusinessCallBack;
        uploadLinePrsent = UploadLinePrsent.getInstance();
    }

    @Override
    public void setOrderInfo(OrderInfo.OrderInfoBean orderInfo,String fromcode) {
        this.orderInfo = orderInfo;
        this.fromcode = fromcode;
        if (uploadLinePrsent != null) {
            uploadLinePrsent.setOrderInfo(orderInfo);
        }
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult result) {

    }

    @Override
    public void setDefaultLine(LatLng startPoint, LatLng endPoint, List<LatLng> line) {

    }

    @Override
    public void setSetUpload(boolean isUpload) {

    }

    @Override
    public boolean isSetUpload() {
        return false;
    }

    @Override
    public void calculateDriveRoute(List<NaviLatLng> startList, List<NaviLatLng> endList, int strategy) {
        context = context;
        iNavBusinessCallBack = iNavBusinessCallBack;
        uploadLinePrsent =UploadLinePrsent.getInstance();
        // Way points are always null here, whatever the order's status.
        calculateDriveRoute(startList, endList, null, strategy);
    }

    @Override
    public void fromPage(int Event) {

    }

    @Override
    public List<NaviLatLng> getWayPointsNav() {
        // Returns null rather than an empty list, unlike JSNavBusinessPrsent.
        return null;
    }

    @Override
    public List<LatLonPoint> getWayPointsService() {
        return null;
    }
}
