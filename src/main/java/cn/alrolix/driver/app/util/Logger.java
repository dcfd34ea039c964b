package cn.alrolix.driver.app.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {
    public static boolean DEBUG = true;
    private static final String DEFAULT_TAG = "driver";

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /** 无标签日志 */
    public static void f(String msg) {
        if (DEBUG) {
            Log.i(DEFAULT_TAG, String.valueOf(msg));
        }
    }
}
