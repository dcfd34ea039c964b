package cn.alrolix.driver.netcar.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串与日期小工具
 */
public class StringUtils {

    /** null、空串或全空白都算空 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 今天的日期 yyyy-MM-dd */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
