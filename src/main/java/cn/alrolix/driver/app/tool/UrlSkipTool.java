/*
 * Turns URL strings into screen launches and opens turn-by-turn navigation in installed map apps.
 * skipOneURL splits a URL at its scheme: http and https go whole to WebBrowseActivity, and the
 * in-app scheme yields a key that getClassNameFromKey resolves through the lazily filled static
 * urlActivityMap to an activity class name. The query string is parsed by parseParams into Intent
 * extras, and the skipOneActivity overloads build and start the Intent. The navigation helpers
 * check for installed map packages, build a deep-link URI for the one chosen, and fall back to a
 * web directions page when no app can be used.
 */
package cn.alrolix.driver.app.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.alrolix.driver.app.amap.AMapUtil;
import cn.alrolix.driver.app.amap.GPSConverterUtils;
import cn.alrolix.driver.app.bean.SwLocation;
import cn.alrolix.driver.app.ui.BaseWebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseActivity;
import cn.alrolix.driver.app.ui.WebBrowseRegisterActivity;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.util.Util;
import cn.alrolix.driver.intercity.ui.InterCityOrderDetail2Activity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.netcar.ui.WalletFaceAuthorizeActivity;
import cn.alrolix.driver.ui.LogoActivity;
import cn.alrolix.driver.user.ui.AuthInfoActivity;
import cn.alrolix.driver.user.ui.CarToJoinWebActivity;
import cn.alrolix.driver.user.ui.ImproveCardInfoActivity;
import cn.alrolix.driver.user.ui.ImproveDriverLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveDriverPermitActivity;
import cn.alrolix.driver.user.ui.ImproveEmergencyContactActivity;
import cn.alrolix.driver.user.ui.ImproveInsruceInfoActivity;
import cn.alrolix.driver.user.ui.ImproveNetCarLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveTaxiLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveTrafficeLicenseActivity;
import cn.alrolix.driver.user.ui.ImproveVaccinInfoActivity;
import cn.alrolix.driver.user.ui.NavigateActivity;
import cn.alrolix.driver.user.ui.OpeningGuideWebActivity;
import cn.alrolix.driver.user.ui.RegisterStepsActivity;
import cn.alrolix.driver.user.ui.TaxiImproveTrafficeLicenseActivity;
import cn.alrolix.driver.user.ui.UserSelectCityActivity;


import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class UrlSkipTool {
    public static final String PACKAGENAME = "cn.nova.phone";
    /**
     * These flags are the keys getNavigationTerminals returns and the values gotoNavigateByName
     * compares against; each matches the last segment of its map app's package name.
     */
    public static final String MAP_FLAG_GAODE = "minimap";
    public static final String MAP_FLAG_BAIDU = "BaiduMap";

    /**
     * Shared, public and mutable; getClassNameFromKey fills it on its first lookup while it is
     * empty, and it stays filled for the life of the process.
     */
    public static Map<String, String> urlActivityMap = new HashMap<String, String>();

    /**
     * **********************************<br/>
     * 在传过来的url参数中提取Key，并在Map中获取相应的Activity名，进行跳转<br/>
     * **********************************<br/>
     */
    public static void skipOneURL(Context context, String url) {
        // The context and URL checks come first because the scheme parse below needs a non-empty
        // string.
        if (context == null) {
            return;
        }

        if (StringUtil.isEmpty(url)) {
            return;
        }

        int end = url.indexOf(":");
        int questEnd = url.indexOf("?");

        // A URL with no colon, or one starting with a colon, has no scheme and is ignored.
        if (end <= 0) {
            return;
        }

        // 1、跳转外部页面
        String type = url.substring(0, end);
        if ("http".equals(type) || "https".equals(type)) {
            Intent intent = new Intent(context, WebBrowseActivity.class);
            intent.putExtra("url", url);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // 2、跳转内部页面
        else if ("Bus365-sw".equalsIgnoreCase(type)) {
            String key = "";
            String paramString = null;
            if (questEnd <= 0) {
                key = url.substring(end + 3);
            } else {
                key = url.substring(end + 3, questEnd);
                paramString = url.substring(questEnd + 1);
            }
            if (StringUtil.isEmpty(key)) {
                return;
            }
            // A key with no entry in the map makes getClassNameFromKey return null, which the next
            // check then tests.
            key = getClassNameFromKey(key);
            if (StringUtil.isEmpty(key)) {
                return;
            }
            // With no query string the activity starts with no extras; otherwise the String-params
            // overload parses the query first.
            if (StringUtil.isEmpty(paramString)) {
                skipOneActivity(context, key);
            } else {
                skipOneActivity(context, key, paramString);
            }
        }
    }

    /**
     * Returns "" for an empty key, the mapped class name for a known key, or null for an unknown
     * one.
     */
    public static String getClassNameFromKey(String key) {
        if (key == null || key.length() <= 0) {
            return "";
        }
        // The field is public, so it can be set to null from outside; it is re-created here before
        // the map is read.
        if (urlActivityMap == null) {
            urlActivityMap = new HashMap<String, String>();
        }
        if (urlActivityMap.size() <= 0) {
            initKeyToActivityMap();
        }
        return urlActivityMap.get(key);
    }

    /**
     * Each key maps to one fully qualified class name, and these names are later loaded with
     * Class.forName, so a renamed or moved activity needs its entry here to follow it.
     */
    private static void initKeyToActivityMap() {
        urlActivityMap.clear();
        urlActivityMap.put("app-flash", LogoActivity.class.getName());//启动应用
        urlActivityMap.put("wyc-index", NewDriverClientHomeActivity.class.getName());
        urlActivityMap.put("citycar-during", InterCityOrderDetail2Activity.class.getName());

        urlActivityMap.put("bus-authinfo", AuthInfoActivity.class.getName());
        urlActivityMap.put("wyc-joinwithcar", CarToJoinWebActivity.class.getName());
        urlActivityMap.put("wyc-openservicecity", UserSelectCityActivity.class.getName());//开通网约车城市
        urlActivityMap.put("wyc-reviewprogress", OpeningGuideWebActivity.class.getName());//审核进度
        urlActivityMap.put("wyc-registersteps", RegisterStepsActivity.class.getName());//开通网约车步骤指引

        urlActivityMap.put("wyc-improvecardinfo", ImproveCardInfoActivity.class.getName());//完善身份证信息
        urlActivityMap.put("wyc-improvedriverlicense", ImproveDriverLicenseActivity.class.getName());//完善驾驶证信息
        urlActivityMap.put("wyc-improvedriverpermit", ImproveDriverPermitActivity.class.getName());//完善从业资格证信息
        urlActivityMap.put("wyc-improvenetcarlicense", ImproveNetCarLicenseActivity.class.getName());//完善网约车许可证信息
        urlActivityMap.put("wyc-improvetrafficelicense", ImproveTrafficeLicenseActivity.class.getName());//完善行驶证信息
        urlActivityMap.put("wyc-improveinsruceinfo", ImproveInsruceInfoActivity.class.getName());//完善车险信息
        urlActivityMap.put("wyc-improvevaccininfo", ImproveVaccinInfoActivity.class.getName());
        urlActivityMap.put("wyc-improveemergencyinfo", ImproveEmergencyContactActivity.class.getName());//完善紧急联系人信息
        urlActivityMap.put("wyc-register", WebBrowseRegisterActivity.class.getName());

        urlActivityMap.put("taxi-improvetaxilicense", ImproveTaxiLicenseActivity.class.getName());//完善运营资格证信息
        urlActivityMap.put("taxi-improvetrafficelicense", TaxiImproveTrafficeLicenseActivity.class.getName());//完善行驶证信息

        urlActivityMap.put("wyc-recognizeface", WalletFaceAuthorizeActivity.class.getName());//我的钱包身份认证

    }

    /**
     * The class is loaded by name; an unknown name or a failed start is only printed, and nothing
     * is launched. FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start the screen.
     */
    public static void skipOneActivity(Context context, String className) {
        try {
            Class<?> cls = Class.forName(className);
            Intent itent = new Intent(context, cls);
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * With a non-empty map, every entry becomes a String extra and the result is true once a
     * launch is made; with a null or empty map it defers to skipActivity. This path sets no
     * NEW_TASK flag on the intent.
     */
    public static boolean skipOneActivity(Context context, String className, Map<String, String> params) {
        try {
            Class<?> cls = Class.forName(className);
            Intent itent = new Intent(context, cls);
            if (params != null && params.size() > 0) {
                Set<Entry<String, String>> entrySet = params.entrySet();
                for (Entry<String, String> entry : entrySet) {
                    itent.putExtra(entry.getKey(), entry.getValue());
                }
                // When hasEspecialKey has already started the intent for a result, starting it
                // again here would open a second copy, so only the else branch calls
                // startActivity.
                if (hasEspecialKey(context, itent, params)) {

                } else {
                    context.startActivity(itent);
                }
                return true;
            } else {
                return skipActivity(context, className);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Acts only when the context is a BaseWebBrowseActivity. "reload"="1" is tested before
     * "callback"="1", so a map with both asks for MSG_SKIP_RESULT_RELOAD. A true result means the
     * activity has already been started.
     */
    private static boolean hasEspecialKey(Context context, Intent itent, Map<String, String> params) {
        if ("1".equals(params.get("reload")) && context instanceof BaseWebBrowseActivity) {
            ((BaseWebBrowseActivity) context).startOneActivityForResult(itent, BaseWebBrowseActivity.MSG_SKIP_RESULT_RELOAD);
            return true;
        } else if ("1".equals(params.get("callback")) && context instanceof BaseWebBrowseActivity) {
            ((BaseWebBrowseActivity) context).startOneActivityForResult(itent, BaseWebBrowseActivity.MSG_SKIP_RESULT_SETDATA);
            return true;
        }
        return false;
    }

    /**
     * Returns false when the class cannot be loaded, and otherwise returns whatever the Class
     * overload returns.
     */
    public static boolean skipActivity(Context context, String className) {
        try {
            Class<?> cls = Class.forName(className);
            return skipActivity(context, (Class) cls);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True means startActivity returned without throwing, not that the screen is shown.
     */
    public static boolean skipActivity(Context context, Class<? extends Activity> cls) {
        try {
            Intent itent = new Intent(context, cls);
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * A null context or class does nothing; parsed input that holds no key=value pair falls back
     * to a launch with no extras.
     */
    public static void skipOneActivity(Context context, String className, String params) {
        if (context == null) {
            return;
        }
        if (className == null) {
            return;
        }
        if (StringUtil.isEmpty(params)) {
            skipOneActivity(context, className);
        } else {
            Map<String, String> paramsmap = parseParams(params);
            if (paramsmap != null && paramsmap.size() > 0) {
                skipOneActivity(context, className, paramsmap);
            } else {
                skipOneActivity(context, className);
            }
        }
    }

    /**
     * Same flow as the String overload, but the class is already resolved, so no reflection can
     * fail here.
     */
    public static void skipOneActivity(Context context, Class<? extends Activity> className, String params) {
        if (context == null) {
            return;
        }
        if (className == null) {
            return;
        }
        if (StringUtil.isEmpty(params)) {
            skipOneActivity(context, className);
        } else {
            Map<String, String> paramsmap = parseParams(params);
            if (paramsmap != null && paramsmap.size() > 0) {
                skipOneActivity(context, className, paramsmap);
            } else {
                skipOneActivity(context, className);
            }
        }
    }

    /**
     * 用【&】和【=】解析param
     */
    public static Map<String, String> parseParams(String params) {
        // Null only for null params; input with no pairs gives an empty map.
        if (params == null) {
            return null;
        }
        // Each "&" segment is split on "=", and only segments with at least two parts are kept,
        // with the first two parts URL-decoded. For "a=1=2&flag&k=&=v" the result is {a:1, "":v}:
        // the "=2" is dropped, "flag" has no "=", and "k=" splits to a single part because split
        // drops trailing empty strings. A repeated key keeps its last value.
        String[] theparams = params.split("&");
        if (theparams != null && theparams.length > 0) {
            Map<String, String> result = new HashMap<String, String>();
            for (int i = 0; i < theparams.length; i++) {
                String the = StringUtil.getString(theparams[i]);
                String[] curparms = the.split("=");
                if (curparms != null && curparms.length >= 2) {
                    try {
                        // URLDecoder also turns "+" into a space, so "x=+y" yields the value " y".
                        result.put(URLDecoder.decode(curparms[0], "UTF-8"), URLDecoder.decode(curparms[1], "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                    }
                }
            }
            // UTF-8 must be supported on every Java platform, so the catch above is not reached
            // and every pair is either stored or skipped.
            return result;
        }
        return null;
    }

    /**
     * NEW_TASK is always set here; a failed start is printed and ignored.
     */
    public static void skipOneActivity(Context context, Class<? extends Activity> className) {
        try {
            Intent itent = new Intent(context, className);
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the String overload, this one launches even when the map is null or empty, and it
     * always sets NEW_TASK.
     */
    public static void skipOneActivity(Context context, Class<? extends Activity> className, Map<String, String> params) {
        try {
            Intent itent = new Intent(context, className);
            if (params != null && params.size() > 0) {
                Set<Entry<String, String>> entrySet = params.entrySet();
                for (Entry<String, String> entry : entrySet) {
                    itent.putExtra(entry.getKey(), entry.getValue());
                }
            }
            itent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(itent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The map holds zero, one or two entries, depending on which of the two map packages are
     * installed; gotoNavigationChoice reads its size and keys.
     */
    public static Map<String, String> getNavigationTerminals(Context context) {
        Map<String, String> navigationTerminals = new HashMap<String, String>();
        Boolean isAvilible = Util.isAvilible(context, "com.autonavi.minimap");
        if (isAvilible) {
            navigationTerminals.put(UrlSkipTool.MAP_FLAG_GAODE, "高德地图");
        }
        isAvilible = Util.isAvilible(context, "com.baidu.BaiduMap");
        if (isAvilible) {
            navigationTerminals.put(UrlSkipTool.MAP_FLAG_BAIDU, "百度地图");
        }
        return navigationTerminals;
    }

    /**
     * Only an exact MAP_FLAG_GAODE or MAP_FLAG_BAIDU flag opens anything, and an empty address
     * returns first. Any other flag builds nothing.
     */
    public static void gotoNavigateByName(Context context, String msapFlag, String addres, SwLocation location) {
        try {
            if (context == null) {
                return;
            }
            if (StringUtil.isEmpty(addres)) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            if (MAP_FLAG_GAODE.equals(msapFlag)) {
                sb.append("androidamap://route?");
                sb.append("sourceApplication=Bus365汽车票");

                sb.append("&sname=");
                sb.append("我的位置");

                if (location != null) {
                    sb.append("&dlat=");
                    sb.append(StringUtil.getString(location.lat));
                    sb.append("&dlon=");
                    sb.append(StringUtil.getString(location.lng));
                }

                sb.append("&dname=");
                sb.append(StringUtil.getString(addres));
                sb.append("&dev=0");
                sb.append("&m=0");
                sb.append("&t=0");
                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent().setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (MAP_FLAG_BAIDU.equals(msapFlag)) {
                Intent baiduMapIntent = new Intent();
                String baidumapUri = "baidumap://map/direction?";
                sb.append(baidumapUri);
                sb.append("region=");

                String strcity = "中国";
                sb.append(strcity);

                sb.append("&");
                sb.append("Origin=");
                sb.append("我的位置");

                sb.append("&");
                sb.append("destination=");

                // The destination reads "latlng:LAT,LNG|name:ADDRESS"; with a null location it
                // becomes "latlng:|name:ADDRESS".
                sb.append("latlng:");
                if (location != null) {
                    sb.append(StringUtil.getString(location.lat));
                    sb.append(",");
                    sb.append(StringUtil.getString(location.lng));
                }
                sb.append("|name:");
                sb.append(StringUtil.getString(addres));
                sb.append("&mode=driving");
                sb.append("&output=html&src=Bus365");
                baiduMapIntent.setData(Uri.parse(sb.toString()));
                baiduMapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(baiduMapIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The coordinate strings are treated as GCJ-02 (latlog) and BD-09 (bdlatlog), judging by the
     * converters called here. Whichever one is missing is derived from the other. Each conversion
     * has its own try, so a failed parse leaves that value as it was and the launch step still
     * runs.
     */
    public static void gotoNavigationChoice(Activity activity, String addres, String latlog, String bdlatlog) {
        try {
            if (StringUtil.isEmpty(bdlatlog) && StringUtil.isNotEmpty(latlog)) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(latlog);
                String bdlatstr = GPSConverterUtils.gcj02_To_Bd09(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)).getLatLonString();
                bdlatlog = bdlatstr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // This runs after the first block, so it only fires when latlog was empty and bdlatlog
            // was supplied by the caller.
            if (StringUtil.isEmpty(latlog) && StringUtil.isNotEmpty(bdlatlog)) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(bdlatlog);
                String ggstr = GPSConverterUtils.bd09_To_Gcj02(Double.valueOf(swLocation.lat), Double.valueOf(swLocation.lng)).getLatLonString();
                latlog = ggstr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            Map<String, String> navigationTerminals = getNavigationTerminals(activity);
            // With both map apps installed, NavigateActivity receives both coordinate strings so
            // the user can choose. Otherwise BD-09 is used only when bdlatlog is present and the
            // BaiduMap package is installed; any other case, including no app at all, goes to
            // gotoNavigation with the GCJ-02 value.
            if (navigationTerminals.size() >= 2) {
                Intent i = new Intent(activity, NavigateActivity.class);
                i.putExtra("name", addres);
                i.putExtra("latlog", latlog);
                i.putExtra("bdlatlog", bdlatlog);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(i);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            } else if (StringUtil.isNotEmpty(bdlatlog) && navigationTerminals.containsKey(MAP_FLAG_BAIDU)) {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(bdlatlog);
                gotoNavigation(activity, addres, swLocation);
            } else {
                SwLocation swLocation = AMapUtil.parseLatlonToSwLocation(latlog);
                gotoNavigation(activity, addres, swLocation);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Prefers the minimap package, then the BaiduMap package; with neither, or when building or
     * starting either intent throws, the catch opens the web directions page instead.
     */
    public static void gotoNavigation(Context context, String addres, SwLocation location) {
        if (context == null) {
            return;
        }
        if (StringUtil.isEmpty(addres)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        try {
            if (Util.isAvilible(context, "com.autonavi.minimap")) {
                sb.append("androidamap://route?");
                sb.append("sourceApplication=Bus365汽车票");

                sb.append("&sname=");
                sb.append("我的位置");

                if (location != null) {
                    sb.append("&dlat=");
                    sb.append(StringUtil.getString(location.lat));
                    sb.append("&dlon=");
                    sb.append(StringUtil.getString(location.lng));
                }

                sb.append("&dname=");
                sb.append(StringUtil.getString(addres));
                sb.append("&dev=0");
                sb.append("&m=0");
                sb.append("&t=0");
                Uri uri = Uri.parse(sb.toString());
                Intent intent = new Intent().setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else if (Util.isAvilible(context, "com.baidu.BaiduMap")) {

                Intent baiduMapIntent = new Intent();
                String baidumapUri = "baidumap://map/direction?";
                sb.append(baidumapUri);
                sb.append("region=");

                String strcity = "中国";
                sb.append(strcity);

                sb.append("&");
                sb.append("Origin=");
                sb.append("我的位置");

                sb.append("&");
                sb.append("destination=");

                sb.append("latlng:");
                if (location != null) {
                    sb.append(StringUtil.getString(location.lat));
                    sb.append(",");
                    sb.append(StringUtil.getString(location.lng));
                }
                sb.append("|name:");
                sb.append(StringUtil.getString(addres));
                sb.append("&mode=driving");
                sb.append("&output=html&src=Bus365");
                baiduMapIntent.setData(Uri.parse(sb.toString()));
                baiduMapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(baiduMapIntent);
            } else {
                // Throwing here sends the no-app case down the same catch path as a failed app
                // launch.
                throw new Exception();
            }
        } catch (Exception e) {
            // 没有可用的地图应用时，打开网页版导航
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // A fresh builder is used because sb may already hold a partly built app URI when an
            // exception lands here.
            StringBuilder webSb = new StringBuilder();
            String url = "http://api.map.baidu.com/direction?";
            webSb.append(url);
            webSb.append("region=");

            String strcity = "中国";
            webSb.append(strcity);

            webSb.append("&");
            webSb.append("Origin=");
            webSb.append("我的位置");

            webSb.append("&");
            webSb.append("destination=");

            webSb.append("latlng:");
            if (location != null) {
                webSb.append(StringUtil.getString(location.lat));
                webSb.append(",");
                webSb.append(StringUtil.getString(location.lng));
            }
            webSb.append("|name:");
            webSb.append(StringUtil.getString(addres));
            webSb.append("&mode=driving");
            webSb.append("&output=html&src=Bus365");
            intent.setData(Uri.parse(webSb.toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This start is outside any try, so if nothing can handle the web URL the exception
            // reaches the caller.
            context.startActivity(intent);

        }
    }

    /**
     * **********************************<br/>
     * 跳转到指定Activity<br/>
     * **********************************<br/>
     */
    public static boolean skipActivityWithParams(Context context, String className, Map<String, String> params) {
        // Resolving the class up front makes an unknown name return false before anything
        // launches. With a null or empty map it delegates to the String skipOneActivity and
        // returns true even if that launch fails, since that method swallows its own errors.
        // Otherwise the extras are added and the intent starts with no NEW_TASK flag.
        try {
            Class<?> cls = Class.forName(className);
            Intent itent = new Intent(context, cls);
            if (params == null || params.size() <= 0) {
                skipOneActivity(context, className);
                return true;
            }
            Set<Entry<String, String>> entrySet = params.entrySet();
            for (Entry<String, String> entry : entrySet) {
                itent.putExtra(entry.getKey(), entry.getValue());
            }
            context.startActivity(itent);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;

    }
}
