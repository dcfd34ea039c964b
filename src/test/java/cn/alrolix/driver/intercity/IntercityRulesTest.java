package cn.alrolix.driver.intercity;

import static cn.alrolix.driver.intercity.Drive.confirmPopup;
import static cn.alrolix.driver.intercity.Drive.idle;
import static cn.alrolix.driver.intercity.Drive.next;
import static cn.alrolix.driver.intercity.Drive.open;
import static cn.alrolix.driver.intercity.Drive.sent;
import static cn.alrolix.driver.intercity.Drive.slide;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View.MeasureSpec;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.alrolix.driver.app.util.Sp;
import cn.alrolix.driver.intercity.ui.InterCityNavActivity;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.intercity.ui.OrderReceiptActivity;
import cn.alrolix.driver.intercity.ui.PayResultActivity;
import cn.alrolix.driver.intercity.view.SquareImageView;
import cn.alrolix.driver.netcar.bean.CitycarPayResult;
import cn.alrolix.wyc.driver.R;

/** The rules the intercity jobs rest on: who may be dropped off, when the car may leave, what a failed payment shows. */
@RunWith(RobolectricTestRunner.class)
public class IntercityRulesTest {

    static InterCityOrderDetail2Activity detail(String trip) throws InterruptedException {
        InterCityOrderDetail2Activity a = Robolectric.buildActivity(InterCityOrderDetail2Activity.class,
                open(InterCityOrderDetail2Activity.class).putExtra("orderno", trip).putExtra("businesscode", "cjyc")).setup().get();
        idle(2);
        return a;
    }

    static String slider(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_bottom_center)).getText().toString();
    }

    @Test
    public void unpaidPassengerIsNotDroppedOffButSentToCollectPayment() throws Exception {
        Drive.driverAt(23.02, 113.75);
        InterCityOrderDetail2Activity a = detail("CJ202612180002");
        assertEquals("乘客已下车", slider(a));
        slide(a.findViewById(R.id.drag_layout));
        idle(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("乘客郑先生尚未支付车费，请先向乘客收款", ((TextView) popup.getContentView().findViewById(R.id.tv_reminder)).getText().toString());
        confirmPopup();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderReceiptActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("CJP3", pay.getStringExtra("payorderno"));
        assertEquals("60.00", pay.getStringExtra("userpay"));
        assertEquals("乘客已下车", slider(a)); // still at the drop-off
    }

    @Test
    public void carLeavesOnlyWhenEveryPassengerIsAboard() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityOrderDetail2Activity a = detail(IntercityJobsTest.TRIP);
        for (int i = 0; i < 3; i++) { // passenger 1: set off, arrive, aboard
            slide(a.findViewById(R.id.drag_layout));
            idle(1);
        }
        assertEquals("出发去接乘客", slider(a)); // on to passenger 2
        RecyclerView heads = a.findViewById(R.id.list_head);
        heads.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_normal).performClick(); // back to passenger 1, who is aboard
        idle(1);
        assertEquals("开始行程", slider(a));
        slide(a.findViewById(R.id.drag_layout));
        idle(1);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("还有乘客未上车", ((TextView) popup.getContentView().findViewById(R.id.tv_reminder)).getText().toString());
        confirmPopup(); // 继续接送
        idle(1);
        assertEquals("出发去接乘客", slider(a));
        assertEquals(4, sent("/updateOrderStatus").size());
    }

    @Test
    public void failedPaymentEndsOnTheFailPage() throws Exception {
        Drive.driverAt(23.02, 113.75);
        OrderReceiptActivity pay = Robolectric.buildActivity(OrderReceiptActivity.class, open(OrderReceiptActivity.class)
                .putExtra("orderno", "CJ202612180002").putExtra("payorderno", "CJP4").putExtra("userpay", "60.00")).setup().get();
        Intent result = next(pay);
        CitycarPayResult failed = (CitycarPayResult) result.getSerializableExtra("payResult");
        assertEquals("3333", failed.status);
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, result).setup().get();
        assertEquals("支付失败", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf(IntercityJobsTest.webView(page)).getLastLoadedUrl();
        assertTrue(url, url.contains("/driver/pay-fail.html?orderno=CJ202612180002&") && url.contains("payorderno=CJP4"));
    }

    @Test
    public void openingGoesStraightToNavigationOnlyWithAutoNavigationAtAStop() throws Exception {
        Drive.driverAt(23.02, 113.75);
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        Intent detail = new Intent(list, InterCityOrderDetail2Activity.class).putExtra("orderno", "CJ202612180002");
        InterCityOrderDetail2Activity.proxyOrderDetail(list, detail);
        assertEquals(InterCityOrderDetail2Activity.class.getName(), next(list).getComponent().getClassName());
        Sp.putValue(list, "auto_nav", true);
        InterCityOrderDetail2Activity.proxyOrderDetail(list, detail);
        Intent nav = next(list);
        assertEquals(InterCityNavActivity.class.getName(), nav.getComponent().getClassName());
        assertEquals("CJP3", nav.getStringExtra("orderNo"));
    }

    @Test
    public void tripThatIsGoneClosesTheDetailWithTheServersWord() throws Exception {
        Drive.driverAt(22.60, 114.02);
        InterCityOrderDetail2Activity a = detail("CJ209912310001");
        assertTrue(a.isFinishing());
        assertEquals("行程不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void squareImageTakesTheExactWidthAsItsHeight() {
        SquareImageView image = new SquareImageView(RuntimeEnvironment.getApplication());
        image.setImageDrawable(new ColorDrawable(Color.RED) { // a picture 40 wide and 20 high
            @Override public int getIntrinsicWidth() { return 40; }
            @Override public int getIntrinsicHeight() { return 20; }
        });
        image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST));
        assertEquals(300, image.getMeasuredWidth());
        assertEquals(300, image.getMeasuredHeight());
        image.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)); // as a list measures its rows
        assertEquals(300, image.getMeasuredWidth());
        assertEquals(300, image.getMeasuredHeight());
    }
}
