package cn.alrolix.driver.intercity.view.calendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日历控件用的日期工具，日期格式默认为 yyyy-MM-dd。
 */
public class CalendarUtil {

    private static final String DEFAULT_FORMAT = "yyyy-MM-dd";

    /**
     * 今天，yyyy-MM-dd
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DEFAULT_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 按格式解析日期，format 为空时用 yyyy-MM-dd；解析失败返回 null
     */
    public static Date getDate(String date, String format) {
        if (date == null || date.length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(format == null ? DEFAULT_FORMAT : format, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * date 不早于 base 时为 true；任一为 null 时为 false
     */
    public static boolean compare(Date date, Date base) {
        if (date == null || base == null) {
            return false;
        }
        return !date.before(base);
    }

    /**
     * 日期为 null 时返回当前时间，否则返回该日期（yyyy-MM-dd）的 Calendar；无法解析时抛出异常
     */
    public static Calendar getOneCalendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            Date d = getDate(date, null);
            if (d == null) {
                throw new IllegalArgumentException("bad date: " + date);
            }
            calendar.setTime(d);
        }
        return calendar;
    }

    /**
     * 今天、明天、后天分别显示“今天”“明天”“后天”，其他日期返回空串
     */
    public static String getShowTomorrow(String date) {
        Date d = getDate(date, null);
        if (d == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(d);
        Calendar today = getOneCalendar(getCurrentDate());
        long diff = (day.getTimeInMillis() - today.getTimeInMillis()) / (24L * 60 * 60 * 1000);
        if (day.before(today)) {
            return "";
        }
        if (diff == 0) {
            return "今天";
        } else if (diff == 1) {
            return "明天";
        } else if (diff == 2) {
            return "后天";
        }
        return "";
    }
}
