package cn.alrolix.driver.app.util;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.user.bean.VipUser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求的公共参数与请求头
 */
public class HttpRequestUntil {

    /** 登录令牌（未登录为空串），接口参数与 H5 地址的 token */
    public static String makeToken() {
        VipUser user = AppCacheData.getInstance().getUser();
        return user == null ? "" : StringUtil.getString(user.drivertoken);
    }

    /** 公共参数 token、fromto 加调用方参数（调用方的同名参数优先；null 值跳过） */
    public static Map<String, String> getParams(Map<String, ?> params) {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("token", makeToken());
        result.put("fromto", "android");
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getKey() == null || e.getValue() == null) {
                    continue;
                }
                result.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return result;
    }

    /** 请求头：token、客户端类型与版本 */
    public static Map<String, String> getHttpHeader() {
        Map<String, String> header = new HashMap<>();
        header.put("token", makeToken());
        header.put("clienttype", "android");
        String version = "";
        try {
            MyApplication app = MyApplication.getApplication();
            version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        header.put("version", StringUtil.getString(version));
        return header;
    }
}
