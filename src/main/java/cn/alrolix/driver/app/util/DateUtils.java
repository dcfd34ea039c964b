package cn.alrolix.driver.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class DateUtils {

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentTime() {
        return dateToStr(new Date(), CalendarUtil.DATE_TIME);
    }

    public static String dateToStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
