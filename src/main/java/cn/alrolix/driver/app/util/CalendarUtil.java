package cn.alrolix.driver.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期字符串工具（标准格式 yyyy-MM-dd HH:mm:ss）
 */
public class CalendarUtil {
    public static final String DATE = "yyyy-MM-dd";
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] PATTERNS = {DATE_TIME, "yyyy-MM-dd HH:mm", "yyyyMMddHHmmss",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", DATE, "yyyy/MM/dd", "yyyyMMdd"};

    /** 今天 yyyy-MM-dd */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /** 现在 yyyy-MM-dd HH:mm:ss */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /** 把各种写法（含毫秒时间戳）的时间转为 pattern 格式，无法识别时原样返回 */
    public static String getNewDate(String time, String pattern) {
        Date date = parse(time);
        return date == null ? StringUtil.getString(time) : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** 把时间字符串改为 pattern 格式显示，无法识别时原样返回 */
    public static String getNewDayString(String time, String pattern) {
        return getNewDate(time, pattern);
    }

    static Date parse(String time) {
        if (StringUtil.isEmpty(time)) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d{12,13}")) {
            return new Date(Long.parseLong(t));
        }
        for (String p : PATTERNS) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                Date d = f.parse(t);
                if (d != null) {
                    return d;
                }
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
