package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.zdd.ui.ZddIndexActivity;

@RunWith(RobolectricTestRunner.class)
public class ZddIndexActivityTest extends ZddTestBase {

    @Test
    public void homeShowsTheOngoingGroupAndLines() {
        ZddIndexActivity a = Robolectric.buildActivity(ZddIndexActivity.class).setup().get();
        assertEquals("440300", awaitRequest("queryreachcomingfencelinebanner").params.get("citycode"));
        try { Thread.sleep(1500); } catch (Exception e) {}
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
        System.out.println("REQS " + server.requests());
        System.out.println("TOAST " + toast());
        try { java.lang.reflect.Field f = ZddIndexActivity.class.getDeclaredField("zddCombine"); f.setAccessible(true); System.out.println("COMBINE " + f.get(a)); } catch (Exception e) { e.printStackTrace(); }
        waitFor("group shown", () -> texts(a.getWindow().getDecorView()).contains("深圳北站"));
        System.out.println("TEXTS " + texts(a.getWindow().getDecorView()));
        System.out.println("REQS " + server.requests());
    }
}
