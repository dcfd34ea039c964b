package cn.alrolix.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.wyc.driver.R;

/** The start: splash with the version, the privacy panel after 3 s, agree opens login, quit leaves. */
@RunWith(RobolectricTestRunner.class)
public class LogoActivityTest {

    private LogoActivity launch() {
        stubserver.BackendServer.shared().reset();
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
        assertEquals("1.0.0", ((TextView) activity.findViewById(R.id.version)).getText().toString());
        View panel = activity.findViewById(R.id.v_privacy_all);
        assertTrue(panel.getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // sent on every launch, even before consent
        assertTrue(TestSupport.waitFor(() -> stubserver.BackendServer.shared().requests().stream()
                .anyMatch(r -> r.path.equals("/wyc/app/wyc/agreement/message")), 100, () -> { }));
        return activity;
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() throws Exception {
        LogoActivity activity = launch();
        activity.findViewById(R.id.btn_ok).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.v_privacy_all).getVisibility());
        assertTrue(activity.getSharedPreferences(LogoActivity.USERPRIVACY_VERSION, Context.MODE_PRIVATE)
                .getBoolean(LogoActivity.USERPRIVACY_VERSION, false));
        Intent[] next = new Intent[1]; // login opens from a worker thread, after at most ~3.5 s
        TestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                100, () -> shadowOf(Looper.getMainLooper()).idle());
        assertNotNull(next[0]);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void quitFinishes() {
        LogoActivity activity = launch();
        activity.findViewById(R.id.btn_quit).performClick();
        assertTrue(activity.isFinishing());
    }
}
