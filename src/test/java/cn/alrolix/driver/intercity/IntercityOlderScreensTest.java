package cn.alrolix.driver.intercity;

import static cn.alrolix.driver.intercity.Drive.confirmDialog;
import static cn.alrolix.driver.intercity.Drive.idle;
import static cn.alrolix.driver.intercity.Drive.next;
import static cn.alrolix.driver.intercity.Drive.open;
import static cn.alrolix.driver.intercity.Drive.sent;
import static cn.alrolix.driver.intercity.Drive.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.intercity.bean.CityVO;
import cn.alrolix.driver.intercity.ui.InterCityConfirmBillActivity;
import cn.alrolix.driver.intercity.ui.InterCityDuringActivity;
import cn.alrolix.driver.intercity.ui.InterCityMyTripActivity;
import cn.alrolix.driver.intercity.ui.InterCityNavActivity;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetailActivity;
import cn.alrolix.driver.intercity.ui.InterCityTripDetailActivity;
import cn.alrolix.driver.intercity.ui.InterCityTripOverActivity;
import cn.alrolix.driver.netcar.ui.DriverClientHomeActivity;
import cn.alrolix.driver.ui.NavPlanningActivity;
import cn.alrolix.driver.ui.bussiness.NavPlanningData;
import cn.alrolix.driver.zdd.ui.SelectCityActivity;
import cn.alrolix.wyc.driver.R;

/** The older intercity screens, which nothing starts in this version, opened by their intent and driven. */
@RunWith(RobolectricTestRunner.class)
public class IntercityOlderScreensTest {

    @Test
    public void oldTripListOpensATripsDetailOrAFinishedTripsSummary() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityMyTripActivity trips = Robolectric.buildActivity(InterCityMyTripActivity.class, open(InterCityMyTripActivity.class)).setup().get();
        idle(1);
        ListView list = trips.findViewById(R.id.list);
        shadowOf(list).populateItems();
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0); // today's 深圳-广州, not yet set off
        Intent detail = shadowOf(trips).getNextStartedActivity();
        assertEquals(InterCityOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("operationType"));
        shadowOf(list).performItemClick(2); // yesterday's 广州-深圳, over
        Intent over = shadowOf(trips).getNextStartedActivity();
        assertEquals(InterCityTripOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals("CJ202612170001", over.getStringExtra("order_no"));
    }

    @Test
    public void oldOrderDetailMovesThePassengerOn() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityOrderDetailActivity detail = Robolectric.buildActivity(InterCityOrderDetailActivity.class,
                open(InterCityOrderDetailActivity.class).putExtra("orderno", "CJ202612180001").putExtra("groupmodel", "1")).setup().get();
        idle(2);
        slide(detail.findViewById(R.id.drag_layout));
        idle(2);
        assertEquals("CJP1", sent("/updateOrderStatus").get(0).params.get("orderno"));
        assertTrue(sent("/getTripTrajectory").size() >= 1);
        detail.findViewById(R.id.iv_nav).performClick(); // 导航: the trip's navigation loads the same trip
        Intent nav = next(detail);
        while (!InterCityNavActivity.class.getName().equals(nav.getComponent().getClassName())) nav = next(detail);
        InterCityNavActivity navigation = Robolectric.buildActivity(InterCityNavActivity.class, nav).setup().get();
        idle(2);
        java.util.List<stubserver.BackendServer.Request> loads = sent("/getTripTrajectory");
        assertEquals("CJ202612180001", loads.get(loads.size() - 1).params.get("innerorderno"));
        assertTrue(!navigation.isFinishing()); // not closed on 行程不存在
    }

    @Test
    public void goAndPickUpPassengersOld() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityDuringActivity during = Robolectric.buildActivity(InterCityDuringActivity.class,
                open(InterCityDuringActivity.class).putExtra("orderno", "CJ202612180001").putExtra("operationType", "1")).setup().get();
        idle(2);
        Button action = during.findViewById(R.id.btn_pickup);
        assertEquals("开始接驾", action.getText().toString());
        assertEquals("深圳-广州 09:00-经济型", ((TextView) during.findViewById(R.id.during_scheduleName)).getText().toString());
        action.performClick();
        confirmDialog();
        idle(2);
        assertEquals("1", sent("/updateOrderStatus").get(0).params.get("operationType"));
        assertEquals("接驾完成并开始行程", action.getText().toString());
        assertTrue(sent("/getPassengerInfo").size() >= 1);
    }

    @Test
    public void oldTripDetailThenStopWork() throws Exception {
        Drive.driverAt(22.61, 114.03);
        InterCityTripDetailActivity detail = Robolectric.buildActivity(InterCityTripDetailActivity.class,
                open(InterCityTripDetailActivity.class).putExtra("order_no", "CJ202612170001")).setup().get();
        idle(1);
        assertEquals("广州-深圳 15:00", ((TextView) detail.findViewById(R.id.type)).getText().toString());
        assertEquals("行程结束", ((TextView) detail.findViewById(R.id.title)).getText().toString()); // the trip ended, not cancelled
        detail.findViewById(R.id.over_order).performClick();
        confirmDialog();
        Intent home = next(detail);
        assertEquals(1, sent("/stopcar").size());
        assertEquals(DriverClientHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void confirmBillShowsItsMockPrice() {
        InterCityConfirmBillActivity bill = Robolectric.buildActivity(InterCityConfirmBillActivity.class, open(InterCityConfirmBillActivity.class)).setup().get();
        assertEquals("￥300元", ((TextView) bill.findViewById(R.id.tv_price)).getText().toString());
    }

    /** The route choice for a trip setting off (operation 0) ends where the last passenger gets off, not where they got on. */
    @Test
    public void routeChoiceForATripSettingOffEndsAtTheLastDropOff() throws Exception {
        Drive.driverAt(22.60, 114.02);
        NavPlanningActivity plan = Robolectric.buildActivity(NavPlanningActivity.class, open(NavPlanningActivity.class)
                .putExtra("type", NavPlanningData.NavPlanningMode.InterCityOrderDetail2Activity.getCode())
                .putExtra("tripOrderNo", "CJ202612180001").putExtra("operationType", "0")).setup().get();
        idle(2);
        assertEquals("广州塔", ((TextView) plan.findViewById(R.id.tv_reach_address)).getText().toString()); // 吴女士's drop-off
        java.util.List<com.amap.api.maps.model.Marker> marks = ((com.amap.api.navi.AMapNaviView) plan.findViewById(R.id.navi_view)).getMap().getMapScreenMarkers();
        assertEquals(23.106, marks.get(marks.size() - 1).getPosition().latitude, 1e-6);
    }

    /** A city picked from the city list comes back with the name and area code the server sent for it. */
    @Test
    public void pickedCityComesBackWithItsAreaCode() throws Exception {
        Drive.driverAt(22.60, 114.02);
        SelectCityActivity pick = Robolectric.buildActivity(SelectCityActivity.class, open(SelectCityActivity.class).putExtra("isDepart", true)).setup().get();
        idle(1);
        ListView cities = pick.findViewById(R.id.citys_list);
        shadowOf(cities).populateItems();
        shadowOf(cities).performItemClick(0);
        CityVO city = shadowOf(pick).getResultIntent().getParcelableExtra("city");
        assertEquals("广州市", city.getCityName());
        assertEquals("440100", city.getAreaCityCode());
    }
}
