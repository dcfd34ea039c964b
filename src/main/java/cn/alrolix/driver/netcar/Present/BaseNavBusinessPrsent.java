/*
 * Holds the state that both navigation presenters share: the order, the context, the route-upload
 * helper, the host callback and the upload flag. Subclass constructors and setOrderInfo fill these
 * fields in. AMapNavi is fetched from the callback on each call, not stored. gotoNavPlanngingPage
 * opens the planning screen for a result.
 */
package cn.alrolix.driver.netcar.Present;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public abstract class BaseNavBusinessPrsent {
    protected OrderInfo.OrderInfoBean orderInfo;
    protected Context context;
    protected UploadLinePrsent uploadLinePrsent;
    protected INavBusinessPrsent.INavBusinessCallBack iNavBusinessCallBack;
    protected boolean isUpload;
    /**
     * Package-private; the subclasses' setOrderInfo assigns it.
     */
    String fromcode;

    public INavBusinessPrsent.INavBusinessCallBack getiNavBusinessCallBack() {
        return iNavBusinessCallBack;
    }

    public void setiNavBusinessCallBack(INavBusinessPrsent.INavBusinessCallBack iNavBusinessCallBack) {
        this.iNavBusinessCallBack = iNavBusinessCallBack;
    }

    public UploadLinePrsent getUploadLinePrsent() {
        return uploadLinePrsent;
    }

    public void setUploadLinePrsent(UploadLinePrsent uploadLinePrsent) {
        this.uploadLinePrsent = uploadLinePrsent;
    }

    /**
     * Returns null when no callback has been set.
     */
    protected AMapNavi getAMapNavi() {
        if (iNavBusinessCallBack != null) {
            return iNavBusinessCallBack.getAMapNavi();
        }
        return null;
    }

    protected void calculateDriveRoute(List<NaviLatLng> startList, List<NaviLatLng> endList, List<NaviLatLng> wayPointsList, int strategy) {
        // Depends on a callback being set, because the navigator comes from getAMapNavi().
        getAMapNavi().calculateDriveRoute(startList, endList, wayPointsList, strategy);
    }

    /**
     * context must be an Activity because of the cast, and orderInfo must already be set; request
     * code 100 marks the result in that activity's onActivityResult.
     */
    protected void gotoNavPlanngingPage() {
        Intent intent = new Intent(context, NavPlanningActivity.class);
        intent.putExtra("reportType", 1);
        intent.putExtra("order_no", orderInfo.getOrderno());
        intent.putExtra("businesscode", orderInfo.getBusinesscode());
        intent.putExtra("type", NavPlanningData.NavPlanningMode.NetworkOrderDetailActivity.getCode());
        intent.putExtra("navStartFoResult",true);
        ((Activity)context).startActivityForResult(intent,100);
    }
}
