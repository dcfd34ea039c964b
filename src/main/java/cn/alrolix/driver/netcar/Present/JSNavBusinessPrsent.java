/*
 * Presenter for "jsj" and "jsz" orders. When a route succeeds for an order in status "3" with
 * upload on, it copies AMapNavi's path into the upload helper as the selected line. For orders
 * that avoid the highway it also stores the path as the default line the first time, when none
 * exists. Route type 0 then uploads the schedule. Any other type shows the yaw dialog, marks
 * replanning and asks the host to recalculate. A later type-0 success then uploads through the
 * replanning call while isRePlanning() reports true.
 */
package cn.alrolix.driver.netcar.Present;

import android.content.Context;

import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.view.NavDialogView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class JSNavBusinessPrsent extends BaseNavBusinessPrsent implements INavBusinessPrsent{
    INavBusinessPrsent iNavBusinessPrsent;
    /**
     * Holds the event passed to fromPage.
     */
    private int pageType = 0;
    public JSNavBusinessPrsent(Context context, INavBusinessPrsent.INavBusinessCallBack iNavBusinessCallBack) {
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
        int routeType = result.getCalcRouteType();
      // setOrderInfo must come first; isUpload is the flag set through setSetUpload.
      if ("3".equals(orderInfo.getStatus())&&isUpload){
          // The line is read from the navigator's current path, not from the result object.
          AMapNaviPath amapNaviPath = getAMapNavi().getNaviPath();
          com.amap.api.navi.model.NaviLatLng shengpoint = amapNaviPath.getStartPoint();
          com.amap.api.navi.model.NaviLatLng zhongdianpoint = amapNaviPath.getEndPoint();
          List<com.amap.api.navi.model.NaviLatLng> amapNaviPaths = amapNaviPath.getCoordList();

          List<LatLng> latLngs = new ArrayList<LatLng>();
          // Converts navigation coordinates into map LatLng, which the upload helper stores.
          for (com.amap.api.navi.model.NaviLatLng amapPoint : amapNaviPaths) {
              latLngs.add(new LatLng(amapPoint.getLatitude(), amapPoint.getLongitude()));
          }

          uploadLinePrsent.setStartPoint(new LatLng(shengpoint.getLatitude(), shengpoint.getLongitude()));
          uploadLinePrsent.setEndPoint(new LatLng(zhongdianpoint.getLatitude(), zhongdianpoint.getLongitude()));

          // When takeTheHighway is "1", only the selected line is replaced. Otherwise the first
          // path also becomes the default line, and later paths leave it unchanged.
          if ("1".equals(orderInfo.getTakeTheHighway())){
              uploadLinePrsent.setSelectLine(latLngs);
          }else{
              if (uploadLinePrsent.getDefaultLine() == null) {
                  uploadLinePrsent.setDefaultStartPoint(new LatLng(shengpoint.getLatitude(), shengpoint.getLongitude()));
                  uploadLinePrsent.setDefaultEndPoint(new LatLng(zhongdianpoint.getLatitude(), zhongdianpoint.getLongitude()));
                  uploadLinePrsent.setDefaultLine(latLngs);
              }
              uploadLinePrsent.setSelectLine(latLngs);
          }


          if (routeType == 0) {
              if (uploadLinePrsent != null && isUpload) {

                  if (uploadLinePrsent.isRePlanning()) {
                      uploadLinePrsent.uploadReplanningSchedule();
                  } else {
                      uploadLinePrsent.uploadNormalSchedule();
                  }
              }
          } else {
              // Non-zero route types go to the yaw dialog, and a new calculation is requested
              // through the host.
              NavDialogView.showYawDialog(context);

              uploadLinePrsent.setRePlanning(true);

              iNavBusinessCallBack.onCalculateRoute();
          }

      }
    }

    @Override
    public void fromPage(int Event) {
        pageType = Event;
    }

    @Override
    public List<NaviLatLng> getWayPointsNav() {
        List<NaviLatLng> pointList = new ArrayList<>();
        // Returns an empty list, not null, when the order has no way points.
        if (orderInfo.getWaypoints()!=null&&orderInfo.getWaypoints().size()>0){
            for (LatLng latLng:orderInfo.getWaypoints()){
                pointList.add(new NaviLatLng(latLng.latitude,latLng.longitude));
            }
        }
        return pointList;
    }

    @Override
    public List<LatLonPoint> getWayPointsService() {
        List<LatLonPoint> pointList = new ArrayList<>();
        pointList.clear();
        if (orderInfo.getWaypoints()!=null&&orderInfo.getWaypoints().size()>0){
            for (LatLng latLng:orderInfo.getWaypoints()){
                pointList.add(new LatLonPoint(latLng.latitude,latLng.longitude));
            }
        }
        return pointList;
    }

    @Override
    public void setDefaultLine(LatLng startPoint, LatLng endPoint, List<LatLng> line) {
        if (uploadLinePrsent != null) {
            uploadLinePrsent.setDefaultLine(line);
            uploadLinePrsent.setDefaultStartPoint(startPoint);
            uploadLinePrsent.setDefaultEndPoint(endPoint);
        }
    }

    @Override
    public void setSetUpload(boolean isUpload) {
        this.isUpload = isUpload;
    }

    @Override
    public boolean isSetUpload() {
        return isUpload;
    }

    @Override
    public void calculateDriveRoute(List<NaviLatLng> startList, List<NaviLatLng> endList, int strategy) {
        // Way points are passed only for status "3" orders with takeTheHighway "1"; every other
        // order plans with null way points.
        if ("3".equals(orderInfo.getStatus()) && "1".equals(orderInfo.getTakeTheHighway())) {
            calculateDriveRoute(startList, endList, getWayPointsNav(), strategy);

        } else {
            calculateDriveRoute(startList, endList, null, strategy);

        }
    }
}
