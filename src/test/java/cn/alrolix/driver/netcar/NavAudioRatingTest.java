package cn.alrolix.driver.netcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.netcar.config.NetcarConfig;
import cn.alrolix.driver.netcar.bean.OrderListBean;
import cn.alrolix.driver.netcar.ui.DriverClientEvaluateActivity;
import cn.alrolix.driver.netcar.ui.DriverClientOrderDetailActivity;
import cn.alrolix.driver.netcar.ui.NavActivity;
import cn.alrolix.driver.netcar.ui.NetworkOrderDetailActivity;
import cn.alrolix.driver.netcar.util.VoiceRecordHelper;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.wyc.driver.R;

/** Navigation's slide bar, trip audio, the call dialog's choices and rating the passenger. */
public class NavAudioRatingTest extends NetcarTestBase {

    @Test
    public void navigationSlideMovesOrderFromPickupToBilling() {
        TestSupport.loginAs(SERVING);
        located();
        NavActivity nav = Robolectric.buildActivity(NavActivity.class, order(NavActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo) && text(nav, R.id.tv_bottom_center).getText().length() > 0);
        View bar = nav.findViewById(R.id.drag_layout);
        assertEquals(ORDER, slideToBilling(bar).getStringExtra("order_no"));
    }

    @Test
    public void tripAudioRecordsOnOrderScreenAndUploadsOnEachOrder() {
        online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // a passenger's order, then the hall's appointment: after the first upload the next trip is recorded too
        for (String no : new String[]{server.createOrder("{" + NetcarTest.TRIP + "}"), "WYC202612180002"}) {
            new cn.alrolix.driver.netcar.business.DriverclientServer().grabOrder(no, new cn.alrolix.driver.app.dataoperate.BaseHandler<Object>() {
                @Override
                protected void handleSuccessMessage(Object o) {
                }
            });
            waitFor(() -> "10".equals(status(no)));
            advance(no, 3); // passenger aboard: the trip is recorded
            NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, no)).setup().get();
            View audio = detail.findViewById(R.id.mVoiceRecordView);
            waitFor(() -> audio.getVisibility() == View.VISIBLE && VoiceRecordHelper.getInstence().getOpen(no));
            slide(detail.findViewById(R.id.drag_layout)); // at the destination: recording stops, the piece waits for upload
            waitFor(() -> "4".equals(status(no)) && !VoiceRecordHelper.getInstence().getOpen(no));
            long uploaded = count(UserConfig.driversVoiceUpload);
            home(); // the home screen runs the upload loop
            waitFor(() -> count(UserConfig.driversVoiceUpload) > uploaded);
        }
    }

    @Test
    public void callDialogDialsTheChosenNumber() {
        TestSupport.loginAs(SERVING);
        located();
        NetworkOrderDetailActivity detail = Robolectric.buildActivity(NetworkOrderDetailActivity.class, order(NetworkOrderDetailActivity.class, ORDER)).setup().get();
        waitFor(() -> sent(NetcarConfig.orderInfo) && text(detail, R.id.tv_reach_address).getText().length() > 0);
        detail.findViewById(R.id.pickpassenger_passengerCall).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("呼叫下单人", ((TextView) dialog.findViewById(R.id.tv_passenger_one)).getText().toString());
        TextView rider = dialog.findViewById(R.id.tv_passenger_two);
        assertEquals("呼叫乘车人", rider.getText().toString());
        rider.performClick();
        Intent dial = nextStarted();
        assertEquals("tel:13700000007", dial.getData().toString()); // the rider; the booker is 13700000006
        assertTrue(server.requests().stream().anyMatch(r -> r.path.endsWith(NetcarConfig.SECRET_PHONE)
                && "13700000007".equals(r.params.get("passengerPhone"))));
        NavActivity nav = Robolectric.buildActivity(NavActivity.class, order(NavActivity.class, ORDER)).setup().get();
        waitFor(() -> text(nav, R.id.tv_bottom_center).getText().length() > 0);
        tap(nav.findViewById(R.id.call_phone)); // navigation's list offers the booker too
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof cn.alrolix.driver.view.CallPassengerListDialog);
        TextView booker = NetcarScreensTest.row(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.rv_phone_list), 0).findViewById(R.id.tv_passenger);
        assertEquals("下单人李女士", booker.getText().toString());
        booker.performClick();
        assertEquals("tel:13700000006", nextStarted().getData().toString());
    }

    @Test
    public void ratingIsSentFromEvaluateScreen() {
        String done = "WYC202612170009";
        DriverClientEvaluateActivity rate = Robolectric.buildActivity(DriverClientEvaluateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverClientEvaluateActivity.class)
                        .putExtra("DriverClientEvaluateActivity", done).putExtra("businesscode", "wyc")).setup().get();
        waitFor(() -> text(rate, R.id.evaluate_startName).getText().length() > 0);
        ((RatingBar) rate.findViewById(R.id.evaluate_bar)).setRating(4);
        rate.findViewById(R.id.evaluate_btn).performClick();
        waitFor(() -> "返回首页".equals(text(rate, R.id.evaluate_btn).getText().toString()));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.evaluation_complete_rl).getVisibility());
        OrderListBean row = new com.google.gson.Gson().fromJson("{\"orderno\":\"" + done + "\",\"businesscode\":\"wyc\"}", OrderListBean.class);
        DriverClientOrderDetailActivity detail = Robolectric.buildActivity(DriverClientOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DriverClientOrderDetailActivity.class).putExtra("OrderDetailorderListBean", row)).setup().get();
        RatingBar stars = detail.findViewById(R.id.order_rating);
        waitFor(() -> stars.getRating() == 4f); // the completed order's detail shows the rating given
    }
}
