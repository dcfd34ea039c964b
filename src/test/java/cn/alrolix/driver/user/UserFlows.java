package cn.alrolix.driver.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import cn.alrolix.driver.TestSupport;
import stubserver.BackendServer;

/** Waits of the user part's tests: the app's requests run on worker threads and answer on the main looper. */
final class UserFlows {
    private UserFlows() {
    }

    /** Idles the main looper until the condition holds (within TestSupport's wait). */
    static void until(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        boolean held = TestSupport.waitFor(done, 50, () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast() + "; requests: "
                + BackendServer.shared().requests(), held);
    }

    /** A user's tap: the screens drop taps closer than 200 ms of wall time (BaseTranslucentActivity). */
    static void click(android.view.View v) {
        try {
            Thread.sleep(210);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.performClick());
    }

    /** The content of the popup window shown last (the screens' reminders and menus), or null. */
    static android.view.View popup() {
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return w == null ? null : w.getContentView();
    }

    /** Taps the button with this text in the dialog shown last (PopWindow alerts). */
    static void dialogButton(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        click(withText(d.getWindow().getDecorView(), text));
    }

    /** The view under root showing this text. */
    static android.view.View withText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view with text " + text, !found.isEmpty());
        return found.get(0);
    }

    /** Whether a view under root shows this text. */
    static boolean hasText(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** The next activity the app starts (waiting for it). */
    static Intent nextStarted() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the backend stand-in got a request on this path; returns the last one. */
    static BackendServer.Request request(String path) {
        BackendServer.Request[] r = new BackendServer.Request[1];
        until(() -> {
            for (BackendServer.Request q : BackendServer.shared().requests()) if (q.path.equals(path)) r[0] = q;
            return r[0] != null;
        });
        return r[0];
    }
}
