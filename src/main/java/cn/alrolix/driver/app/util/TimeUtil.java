/*
 * Formats and compares timestamps for display. It parses strings in the "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm:ss" patterns, renders elapsed or remaining time, and labels instants relative
 * to today. Each method builds its own SimpleDateFormat per call, so no formatter state is shared
 * between calls. getDate(String) feeds getTime(String) into the same day-offset labelling that
 * getDate(long) and getTimeDate use. All three rely on differentDays to count calendar days from
 * today in the default time zone.
 */
package cn.alrolix.driver.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtil {

    /**
     * 时间转换
     */
    public static String timeFormat(String time){
        // parse reads only as much input as the pattern needs, so "2024-01-05 08:30:45" comes back
        // as "2024-01-05 08:30". On a ParseException the empty string is returned.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dates = "";
        try {
            Date date = dfs.parse(time);
            dates = dfs.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dates;
    }

    public static String convertTime(String time){
        String date = "";
        try {
            // The parsed date is re-emitted in the second pattern, and any exception yields the
            // empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date mDueDate = format.parse(time);
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5");
            return format1.format(mDueDate);
        } catch (Exception e) {
            return date;
        }
    }

    public static String timeFormat(Date time){
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dates = dfs.format(time);
        return dates;
    }
    /**
     * 获取星期
     */
    public static String getWeek(String date){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        // A string that fails to parse leaves d1 at the current date, so today's weekday is
        // returned instead.
        Date d1=new Date();
        try {
            d1=format.parse(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        String dayNames[] = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
        String dayIndex[] = { "0", "1", "2", "3", "4", "5", "6" };
        Calendar cal=Calendar.getInstance();
        cal.setTime(d1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and subtracting 1 gives the 0-based
        // index into dayNames, which starts at Sunday.
        int w = cal.get(Calendar.DAY_OF_WEEK)-1;
        return dayNames[w];
    }

    /**
     * Returns epoch milliseconds, or 0 when the string does not match the pattern.
     */
    public static long getTime(String date){

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date d1=new Date();
        try {
            d1=format.parse(date);
        }catch (Exception e){
            e.printStackTrace();
            return 0L;
        }
        return d1.getTime();
    }

    /**
     * Formats how long ago time was, treating the elapsed milliseconds as an instant after the
     * epoch. For example, 3,725,000 ms elapsed gives 3725 seconds, which reaches 3600, so the
     * result is "01:02:05". A time now or in the future gives "00:00".
     */
    public static String getTimeGap(long time){
        Date currentDate = Calendar.getInstance().getTime();
        long times = currentDate.getTime()-time;

        if(times>0){

            long second = times/1000;
            // At one hour or more the hours field is shown as well.
            if(second >= 60*60){
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                // elapsed duration, not a wall-clock time
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                return formatter.format(new Date(times));
            }else {
                // Under an hour only minutes and seconds show, so 125,000 ms becomes "02:05".
                SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                return formatter.format(new Date(times));
            }
        }
        return "00:00";
    }

    /**
     * Builds an "ago" label from whole seconds elapsed: under 60 it shows seconds, under 3600
     * whole minutes, under a day whole hours, and otherwise the month and day of time itself. For
     * example, 5400 seconds gives 5400/60 = 90 minutes, then 90/60 = 1, so "1小时前".
     */
    public static String getTime(long time){
        long difference = (System.currentTimeMillis()-time)/1000;
        if (difference < 60) {
            return difference+"秒前";
        } else if (difference >= 60 && difference < 3600) {
            return difference/60+"分钟前";
        }else if (difference >= 3600 && difference < 24*3600) {
            long timetemp = difference/60;
            return timetemp/60 +"小时前";
        }else {
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日");
            return formatter.format(new Date(time));
        }
    }

    /**
     * Splits the remaining time until setTime into days, hours and minutes with division and
     * remainders, dropping the seconds. For example, 90,061,000 ms ahead gives "1日1小时1分钟". Under
     * an hour only minutes show, so 59 seconds ahead gives "0分钟". A target now or in the past
     * returns "0分".
     */
    public static String getChineseTimeGap(long setTime){
        try {
            Date currentDate = Calendar.getInstance().getTime();
            long times = setTime-currentDate.getTime();
            if(times>0){

               long second = times/1000;
               int day = (int)(times/(1000*60*60*24));
               int hour = (int) (times%(1000*60*60*24)/(1000*60*60));
               int minute =(int) (times%(1000*60*60*24)%(1000*60*60)/(1000*60));
               long s = times%(1000*60*60*24)%(1000*60*60)%(1000*60)/1000;
                if(second >= 60*60*24){
                    return day+"日"+hour+"小时"+minute+"分钟";
                }else if(second >= 60*60){
                    return hour+"小时"+minute+"分钟";
                }else {
                    return minute+"分钟";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0分";
    }

    /**
     * Labels setData by calendar-day offset. Today shows only "HH:mm" with no prefix, and tomorrow
     * and the day after get 明天 or 后天 before the time. Any other offset, including past days, gets
     * the full year-to-minute pattern.
     */
    public static String getTimeDate(long setData){

        StringBuilder builder = new StringBuilder();

        int difference = differentDays(setData);
        switch (difference){
            case 0://今天
                builder.append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            case 1://明天
                builder.append("明天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            case 2://后天
                builder.append("后天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            default:
                builder.append(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(setData)));
                break;
        }
        return builder.toString();
    }

    public static String getDate(String setData){

        // Empty or null input returns null. A string that getTime cannot parse becomes 0, which
        // falls to the default branch and is formatted as the epoch.
        if(TextUtils.isEmpty(setData)){
            return null;
        }
        long setTime = getTime(setData);

        StringBuilder builder = new StringBuilder();

        int difference = differentDays(setTime);
        switch (difference){
            case 0://今天
                builder.append("今天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setTime)));
                break;
            case 1://明天
                builder.append("明天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setTime)));
                break;
            case 2://后天
                builder.append("后天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setTime)));
                break;
            default:
                builder.append(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(setTime)));
                break;
        }
        return builder.toString();
    }

    /**
     * Returns the signed count of calendar days from today to setData in the default time zone. It
     * compares day-of-year values rather than elapsed milliseconds, so 23:59 today to 00:01
     * tomorrow counts as 1. Positive means future and negative means past.
     */
    private static int differentDays(long setData) {
        Calendar cal1 = Calendar.getInstance();//今天
        Calendar cal2 = Calendar.getInstance();//设置时间
        cal2.setTimeInMillis(setData);
        int day1= cal1.get(Calendar.DAY_OF_YEAR);
        int day2 = cal2.get(Calendar.DAY_OF_YEAR);
        int year1 = cal1.get(Calendar.YEAR);
        int year2 = cal2.get(Calendar.YEAR);
        if(year1 != year2)   //不同年
        {
            int timeDistance = 0 ;
            for(int i = year1 ; i < year2 ; i ++)
            {
                // Gregorian leap rule: divisible by 4 but not by 100, or divisible by 400, so 2000
                // adds 366 and 1900 adds 365.
                if(i%4==0 && i%100!=0 || i%400==0)    //闰年
                {
                    timeDistance += 366;
                }
                else    //不是闰年
                {
                    timeDistance += 365;
                }
            }
            for(int i = year2 ; i < year1 ; i ++)
            {
                timeDistance -= (i%4==0 && i%100!=0 || i%400==0) ? 366 : 365;
            }
            // Whole years from year1 up to (not including) year2 are added, then the day-of-year
            // difference; for 30 Dec 2023 to 1 Jan 2024 this is 365 + (1 - 364) = 2. When year2 is
            // earlier, whole years from year2 up to (not including) year1 are subtracted instead.
            return timeDistance + (day2-day1) ;
        }
        else    //同一年
        {
            return day2-day1;
        }
    }

    /**
     * Differs from getTimeDate only in putting 今天 before the time for offset 0.
     */
    public static String getDate(long setData){
        StringBuilder builder = new StringBuilder();

        int difference = differentDays(setData);
        switch (difference){
            case 0://今天
                builder.append("今天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            case 1://明天
                builder.append("明天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            case 2://后天
                builder.append("后天").append(" ").append(new SimpleDateFormat("HH:mm").format(new Date(setData)));
                break;
            default:
                builder.append(new SimpleDateFormat("yyyy年MM月dd日 HH时mm分").format(new Date(setData)));
                break;
        }
        return builder.toString();
    }

    
}
