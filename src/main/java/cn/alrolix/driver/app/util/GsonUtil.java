package cn.alrolix.driver.app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson 转换
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    /** 对象转 json */
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    /** json 转对象，格式不符时返回 null */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Logger.e("GsonUtil", "GsonToBean " + e.getMessage());
            return null;
        }
    }

    /** json 转列表，格式不符时返回 null */
    public static <T> List<T> GsonToList(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            Logger.e("GsonUtil", "GsonToList " + e.getMessage());
            return null;
        }
    }
}
