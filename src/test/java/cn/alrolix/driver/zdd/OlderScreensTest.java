package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.app.config.AppLiveData;
import cn.alrolix.driver.zdd.ui.ChatBottomDemo;
import cn.alrolix.driver.zdd.ui.ChatListActivity;
import cn.alrolix.driver.zdd.ui.MixCalendarActivity;
import cn.alrolix.driver.zdd.ui.OrderDetailActivity;
import cn.alrolix.driver.zdd.ui.SelectActivity;
import cn.alrolix.driver.zdd.ui.SelectAddressActivity;
import cn.alrolix.driver.zdd.ui.SelectCityActivity;
import cn.alrolix.driver.zdd.ui.SelectGroupActivity;
import cn.alrolix.driver.zdd.ui.SelectGroupNumActivity;
import cn.alrolix.driver.zdd.ui.SelectTimeActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** The screens nothing in this version starts, opened by their intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ZddTestBase {

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The old group creation: the pick-up where the driver stands, the drop-off searched for and then picked on the address screen's map, time, price, 开团. */
    @Test
    public void oldGroupCreationScreens() {
        AppLiveData.currentLocation.setAddress("广东省深圳市龙华区深圳北站"); // the located fix's address
        SelectGroupActivity group = Robolectric.buildActivity(SelectGroupActivity.class).setup().get();
        awaitRequest("v1.0/index/opencitycheck");
        click(group, R.id.reach_city);
        Intent pick = awaitStarted(SelectAddressActivity.class);
        SelectAddressActivity address = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
        EditText word = address.findViewById(R.id.tv_word);
        word.requestFocus();
        word.setText("广州南");
        ListView rows = address.findViewById(R.id.list_search);
        waitFor("rows of the words", () -> rows.getChildCount() > 1 && texts(rows).contains("广州南站"), () -> texts(rows));
        rows.performItemClick(rows.getChildAt(0), 0, rows.getItemIdAtPosition(0)); // 地图选点: the map, centred where the driver stands
        assertTrue(texts(address.findViewById(R.id.map_layout)).contains("定位|")); // the word under the locate icon
        click(address, R.id.confirm);
        waitFor("address picked", address::isFinishing);
        shadowOf(group).receiveResult(pick, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        Intent select = awaitStarted(SelectActivity.class);
        shadowOf(group).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("num", "3")
                .putExtra("startDate", "2026-12-19 08:00").putExtra("reachDate", "2026-12-19 09:00")); // what the seats/time screen returns
        assertEquals("2026-12-19 08:00-09:00", ((TextView) group.findViewById(R.id.select_time)).getText().toString());
        awaitRequest("v1.0/index/estimateincome");
        click(group, R.id.create_group);
        BackendServer.Request create = awaitRequest("v1.0/index/creategroup");
        assertEquals("广东省深圳市龙华区深圳北站", create.params.get("groupordervo.departure"));
        assertEquals("22.609,114.029", create.params.get("groupordervo.des")); // the map's centre
        awaitStarted(ChatListActivity.class);

        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, intent(SelectCityActivity.class).putExtra("isDepart", true)).setup().get();
        ListView cities = city.findViewById(R.id.citys_list);
        waitFor("cities", () -> cities.getChildCount() > 1);
        ((EditText) city.findViewById(R.id.et_keyword_cityname)).setText("火星"); // no match: the panel shows in place of the rows
        View none = city.findViewById(R.id.v_hasno_data);
        waitFor("no data", () -> none.isShown() && none.getHeight() > 0);
        int[] at = new int[2];
        none.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        float x = at[0] + none.getWidth() / 2f, y = at[1] + none.getHeight() / 2f;
        city.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        city.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertFalse(city.isFinishing()); // a tap on the panel picks no unseen city
        Robolectric.buildActivity(SelectGroupNumActivity.class).setup();
        awaitRequest("v1.0/index/querynumofpeople");
        Robolectric.buildActivity(SelectTimeActivity.class, intent(SelectTimeActivity.class).putExtra("cityCode", "440300")).setup();
        assertEquals("440300", awaitRequest("v1.0/index/choicetriptime").params.get("citycode"));
    }


    /** The old calendar: a day outside the days on sale (here the 1st, or the 28th when today is the 1st) picks nothing; today does. */
    @Test
    public void oldCalendarPicksOnlyDaysOnSale() {
        String today = cn.alrolix.driver.app.util.CalendarUtil.getCurrentDate();
        MixCalendarActivity cal = Robolectric.buildActivity(MixCalendarActivity.class, intent(MixCalendarActivity.class)
                .putExtra("days", 3).putExtra("today", today).putExtra("choicedate", today)).setup().get();
        RecyclerView month = ((ViewGroup) cal.findViewById(R.id.calendar_linearlayout)).getChildAt(0).findViewById(R.id.calendar_month_recyclerview);
        waitFor("days of this month", () -> month.getChildCount() > 27);
        String off = today.endsWith("-01") ? "28" : "1";
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView day = month.getChildAt(i).findViewById(R.id.month_date);
            if (off.equals(day.getText().toString())) month.getChildAt(i).findViewById(R.id.li_month).performClick();
        }
        assertFalse(cal.isFinishing());
        for (int i = 0; i < month.getChildCount(); i++) {
            TextView day = month.getChildAt(i).findViewById(R.id.month_date);
            if ("今天".equals(day.getText().toString())) month.getChildAt(i).findViewById(R.id.li_month).performClick();
        }
        assertTrue(cal.isFinishing());
        assertEquals(today, shadowOf(cal).getResultIntent().getStringExtra(MixCalendarActivity.INTENT_KEY_CHOICE));
    }
    @Test
    public void oldOrderDetailAndChatBarDemo() {
        cn.alrolix.driver.TestSupport.loginAs(LINE_DRIVER); // the driver of the line group's trip
        Robolectric.buildActivity(OrderDetailActivity.class, intent(OrderDetailActivity.class)
                .putExtra("orderno", "ZD202612180002").putExtra("operationType", "0").putExtra("groupmodel", "2")).setup();
        assertEquals("ZD202612180002", awaitRequest("getTripTrajectory").params.get("innerorderno"));
        ChatBottomDemo demo = Robolectric.buildActivity(ChatBottomDemo.class).setup().get();
        assertTrue(demo.findViewById(cn.alrolix.wyc.driver.R.id.ed_chat_input) != null || !demo.isFinishing());
    }

    /** The trip time sheet whose times did not load (no connection): 下一步 says the data is wrong and the sheet stays. */
    @Test
    public void timeSheetNextWithoutLoadedTimes() {
        String host = cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST;
        cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST = "http://127.0.0.1:1"; // no connection while the sheet loads
        SelectTimeActivity sheet;
        try {
            sheet = Robolectric.buildActivity(SelectTimeActivity.class, intent(SelectTimeActivity.class).putExtra("cityCode", "440300")).setup().get();
            waitFor("loading dialog closed", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        } finally {
            cn.alrolix.driver.app.config.GlobalUrlConfig.MAIN_HOST = host;
        }
        click(sheet, R.id.next);
        assertEquals("数据异常", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isFinishing());
    }
}
