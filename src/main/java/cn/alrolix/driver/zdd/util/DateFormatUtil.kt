/*
 * Turns millisecond timestamps and "yyyy-MM-dd HH:mm:ss" strings into shorter display forms. Each
 * formatter uses the device's default time zone and locale. Every converter returns "" for null
 * input or a parse or format failure, so callers never get an exception.
 */
package cn.alrolix.driver.zdd.util

import cn.alrolix.driver.app.util.StringUtil
import cn.alrolix.driver.intercity.view.calendar.CalendarUtil

import java.text.SimpleDateFormat

object DateFormatUtil {

    /**
     * Builds a fresh SimpleDateFormat on each call, so no formatter instance is shared between
     * threads. A null stamp skips the let block and reaches the final "".
     */
    fun stampToDate(s: Long?): String {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            s?.let {
                val date = simpleDateFormat.format(s)
                return date
            }

        } catch (ex: Exception) {
            return ""
        }
        return ""
    }

    fun stampToTime(s: Long?): String {
        try {
            val simpleDateFormat = SimpleDateFormat("MM月dd日 HH:mm")
            s?.let {
                val date = simpleDateFormat.format(s)
                return date
            }
        } catch (ex: Exception) {
            return ""
        }
        return ""
    }

    /**
     * Parses the full date-time first and then re-formats only month and day. Input missing the
     * seconds field, or in another layout, fails to parse and yields "".
     */
    fun dateToDate(s: String?): String {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val simpleDateFormat2 = SimpleDateFormat("MM月dd日")
            s?.let {
                val date = simpleDateFormat2.format(simpleDateFormat.parse(s))
                return date
            }
        } catch (ex: Exception) {
            return ""
        }
        return ""
    }

    /**
     * Same parsing rule as dateToDate, but keeps only the 24-hour hour and minute.
     */
    fun dateToTime(s: String?): String {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val simpleDateFormat2 = SimpleDateFormat("HH:mm")
            s?.let {
                val date = simpleDateFormat2.format(simpleDateFormat.parse(s))
                return date
            }
        } catch (ex: Exception) {
            return ""
        }
        return ""
    }

    /**
     * 获取显示时间
     */
    fun getShowDate(dateString: String):String{
        // Uses CalendarUtil's tomorrow label when StringUtil.isEmpty says it is non-empty;
        // otherwise returns the input unchanged.
        var showDate = dateString
        val showTomorrow = CalendarUtil.getShowTomorrow(dateString)
        if (!StringUtil.isEmpty(showTomorrow)) {
            showDate = showTomorrow
        }
        return showDate
    }

}
