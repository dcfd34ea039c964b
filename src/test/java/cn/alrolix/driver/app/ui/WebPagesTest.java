package cn.alrolix.driver.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import cn.alrolix.driver.TestSupport;
import cn.alrolix.driver.app.config.GlobalUrlConfig;
import cn.alrolix.driver.app.tool.JsCallWindowTool;
import cn.alrolix.driver.netcar.station.CostDetailActivity;
import cn.alrolix.driver.ui.AppShellTest;
import cn.alrolix.driver.ui.TestUIActivity;
import cn.alrolix.driver.user.bean.VipUser;
import cn.alrolix.driver.user.config.UserConfig;
import cn.alrolix.driver.user.ui.ClipImageActivity;
import cn.alrolix.driver.user.ui.HomePageTranslucentWebActivity;
import cn.alrolix.driver.user.ui.LoginActivity;
import cn.alrolix.driver.user.ui.PreTakePhotoActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.driver.zdd.ui.GroupActivity;
import cn.alrolix.wyc.driver.R;

/** The in-app browser, its JS bridges and the pages built on it. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private static final String PAGE = "/public/www/netcar/driver/driver-information2314/";

    static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    static JsCallWindowTool js(BaseWebBrowseActivity a) {
        return (JsCallWindowTool) shadowOf(a.mWebView).getJavascriptInterface(JsCallWindowTool.JsCallNativeTag);
    }

    /** The TextView showing this text in the tree, or null. */
    public static TextView text(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void browserLoadsPageWithTokenAndItsMenuLogsOut() throws Exception {
        TestSupport.server();
        VipUser user = TestSupport.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + PAGE + "progress.html#top").putExtra("title", "审核进度")
                .putExtra("titlestyle", "3");
        WebBrowseActivity a = Robolectric.buildActivity(WebBrowseActivity.class, i).setup().get();
        assertEquals(GlobalUrlConfig.MAIN_HOST + PAGE + "progress.html?&fromto=android&token=" + user.drivertoken + "#top",
                loaded(a.mWebView));
        assertEquals("审核进度", a.tv_title.getText().toString());
        a.btn_right.performClick();
        ListView menu = titleMenu(a);
        assertNotNull(menu);
        shadowOf(menu).performItemClick(1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        text(confirm.getWindow().getDecorView(), "确认").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), AppShellTest.next().getComponent().getClassName());
        assertEquals("", HttpToken.now());
    }

    /** The title bar's three-entry menu, shown in its own window. */
    private static ListView titleMenu(android.app.Activity a) {
        ListView menu = null;
        for (View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(a.getWindowManager())).getViews()) {
            ListView l = find(v, ListView.class);
            if (l != null && l.getAdapter().getCount() == 3) menu = l;
        }
        return menu;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The token the app would send now. */
    static final class HttpToken {
        static String now() {
            return cn.alrolix.driver.app.util.HttpRequestUntil.makeToken();
        }
    }

    @Test
    public void pageCallsNativeThroughJsBridge() throws Exception {
        TestSupport.server();
        VipUser user = TestSupport.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + PAGE + "index.html");
        WebBrowseActivity a = Robolectric.buildActivity(WebBrowseActivity.class, i).setup().get();
        JsCallWindowTool js = js(a);
        assertNotNull(js);
        assertEquals(user.drivertoken, js.getToken());
        assertTrue(js.getUserInfo().contains("13800000001"));
        js.getLocationMsg();
        assertTrue(loaded(a.mWebView), loaded(a.mWebView).startsWith("javascript:setLocationMsg("));
        // the page names a city: the title turns into a city button that opens the city list
        js.setMessageToNative("{\"city\":\"深圳市\"}");
        assertEquals("深圳市", a.btn_cityLeft.getText().toString());
        a.btn_cityLeft.performClick();
        Intent city = shadowOf(a).getNextStartedActivityForResult().intent;
        assertTrue(city.getStringExtra("url").endsWith(PAGE + "citylist.html"));
        js.skipOneURL("Bus365-sw://wyc-registersteps");
        assertEquals(RegisterStepsActivity.class.getName(), AppShellTest.next().getComponent().getClassName());
    }

    @Test
    public void ocrPhotoFromPageIsRecognisedAndSentBackToThePage() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + PAGE + "idcard.html");
        WebBrowseActivity a = Robolectric.buildActivity(WebBrowseActivity.class, i).setup().get();
        js(a).setPhotoParam("身份证人像面", "{\"credentialstype\":\"1\",\"page\":\"front\"}");
        js(a).callOrcFromApp(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult take = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PreTakePhotoActivity.class.getName(), take.intent.getComponent().getClassName());
        assertEquals("身份证人像面", take.intent.getStringExtra("name"));
        File photo = new File(a.getCacheDir(), "idcard.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(a).receiveResult(take.intent, Activity.RESULT_OK,
                new Intent().putExtra(ClipImageActivity.RESULT_PATH, photo.getAbsolutePath()));
        TestSupport.waitFor(() -> loaded(a.mWebView).startsWith("javascript:setWebImage("), 100, () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(loaded(a.mWebView), loaded(a.mWebView).startsWith("javascript:setWebImage("));
        assertTrue(loaded(a.mWebView).contains("front"));
        assertTrue(AppShellTest.requested(UserConfig.useraction));
    }

    @Test
    public void zddLocalPageCallsChatApiThroughDsBridge() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DWebBrowseActivity.class)
                .putExtra("url", "file:///android_asset/jzapp/jz-sharetrip2.html?userid=1&groupid=G1").putExtra("titlestyle", "1");
        DWebBrowseActivity a = Robolectric.buildActivity(DWebBrowseActivity.class, i).setup().get();
        assertTrue(loaded(a.mWebView), loaded(a.mWebView).startsWith("file:///android_asset/jzapp/jz-sharetrip2.html?userid=1&groupid=G1&fromto=android&token="));
        Object bridge = shadowOf(a.mWebView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        call.invoke(bridge, "openWebView", "{\"data\":\"jz-rule.html\",\"_dscbstub\":\"cb\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("file:///android_asset/jzapp/jz-rule.html", loaded(a.mWebView));
        call.invoke(bridge, "goMyGroupsPage", "{\"data\":\"\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GroupActivity.class.getName(), AppShellTest.next().getComponent().getClassName());
        call.invoke(bridge, "callPhone", "{\"data\":{\"routeid\":\"R1002\"}}"); // a member's route on the group pages
        assertEquals("tel:13700000021", AppShellTest.next().getDataString());
        com.amap.api.location.AMapLocation here = new com.amap.api.location.AMapLocation("gps");
        here.setLatitude(22.6090);
        here.setLongitude(114.0290);
        cn.alrolix.driver.app.config.AppLiveData.currentLocation = here;
        cn.alrolix.driver.app.util.Sp.putValue(RuntimeEnvironment.getApplication(), "auto_nav", true); // 自动导航
        call.invoke(bridge, "getOrderDetail", "{\"data\":{\"orderno\":\"ZD202612180001\",\"operationType\":\"2\"}}");
        Robolectric.buildActivity(cn.alrolix.driver.intercity.ui.InterCityNavActivity.class, AppShellTest.next()).setup();
        assertTrue(TestSupport.waitFor(() -> AppShellTest.request("/wyc/app/cjyc/drivers/getTripTrajectory") != null, 100,
                () -> shadowOf(Looper.getMainLooper()).idle()));
        assertEquals("ZD202612180001", AppShellTest.request("/wyc/app/cjyc/drivers/getTripTrajectory").params.get("innerorderno"));
    }

    @Test
    public void translucentPageCarriesTokenAndLink() {
        VipUser user = TestSupport.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageTranslucentWebActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/activity.html").putExtra("tankLink", "a1");
        HomePageTranslucentWebActivity a = Robolectric.buildActivity(HomePageTranslucentWebActivity.class, i).setup().get();
        assertEquals(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/activity.html?&fromto=android&tankLink=a1&token="
                + user.drivertoken, loaded(a.mWebView));
    }

    @Test
    public void fixedFeeDetailPageNamesTheOrder() {
        VipUser user = TestSupport.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CostDetailActivity.class).putExtra("order_no", "W100");
        CostDetailActivity a = Robolectric.buildActivity(CostDetailActivity.class, i).setup().get();
        assertEquals("费用明细", a.tv_title.getText().toString());
        assertEquals(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/driver-jsz-pricedetail.html?orderno=W100&fromto=android&token="
                + user.drivertoken, loaded(a.mWebView));
    }

    @Test
    public void listPageReturnsTheChoiceToItsCaller() {
        TestSupport.loginAs("13800000003");
        Activity caller = Robolectric.buildActivity(TestUIActivity.class).setup().get();
        WebBrowseActivity.startOneBrowserResult(caller, GlobalUrlConfig.MAIN_HOST + PAGE + "nations.html", "民族");
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, started.intent).setup().get();
        assertTrue(loaded(page.mWebView).startsWith(GlobalUrlConfig.MAIN_HOST + PAGE + "nations.html?"));
        js(page).closeWindowAndSetResult("{\"name\":\"汉族\"}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"name\":\"汉族\"}", shadowOf(page).getResultIntent().getStringExtra(BaseWebBrowseActivity.FLAG_RESULT_SETDATA));
    }

    @Test
    public void signUpLandingPageLoadsTheMenuAndItsCityButtonOpensTheCityList() throws Exception {
        VipUser user = TestSupport.loginAs("13800000003");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseCityActivity.class).putExtra("title", "司机加盟");
        WebBrowseCityActivity a = Robolectric.buildActivity(WebBrowseCityActivity.class, i).setup().get();
        assertEquals(GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/register-home-menu.html?&fromto=android&token="
                + user.drivertoken, loaded(a.mWebView));
        a.btn_cityLeft.performClick();
        Intent city = AppShellTest.next();
        assertTrue(city.getStringExtra("url").endsWith(PAGE + "citylist.html"));
    }

    @Test
    public void cityPageOpenedWithTheCancellationStatusUrlShowsThatPage() {
        TestSupport.loginAs("13800000003");
        String status = GlobalUrlConfig.MAIN_HOST + "/public/www/netcar/driver/privacy/privacy-loginoutstatus.html?data=%7B%7D";
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseCityActivity.class).putExtra("url", status);
        WebBrowseCityActivity a = Robolectric.buildActivity(WebBrowseCityActivity.class, i).setup().get();
        assertTrue(loaded(a.mWebView), loaded(a.mWebView).startsWith(status + "&fromto=android&token="));
    }

    @Test
    public void registerFormPageCarriesTheLinksCityAndEntryType() {
        VipUser user = TestSupport.loginAs("13800000003");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseRegisterActivity.class)
                .putExtra("entertype", "2").putExtra("city", "深圳");
        WebBrowseRegisterActivity a = Robolectric.buildActivity(WebBrowseRegisterActivity.class, i).setup().get();
        assertEquals(GlobalUrlConfig.MAIN_HOST + PAGE + "register.html?&fromto=android&token=" + user.drivertoken
                + "&entertype=2&city=深圳", loaded(a.mWebView));
    }

    @Test
    public void linkToAnotherSiteOpensInTheSystemBrowserAndAppPagesStayInTheView() {
        TestSupport.loginAs("13800000001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra("url", GlobalUrlConfig.MAIN_HOST + PAGE + "index.html");
        WebBrowseActivity a = Robolectric.buildActivity(WebBrowseActivity.class, i).setup().get();
        android.webkit.WebViewClient client = shadowOf(a.mWebView).getWebViewClient();
        String own = GlobalUrlConfig.MAIN_HOST + PAGE + "progress.html";
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, own));
        assertEquals(own, loaded(a.mWebView));
        String other = "https://news.example.org/page.html";
        assertTrue(client.shouldOverrideUrlLoading(a.mWebView, other));
        assertEquals(own, loaded(a.mWebView));
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(other, browser.getDataString());
    }

    @Test
    public void cancellingTheAccountFromTheRegisterPageShowsTheStatusPageWithoutBackOrMenu() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000003");
        WebBrowseRegisterActivity a = Robolectric.buildActivity(WebBrowseRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebBrowseRegisterActivity.class)).setup().get();
        a.btn_right.performClick();
        ListView menu = titleMenu(a);
        assertNotNull(menu);
        shadowOf(menu).performItemClick(2);
        text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定注销").performClick();
        Intent status = AppShellTest.next();
        assertEquals(WebBrowseActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("5", status.getStringExtra(BaseWebBrowseActivity.FLAG_WEBTITLE_STYLE));
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, status).setup().get();
        assertTrue(loaded(page.mWebView).contains("/privacy/privacy-loginoutstatus.html?data="));
        assertEquals(View.GONE, page.btn_left.getVisibility());
    }
}
