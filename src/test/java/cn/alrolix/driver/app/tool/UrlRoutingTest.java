package cn.alrolix.driver.app.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.ui.TestUIActivity;
import cn.alrolix.driver.user.ui.ImproveCardInfoActivity;

/** UrlSkipTool's routing of links: web links, the Bus365-sw keys, and the reload request of web pages. */
@RunWith(RobolectricTestRunner.class)
public class UrlRoutingTest {

    @Test
    public void linksRouteByScheme() {
        Activity a = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        UrlSkipTool.skipOneURL(a, "https://example.org/help.html");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/help.html", web.getStringExtra("url"));
        UrlSkipTool.skipOneURL(a, "BUS365-SW://wyc-index"); // the app's scheme in any case
        assertEquals(NewDriverClientHomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        UrlSkipTool.skipOneURL(a, "Bus365-sw://no-such-page?x=1"); // unknown key
        UrlSkipTool.skipOneURL(a, "ftp://example.org/x"); // other scheme
        UrlSkipTool.skipOneURL(a, "Bus365-sw://"); // no key
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void pageAskingReloadGetsReloadedWhenTheScreenReturns() {
        TestSupport.loginAs("13800000003");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-information2314/index.html");
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, i).setup().get();
        UrlSkipTool.skipOneURL(page, "Bus365-sw://wyc-improvecardinfo?reload=1&from=h5");
        ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(ImproveCardInfoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(BaseWebBrowseActivity.MSG_SKIP_RESULT_RELOAD, started.requestCode);
        assertEquals("h5", started.intent.getStringExtra("from"));
        shadowOf(page).getNextStartedActivity(); // the same start, as every start is listed
        assertNull(shadowOf(page).getNextStartedActivity()); // started once, for the result only
        android.webkit.WebView web = cn.alrolix.driver.app.ui.WebPagesTest.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        shadowOf(page).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(web).getReloadInvocations());
    }
}
