package cn.alrolix.driver.zdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.alrolix.driver.zdd.ui.ResetFenceActivity;
import cn.alrolix.wyc.driver.R;
import stubserver.BackendServer;

/** Adjusting the fence: the guide pulses without end (by design), so the looper is run for bounded times only. */
@RunWith(RobolectricTestRunner.class)
public class FenceTest extends ZddTestBase {

    /** Opens the fence screen of the group and waits until its fences are loaded. */
    private Activity openFence() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ResetFenceActivity.class).putExtra("groupId", GROUP);
        org.robolectric.android.controller.ActivityController<ResetFenceActivity> c = Robolectric.buildActivity(ResetFenceActivity.class, in).create();
        // The guide's two dots pulse for ever (INFINITE repeat, by design): stop them so the looper can be run.
        c.get().findViewById(R.id.iv_1).clearAnimation();
        c.get().findViewById(R.id.iv_2).clearAnimation();
        Activity fence = c.start().postCreate(null).resume().visible().get();
        TextView address = fence.findViewById(R.id.tv_address);
        waitFor("fence loaded", () -> address.getText().length() > 0);
        return fence;
    }

    @Test
    public void drawAPickUpCircleAndSaveIt() {
        Activity fence = openFence();
        TextView address = fence.findViewById(R.id.tv_address);
        tap(fence, R.id.iv_circle);
        tap(fence, R.id.btn_confirm);
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), () -> "toast " + toast());
        // the screen ignores clicks within 200 ms of the last one (wall clock), the page's own switch to the
        // drop-off side after the save included: confirm as a user does, not at once
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        waitFor("save", () -> request("v1.1/index/fence") != null && "1".equals(request("v1.1/index/fence").params.get("fencetype")));
        BackendServer.Request saved = request("v1.1/index/fence");
        assertEquals(GROUP, saved.params.get("groupid"));
        assertTrue(saved.params.get("groupfencevolist"), saved.params.get("groupfencevolist").contains("\"fencetype\":\"1\""));
        waitFor("drop-off side", () -> address.getText().toString().contains("广州"), () -> address.getText().toString());
    }

    /** With a pick-up fence drawn and every drop-off fence cleared, submitting asks for a drop-off fence. */
    @Test
    public void submitWithoutADropOffFenceAsksForOne() {
        Activity fence = openFence();
        tap(fence, R.id.iv_circle);
        tap(fence, R.id.btn_reach);
        tap(fence, R.id.tv_more);
        tap(cn.alrolix.driver.ui.AppShellTest.popup(fence, R.id.tv_menu_3).findViewById(R.id.tv_menu_3)); // clear every drop-off fence
        tap(fence, R.id.btn_confirm);
        waitFor("toast", () -> "至少绘制一个下车点围栏".equals(toast()), () -> "toast " + toast());
    }

    /** Taps without idling to the end (the guide's pulse never ends). */
    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    private static void tap(android.view.View v) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
