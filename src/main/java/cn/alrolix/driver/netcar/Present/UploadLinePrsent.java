/*
 * Keeps one order's route data and uploads it to the server as route records. The data is the
 * order, the default pickup-to-dropoff line, the line the driver selected, and two pairs of
 * start/end points, all held in one shared instance. Callers fill the instance through the
 * setters, then call uploadNormalSchedule or uploadReplanningSchedule. Each upload builds a string
 * map with the order number, start and end coordinates written as "longitude,latitude", the
 * waypoints as a JSON array of such strings, and an UploadModel type code. It then posts the map
 * through DriverclientServer.commitRoute.
 */
package cn.alrolix.driver.netcar.Present;

import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.util.GsonUtil;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description：上传线路策略
 */

public class UploadLinePrsent {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-built instance.
     */
    private volatile static UploadLinePrsent navBusinessPrsent;
    /**
     * Set by callers; uploadReplanningSchedule sets it back to false after it sends its upload.
     */
    private boolean isRePlanning = false;
    private List<LatLng> defaultLine; //默认上车到下车线路
    private List<LatLng> selectLine; //司机选择的线路
    private LatLng defaultStartPoint;
    private LatLng defaultEndPoint;
    private LatLng startPoint;
    private LatLng endPoint;
    private OrderInfo.OrderInfoBean orderInfo;

    private UploadLinePrsent() {
    }

    public boolean isRePlanning() {
        return isRePlanning;
    }

    public void setRePlanning(boolean rePlanning) {
        isRePlanning = rePlanning;
    }

    /**
     * Clears the shared reference and builds a fresh instance with no order, lines or points. Any
     * code still holding the old reference keeps the old object and its data.
     */
    public static UploadLinePrsent getNewInstance() {
        navBusinessPrsent = null;
        return getInstance();
    }

    /**
     * Lazy creation with double-checked locking. The second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static UploadLinePrsent getInstance() {
        if (navBusinessPrsent == null) {
            synchronized (UploadLinePrsent.class) {
                if (navBusinessPrsent == null) {
                    navBusinessPrsent = new UploadLinePrsent();
                }
            }
        }
        return navBusinessPrsent;
    }

    /**
     * 高速策略
     */
    public enum TakeTheHighway {
        /**
         * The code is compared with orderInfo.getTakeTheHighway(); only "1" takes the highway
         * branch of uploadNormalSchedule.
         */
        highway("1"),
        noHigway("0");
        public String code;

        TakeTheHighway(String code) {
            this.code = code;
        }
    }

    /**
     * 上传模型
     */
    public enum UploadModel {
        /**
         * Each code is sent as the "type" parameter, telling the server which line a record
         * carries.
         */
        defaultModel("1"),
        selectModel("2"),
        replanningModel("3"),
        highSpeedModel("4");
        public String code;

        UploadModel(String code) {
            this.code = code;
        }
    }


    public void setOrderInfo(OrderInfo.OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfo.OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public List<LatLng> getDefaultLine() {
        return defaultLine;
    }

    public void setDefaultLine(List<LatLng> defaultLine) {
        this.defaultLine = defaultLine;
    }

    public List<LatLng> getSelectLine() {
        return selectLine;
    }

    public void setSelectLine(List<LatLng> selectLine) {
        this.selectLine = selectLine;
    }

    public LatLng getDefaultStartPoint() {
        return defaultStartPoint;
    }

    public void setDefaultStartPoint(LatLng defaultStartPoint) {
        this.defaultStartPoint = defaultStartPoint;
    }

    public LatLng getDefaultEndPoint() {
        return defaultEndPoint;
    }

    public void setDefaultEndPoint(LatLng defaultEndPoint) {
        this.defaultEndPoint = defaultEndPoint;
    }

    public LatLng getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(LatLng startPoint) {
        this.startPoint = startPoint;
    }

    public LatLng getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(LatLng endPoint) {
        this.endPoint = endPoint;
    }

    /**
     * Does nothing without an order. If the order's highway flag is "1", it sends at most one
     * upload: the selected line as type "4". Otherwise it can send two: the default line with the
     * default points as type "1", then the selected line with startPoint/endPoint as type "2".
     * Each upload is skipped when its line is null.
     */
    public void uploadNormalSchedule() {
        if (orderInfo == null) return;
        if (TakeTheHighway.highway.code.equals(orderInfo.getTakeTheHighway())) { //高速策略默认用司机规划的线路
            if (selectLine != null) {
                upload(getUploadParams(UploadModel.highSpeedModel));
            }
        } else {
            if (defaultLine != null) {
                upload(getUploadParams(UploadModel.defaultModel));
            }
            if (selectLine != null) {
                upload(getUploadParams(UploadModel.selectModel));
            }
        }
    }

    /**
     * Sends the selected line as type "3" and then clears the replanning flag. The flag is cleared
     * as soon as the request is started, not when it succeeds.
     */
    public void uploadReplanningSchedule() {
        if (orderInfo == null) return;
        if (selectLine != null) {
            upload(getUploadParams(UploadModel.replanningModel));
        }
        setRePlanning(false);
    }

    /**
     * Expects orderInfo to be non-null; both callers check this first. Start and end are
     * taken from startPoint/endPoint, except that defaultModel uses the default
     * points.
     */
    private Map<String, String> getUploadParams(UploadModel uploadModel) {
        Map<String, String> params = new HashMap<>();
        params.put("orderno", orderInfo.getOrderno());
        List<LatLng> lines = null;
        List<String> newLine = new ArrayList<>();
        if (uploadModel != UploadModel.defaultModel) {
            params.put("departcoordinate", convertPoint(startPoint));
            params.put("reachcoordinate", convertPoint(endPoint));
        }
        // Only defaultModel reads defaultLine; selectModel, replanningModel and highSpeedModel all
        // send selectLine.
        switch (uploadModel) {
            case defaultModel:
                lines = defaultLine;
                params.put("departcoordinate", convertPoint(defaultStartPoint));
                params.put("reachcoordinate", convertPoint(defaultEndPoint));
                break;
            case selectModel:
                lines = selectLine;
                break;
            case replanningModel:
                lines = selectLine;
            break;
                default:
                    break;
            case highSpeedModel:
                lines = selectLine;
                break;
        }
        // Points keep their list order. For example, a line of two points becomes
        // ["120.1,30.5","120.2,30.6"] once it is serialised at the next step.
        for (LatLng point : lines) {
            newLine.add(convertPoint(point));
        }
        params.put("waypoints", GsonUtil.GsonString(newLine));
        params.put("type", uploadModel.code);
        return params;
    }


    /**
     * Longitude comes first: a point at latitude 30.5, longitude 120.1 becomes "120.1,30.5".
     */
    private String convertPoint(LatLng point) {
        return point.longitude + "," + point.latitude;
    }

    /**
     * Starts the request and returns at once. The success callback has no body, so no caller
     * learns the result.
     */
    private void upload(Map<String, String> params) {
        DriverclientServer.getInstance().commitRoute(params, new BaseHandler<String>() {
            @Override
            protected void handleSuccessMessage(String object) {
            }
        });
    }

}
