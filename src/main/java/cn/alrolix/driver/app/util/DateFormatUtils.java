package cn.alrolix.driver.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串解析
 */
public class DateFormatUtils {

    public static DateFormatUtils newInstance() {
        return new DateFormatUtils();
    }

    /** 解析 yyyy-MM-dd HH:mm:ss（也接受其他常见写法），失败时为当前时间 */
    public Date formatData(String time) {
        Date d = CalendarUtil.parse(time);
        return d == null ? new Date() : d;
    }

    /** 解析到日（yyyy-MM-dd、yyyy.MM.dd、yyyyMMdd 等），失败为 null */
    public Date formatData_dd(String time) {
        if (StringUtil.isEmpty(time)) {
            return null;
        }
        String t = time.trim().replace('.', '-').replace('/', '-');
        String[] patterns = {"yyyy-MM-dd", "yyyyMMdd"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.CHINA);
            f.setLenient(false);
            try {
                return f.parse(t);
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
