package cn.alrolix.driver.intercity.view.calendar;

import android.icu.util.ChineseCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 售票日历用的日期计算：可售日期、区间内的日期和月份、每月天数、农历日和周末判断。
 * 日期为 yyyy-MM-dd，月份为 yyyy-MM。
 */
public class DateUtils {

    private static final String[] LUNAR_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] LUNAR_TEN = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_NUM = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private static SimpleDateFormat dayFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    private static Calendar parse(String date, String pattern) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad date: " + date, e);
        }
        return c;
    }

    /**
     * 从今天（fromnow 为 false 时从明天）起连续 n 天的日期
     */
    public static List<String> getDays(int n, boolean fromnow) {
        List<String> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        if (!fromnow) {
            c.add(Calendar.DATE, 1);
        }
        SimpleDateFormat format = dayFormat();
        for (int i = 0; i < n; i++) {
            list.add(format.format(c.getTime()));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * begin 到 end 之间（含两端）的每一天
     */
    public static List<String> getBetweenDate(String begin, String end) {
        List<String> list = new ArrayList<>();
        Calendar c = parse(begin, "yyyy-MM-dd");
        Calendar last = parse(end, "yyyy-MM-dd");
        SimpleDateFormat format = dayFormat();
        while (!c.after(last)) {
            list.add(format.format(c.getTime()));
            c.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 两个日期所跨的月份（含两端），yyyy-MM
     */
    public static List<String> get_between_month(String minDate, String maxDate) {
        List<String> list = new ArrayList<>();
        Calendar c = parse(minDate.substring(0, 7), "yyyy-MM");
        Calendar last = parse(maxDate.substring(0, 7), "yyyy-MM");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        while (!c.after(last)) {
            list.add(format.format(c.getTime()));
            c.add(Calendar.MONTH, 1);
        }
        return list;
    }

    /**
     * 某月（yyyy-MM）的天数
     */
    public static int getMonth_Date(String yearMonth) {
        return parse(yearMonth, "yyyy-MM").getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 农历日：初一显示月份（如“正月”），其他显示“初二”“十五”“廿三”等
     */
    public static String getNday(String date) {
        Date d = parse(date, "yyyy-MM-dd").getTime();
        ChineseCalendar lunar = new ChineseCalendar(d);
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        int month = lunar.get(ChineseCalendar.MONTH);
        if (day == 1) {
            String name = LUNAR_MONTH[month % 12];
            return lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1 ? "闰" + name : name;
        }
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return LUNAR_TEN[day / 10] + LUNAR_NUM[(day - 1) % 10];
    }

    /**
     * 是否周六或周日
     */
    public static boolean isWeekend(String date) {
        int week = parse(date, "yyyy-MM-dd").get(Calendar.DAY_OF_WEEK);
        return week == Calendar.SATURDAY || week == Calendar.SUNDAY;
    }
}
