/*
 * Opens the detail or navigation screen for an order, based on the order's business kind.
 * startActivityByType reads the saved auto-navigation setting and picks the station, taxi or
 * network branch from OrderInfo. The from argument decides whether the order number is read from
 * the bean itself or from its nested order info. Station and taxi orders go to NavPlanningActivity
 * when auto navigation is on, while network orders always go to their detail screen.
 */
package cn.alrolix.driver.netcar.dispatch;

import android.content.Context;
import android.content.Intent;

import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.netcar.bean.OrderInfo;
import cn.alrolix.driver.netcar.station.StationOrderDetailActivity;
import cn.alrolix.driver.netcar.taxi.TaxiOrderDetail2Activity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;

public final class OrderNavigationHelper {

    private OrderNavigationHelper() {
    }

    public static void startActivityByType(Context context, OrderInfo bean, int from) {
        if (bean == null || context == null) {
            return;
        }
        // Defaults to false when the key was never saved; the cast requires the stored value to be
        // a Boolean.
        boolean auto_nav = (Boolean) Sp.getValue(context, "auto_nav", false);
        if (bean.isWYCJSZ()) {
            // When from is 1 the number is read from the bean; any other value reads it from
            // getOrderInfo(), which must then be non-null.
            if (from == 1) {
                startToStation(context, auto_nav, bean.getOrderno(), bean.businesscode);
            } else {
                startToStation(context, auto_nav, bean.getOrderInfo().getOrderno(), bean.businesscode);
            }
        } else if (bean.isTaxi()) {
            if (from == 1) {
                startToTaxi(context, auto_nav, bean.getOrderno(), bean.businesscode);
            } else {
                startToTaxi(context, auto_nav, bean.getOrderInfo().getOrderno(), bean.businesscode);
            }
        } else {
            if (from == 1) {
                startToNetwork(context, bean.getOrderno(), bean.businesscode);
            } else {
                startToNetwork(context, bean.getOrderInfo().getOrderno(), bean.businesscode);
            }
        }
    }

    private static void startToStation(Context context, boolean auto_nav, String orderno, String businesscode) {
        Intent intent;
        if (auto_nav) {
            intent = new Intent(context, NavPlanningActivity.class);
            intent.putExtra("type", NavPlanningData.NavPlanningMode.StationNavActivity.getCode());
        } else {
            intent = new Intent(context, StationOrderDetailActivity.class);
        }
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        // Needed because the given context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static void startToTaxi(Context context, boolean auto_nav, String orderno, String businesscode) {
        Intent intent;
        if (auto_nav) {
            intent = new Intent(context, NavPlanningActivity.class);
            intent.putExtra("type", NavPlanningData.NavPlanningMode.TaxiOrderDetail2Activity.getCode());
        } else {
            intent = new Intent(context, TaxiOrderDetail2Activity.class);
        }
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        // The intent is prepared for whichever target was chosen, then passed to
        // TaxiOrderDetail2Activity.startOrderActivity with the number and code instead of being
        // started here.
        TaxiOrderDetail2Activity.startOrderActivity(context, orderno, businesscode, intent);
    }

    private static void startToNetwork(Context context, String orderno, String businesscode) {
        Intent intent = new Intent(context, NetworkOrderDetailActivity.class);
        intent.putExtra("order_no", orderno);
        intent.putExtra("businesscode", businesscode);
        // The start is handed to NetworkOrderDetailActivity.startOrderActivity in the same way as
        // the taxi branch.
        NetworkOrderDetailActivity.startOrderActivity(context, orderno, businesscode, intent);
    }
}
