package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrolix.driver.zdd.ui.ChatBottomDemo;
import cn.alrolix.driver.zdd.ui.OrderDetailActivity;
import cn.alrolix.driver.zdd.ui.SelectCityActivity;
import cn.alrolix.driver.zdd.ui.SelectGroupActivity;
import cn.alrolix.driver.zdd.ui.SelectGroupNumActivity;
import cn.alrolix.driver.zdd.ui.SelectTimeActivity;

/** The screens nothing in this version starts, opened by their intent. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest extends ZddTestBase {

    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    @Test
    public void oldGroupCreationScreens() {
        Robolectric.buildActivity(SelectGroupActivity.class).setup();
        awaitRequest("v1.0/index/opencitycheck");
        Robolectric.buildActivity(SelectCityActivity.class, intent(SelectCityActivity.class).putExtra("isDepart", true)).setup();
        awaitRequest("v1.0/index/selectcity");
        Robolectric.buildActivity(SelectGroupNumActivity.class).setup();
        awaitRequest("v1.0/index/querynumofpeople");
        Robolectric.buildActivity(SelectTimeActivity.class, intent(SelectTimeActivity.class).putExtra("cityCode", "440300")).setup();
        assertEquals("440300", awaitRequest("v1.0/index/choicetriptime").params.get("citycode"));
    }

    @Test
    public void oldOrderDetailAndChatBarDemo() {
        Robolectric.buildActivity(OrderDetailActivity.class, intent(OrderDetailActivity.class)
                .putExtra("orderno", "ZD202612180001").putExtra("operationType", "0").putExtra("groupmodel", "2")).setup();
        assertEquals("ZD202612180001", awaitRequest("getTripTrajectory").params.get("innerorderno"));
        ChatBottomDemo demo = Robolectric.buildActivity(ChatBottomDemo.class).setup().get();
        assertTrue(demo.findViewById(cn.alrolix.wyc.driver.R.id.ed_chat_input) != null || !demo.isFinishing());
    }
}
