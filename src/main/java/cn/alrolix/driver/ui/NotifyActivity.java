/*
 * Shows an incoming order push as a popup over whatever activity is on top, then takes the driver
 * to the order screen. The launching intent supplies the order number, an int type and an ignore
 * flag. grabOrderPrepare sends the current location to the server; on success, showWindow attaches
 * an OrderPopupWindow to the top activity, with a status built from the type and whether the order
 * is an appointment. A click on types 0 and 1 calls grabOrder; other types go through
 * closeWindowAndStartActivity. Dismissing the popup finishes this activity. The autoNav flag, read
 * in onResume, picks a navigation screen or a detail screen.
 */
package cn.alrolix.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.app.dataoperate.BaseHandler;
import cn.alrolix.driver.app.tool.ActivityManagerTool;
import cn.alrolix.driver.app.tool.VoicePlayTool;
import cn.alrolix.driver.app.ui.BaseNavActivity;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.netcar.Present.LieyingPresent;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.business.DriverclientServer;
import cn.alrolix.driver.netcar.config.Constants;
import cn.alrolix.driver.netcar.station.StationNavActivity;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiNavActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.ui.NavActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.view.OrderPopupWindow;
import cn.alrolix.driver.view.PercentView;
import cn.alrolix.driver.view.dialog.ProgressDialog;

import java.util.Objects;

/**
 * Description:接收订单推送ui
 */

public class NotifyActivity extends BaseTranslucentActivity {

    /**
     * Created in onCreateFinish and used only by grabOrder's handler to show and hide the
     * request's loading message.
     */
    private ProgressDialog progressDialog;
    /**
     * Created lazily by either grabOrderPrepare or grabOrder, whichever runs first, and then
     * shared by both requests.
     */
    private DriverclientServer driverclientServer;
    /**
     * Refreshed from the "auto_nav" preference on each resume; when true, the startTo methods open
     * a navigation screen instead of an order detail screen.
     */
    private boolean autoNav=false;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        progressDialog = new ProgressDialog(this);
        String orderNo = getIntent().getStringExtra("order_no");
        int dataType = getIntent().getIntExtra("type", -1);
        boolean ignore = getIntent().getBooleanExtra("ignore", false);
        // A missing order number or an absent type (the default -1) returns without calling
        // finish, so no request is sent and no popup is shown.
        if (TextUtils.isEmpty(orderNo) || dataType == -1) {
            return;
        }
        grabOrderPrepare(orderNo, dataType,ignore);
    }

    @Override
    public void setListenerAction(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a preference change made on another screen applies to the
        // next screen this activity opens.
        autoNav = (boolean) Sp.getValue(this, "auto_nav", false);
    }

    /**
     * Left empty so the back key cannot close this activity; it ends only through the finish calls
     * in the popup and request callbacks.
     */
    @Override
    public void onBackPressed() {

    }

    private void grabOrderPrepare(String orderNo, int dataType,boolean ignore) {
        if (StringUtil.isEmpty(orderNo)) {
            return;
        }

        // The prepare request needs the driver's position, so with no known location the activity
        // finishes at once.
        if (AppLiveData.currentLocation == null) {
            finish();
            return;
        }
        String latitude = AppLiveData.currentLocation.getLatitude() + "";
        String longitude = AppLiveData.currentLocation.getLongitude() + "";
        // The coordinate is sent as "latitude,longitude"; for example, 31.2 and 121.4 become
        // "31.2,121.4".
        String detailCoord= latitude + "," + longitude;
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.grabOrderPrepare(orderNo, detailCoord, new BaseHandler<OrderInfo>() {
            @Override
            protected void handleFailMessage(String errorMessage) {
                finish();
            }

            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {

                // An order counts as an appointment if its business code is "cjpc" or "zdd", or if
                // its time effect type is "2".
                boolean isAppoint = false;
                if (orderInfo != null && (Objects.equals(orderInfo.businesscode,"cjpc")||Objects.equals(orderInfo.businesscode,"zdd"))){
                    isAppoint=true;
                }
                isAppoint=isAppoint || (orderInfo != null && orderInfo.getTimeEffectType().equals("2"));
                // Type 0 or 1 maps to APPOINT_GRAB or NOW_GRAB, type 2 to APPOINT or NOW, and
                // types 3 and 4 to APPOINT. Any other type keeps APPOINT_GRAB. For example, type 1
                // with business code "zdd" gives APPOINT_GRAB, and type 2 with a non-appointment
                // order gives NOW.
                PercentView.Status status = PercentView.Status.APPOINT_GRAB;
                if (dataType == 0 || dataType == 1) {
                    status = isAppoint ? PercentView.Status.APPOINT_GRAB : PercentView.Status.NOW_GRAB;
                } else if (dataType == 2) {
                    status = isAppoint ? PercentView.Status.APPOINT : PercentView.Status.NOW;
                } else if (dataType == 3 || dataType == 4) {
                    status = PercentView.Status.APPOINT;
                }
                showWindow(orderNo, orderInfo, dataType, status,ignore);
                // The voice message is played only after the popup has been shown, and only when
                // the response carries one.
                if (orderInfo != null && !StringUtil.isEmpty(orderInfo.voiceMsg)) {
                    VoicePlayTool.getInstance().syncPlayText(orderInfo.voiceMsg);
                }
            }
        });
    }

    private void showWindow(String orderNo, OrderInfo orderInfo, int dataType, PercentView.Status status,boolean ignore) {
        // The popup is stored in the top activity's mPopupWindow field, so every later callback
        // reaches it through that activity. With no top activity the method returns without
        // showing anything and without finishing.
        BaseTranslucentActivity topActivity = (BaseTranslucentActivity) ActivityManagerTool.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }
        topActivity.mPopupWindow = new OrderPopupWindow(topActivity, orderInfo, new OrderPopupWindow.OnClickListener() {
            @Override
            public void onClick(int orderType) {
                // Types 0 and 1 are grab pushes: the click switches the popup to GRAB_ORDER with
                // an in-progress label and sends the grab request. Every other type closes the
                // popup and may open a screen.
                if (dataType == 0 || dataType == 1) {
                    topActivity.mPopupWindow.setStatus(PercentView.Status.GRAB_ORDER);
                    topActivity.mPopupWindow.setPercentViewText("抢单中");
                    grabOrder(orderInfo.getOrderno(), topActivity);
                } else {
                    closeWindowAndStartActivity(topActivity, dataType, orderInfo);
                }
            }

            @Override
            public void onCompleted(int type) {
                // This uses the type reported by the popup rather than the push's own dataType.
                closeWindowAndStartActivity(topActivity, type, orderInfo);
            }

            @Override
            public void onIgnore(int type) {
            }
        });
        FrameLayout parentLayout = (FrameLayout) topActivity.findViewById(android.R.id.content);
        topActivity.mPopupWindow.setStatus(status);
        topActivity.mPopupWindow.isShowIgnore(ignore);
        // Types 3 and 4 show a confirm label in place of the label that the status would give.
        if (dataType == 3 || dataType == 4) {
            topActivity.mPopupWindow.setPercentViewText("确认");
        }
        topActivity.mPopupWindow.showAtLocation(parentLayout, Gravity.NO_GRAVITY, 0, 0);
        // Any dismissal finishes this activity, so the dismiss calls in grabOrder and
        // closeWindowAndStartActivity also end it.
        topActivity.mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
    }

    private void closeWindowAndStartActivity(BaseTranslucentActivity topActivity, int dataType, OrderInfo orderInfo) {
        topActivity.mPopupWindow.setFocusable(true);
        if (topActivity.mPopupWindow.isShowing()) {
            topActivity.mPopupWindow.dismiss();
        }
        // Only type 2 with order data can open a screen. For example, confirming a type 3 push
        // just closes the popup and finishes.
        if (dataType != 2 || orderInfo == null) {
            finish();
            return;
        }
        // When the top activity is already a navigation screen, no new screen is started.
        if (topActivity instanceof BaseNavActivity){//在派送中
        }else {
            startActivityByType(orderInfo, 1);
        }
        finish();
    }

    private void grabOrder(String orderno, BaseTranslucentActivity topActivity) {
        // An empty order number only dismisses the popup, and the dismiss listener then finishes
        // the activity.
        if (StringUtil.isEmpty(orderno)) {
            topActivity.mPopupWindow.dismiss();
            return;
        }
        if (driverclientServer == null) {
            driverclientServer = new DriverclientServer();
        }
        driverclientServer.grabOrder(orderno, new BaseHandler<OrderInfo>() {
            @Override
            protected void showDialog(String msg) {
                progressDialog.show(msg);
            }

            @Override
            protected void dismissDialog(String errorMsg) {
                progressDialog.dismiss(errorMsg);
            }

            // On failure the popup shows ERROR for 2000 ms before a main-looper post dismisses it,
            // and that dismissal finishes the activity.
            @Override
            protected void handleFailMessage(String errorMsg) {
                progressDialog.dismiss(errorMsg);
                topActivity.mPopupWindow.setStatus(PercentView.Status.ERROR);
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        topActivity.mPopupWindow.dismiss();
                    }
                }, 2000);
            }

            // On success the popup is dismissed, the voice message is played and the order screen
            // is opened with orderType 2, so the order number comes from the nested order info.
            // The track id is then stored and LieyingPresent is started with false.
            @Override
            protected void handleSuccessMessage(OrderInfo orderInfo) {
                topActivity.mPopupWindow.dismiss();
                VoicePlayTool.getInstance().syncPlayText(orderInfo.getVoiceMsg());
                startActivityByType(orderInfo, 2);
                // If the nested track id cannot be parsed as a long, the exception is printed and
                // Constants.trackId keeps its previous value.
                try {
                    Constants.trackId = Long.valueOf(orderInfo.getOrderInfo().getTrackid());
                }catch (NumberFormatException e1){
                    e1.printStackTrace();
                }
                LieyingPresent.getlieyingPresent().start(false);

            }
        });
    }

    /**
     * orderType 1 takes the order number from orderInfo itself (the prepare response). Any other
     * value, as passed by grabOrder, reads it from the nested getOrderInfo(). Station orders
     * (isWYCJSZ) are checked first, then taxi, and everything else goes to the network-car
     * screens.
     */
    private void startActivityByType(OrderInfo orderInfo, int orderType) {
        if (orderInfo == null) {
            return;
        }
        if (orderInfo.isWYCJSZ()) {//去接站
            if (orderType == 1) {
                startToStation(orderInfo.getOrderno(), orderInfo.businesscode);
            } else {
                startToStation(orderInfo.getOrderInfo().getOrderno(), orderInfo.businesscode);
            }
        } else if (orderInfo.isTaxi()) {
            if (orderType == 1) {
                startToTaxi(orderInfo.getOrderno(), orderInfo.businesscode);
            } else {
                startToTaxi(orderInfo.getOrderInfo().getOrderno(), orderInfo.businesscode);
            }
        } else {
            if (orderType == 1) {
                startToNetwork(orderInfo.getOrderno(), orderInfo.businesscode);
            } else {
                startToNetwork(orderInfo.getOrderInfo().getOrderno(), orderInfo.businesscode);
            }
        }
    }

    /**
     * Each startTo method passes "order_no" and "businesscode" extras to a target chosen by
     * autoNav; only the activity classes differ between the three methods.
     */
    private void startToStation(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? StationNavActivity.class : StationOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }
    private void startToTaxi(String orderno, String businesscode) {
        Intent intent = new Intent(mContext, autoNav ? TaxiNavActivity.class : TaxiOrderDetail2Activity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        startActivity(intent);
    }

    private void startToNetwork(String orderno, String businessCode) {
        Intent intent = new Intent(mContext, autoNav ? NavActivity.class : NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businessCode);
        startActivity(intent);
    }
}
