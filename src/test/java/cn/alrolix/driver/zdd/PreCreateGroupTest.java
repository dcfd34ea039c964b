package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.alrolix.driver.zdd.ui.PreCreateGroupActivity;
import cn.alrolix.wyc.driver.R;

/** Creating a group on the map: the pick-up points near the driver come from the stand-in; times need the points first. */
@RunWith(RobolectricTestRunner.class)
public class PreCreateGroupTest extends ZddTestBase {

    @Test
    public void mapPickUpPointsAndTimeNeedThePoints() {
        Activity pre = Robolectric.buildActivity(PreCreateGroupActivity.class).setup().get();
        awaitRequest("v1.0/index/opencitycheck");
        awaitRequest("v1.0/index/recommendquery");
        click(pre, R.id.select_person);
        assertEquals("请选择上车点", toast());
    }
}
