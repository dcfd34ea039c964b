package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.app.view.SlideToRightLayout;
import cn.alrolix.driver.zdd.ui.NavActivity;
import cn.alrolix.driver.zdd.ui.ZddOrderDetailActivity;
import cn.alrolix.wyc.driver.R;

/** Serving a real-time group order: the passengers of the trip, the slide to the next step, the navigation. */
@RunWith(RobolectricTestRunner.class)
public class ZddOrderTest extends ZddTestBase {

    private static void slide(SlideToRightLayout bar) {
        View handle = bar.findViewById(R.id.slide_1);
        Rect r = new Rect(0, 0, handle.getWidth(), handle.getHeight());
        bar.offsetDescendantRectToMyCoords(handle, r);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth(), r.centerY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, bar.getWidth(), r.centerY(), 0));
    }

    @Test
    public void slideStartsThePickUpAndNavigationOpens() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions( // granted at first start
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        cn.alrolix.driver.TestSupport.loginAs(LINE_DRIVER); // the driver of the line group's trip
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZddOrderDetailActivity.class)
                .putExtra("orderno", "ZD202612180002").putExtra("operationType", "0").putExtra("groupmodel", "2")
                .putExtra("frompage", "index");
        ZddOrderDetailActivity order = Robolectric.buildActivity(ZddOrderDetailActivity.class, in).setup().get();
        assertEquals("ZD202612180002", awaitRequest("getTripTrajectory").params.get("innerorderno"));
        waitFor("passenger shown", () -> texts(order.getWindow().getDecorView()).contains("出发去接乘客"));
        slide(order.findViewById(R.id.drag_layout));
        assertEquals("ZDP2", awaitRequest("updateOrderStatus").params.get("orderno"));
        waitFor("next step", () -> texts(order.getWindow().getDecorView()).contains("到达上车点"));
        click(order, R.id.iv_nav);
        NavActivity nav = Robolectric.buildActivity(NavActivity.class, awaitStarted(NavActivity.class)).setup().get();
        waitFor("navigation filled in", () -> texts(nav.getWindow().getDecorView()).contains("到达上车点"));
    }

    /** A refresh push (105) for the trip while no location is cached leaves the trip and navigation screens up. */
    @Test
    public void refreshPushWithoutACachedLocationDoesNotCrash() {
        cn.alrolix.driver.TestSupport.loginAs(LINE_DRIVER);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ZddOrderDetailActivity.class)
                .putExtra("orderno", "ZD202612180002").putExtra("operationType", "0").putExtra("groupmodel", "2");
        ZddOrderDetailActivity order = Robolectric.buildActivity(ZddOrderDetailActivity.class, in).setup().get();
        waitFor("passenger shown", () -> texts(order.getWindow().getDecorView()).contains("出发去接乘客"));
        click(order, R.id.iv_nav);
        NavActivity nav = Robolectric.buildActivity(NavActivity.class, awaitStarted(NavActivity.class)).setup().get();
        waitFor("navigation filled in", () -> texts(nav.getWindow().getDecorView()).contains("出发去接乘客"));
        cn.alrolix.driver.app.config.AppLiveData.currentLocation = null; // e.g. the app restored before a fix
        cn.alrolix.driver.netcar.listener.BindDataListener.setOrderno("ZD202612180002", "105", "");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(false, nav.isFinishing());
    }
}
