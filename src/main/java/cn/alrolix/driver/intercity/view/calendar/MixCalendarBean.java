/*
 * Data for one calendar month: yymm holds year and month separated by "-", which HomeCalendarView
 * splits to build labels and the first-day offset, and days holds that month's day cells in order.
 * DaysBean is one cell, either a real day keyed by its date string or a blank placeholder with an
 * empty date.
 */
package cn.alrolix.driver.intercity.view.calendar;

import cn.alrolix.driver.app.util.StringUtil;

import java.util.Calendar;
import java.util.List;

public class MixCalendarBean {
    private String yymm;
    private List<DaysBean> days;

    public String getYymm() {
        return yymm;
    }

    public void setYymm(String yymm) {
        this.yymm = yymm;
    }

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    public static class DaysBean {

        /**
         * The cell's date string, split on "-" by the view when matching months; an empty value
         * marks a placeholder cell.
         */
        public String festivaldate;
        public String nday;
        public String yday;
        public int isweek;
        public String datestate;
        public int workrest;
        public int isfestival;

        public String getWorkrestShow() {
            // Maps 1, 2 and 3 to their labels; any other value gives an empty label.
            switch (workrest) {
                case 1:
                    return "班";
                case 2:
                    return "休";
                case 3:
                    return "假";
                 default:
                    return "";
            }
        }

        public DaysBean() {
        }
        public DaysBean(String festivaldate, String nday, String yday, int isweek, String datestate) {
            this.festivaldate = festivaldate;
            this.nday = nday;
            this.yday = yday;
            this.isweek = isweek;
            this.datestate = datestate;
        }

        public String getFestivaldate() {
            return festivaldate;
        }

        public void setFestivaldate(String festivaldate) {
            this.festivaldate = festivaldate;
        }

        public String getNday() {
            return nday;
        }

        public void setNday(String nday) {
            this.nday = nday;
        }

        public String getYday() {
            return yday;
        }

        public void setYday(String yday) {
            this.yday = yday;
        }

        /**
         * Returns true for an empty date or when either calendar cannot be built. Only the month
         * fields are compared, not the year, and a different month always returns false. In the
         * same month, a day is hidden when it lies more than (weekday - 1 + 7) days before the
         * begin day; e.g. begin day 20 on a Wednesday (DAY_OF_WEEK 4) gives 10, so days 1 to 9 are
         * hidden.
         */
        public boolean needHide() {
            if (StringUtil.isEmpty(festivaldate)) {
                return true;
            }
            Calendar cBegin;
            Calendar cEnd;
            try {
                cBegin = CalendarUtil.getOneCalendar(null);//当前时间
                cEnd = CalendarUtil.getOneCalendar(this.festivaldate);//该日期
            }catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            int beginMonth = cBegin.get(Calendar.MONTH);
            int endMonth = cEnd.get(Calendar.MONTH);
            int beginDay = cBegin.get(Calendar.DAY_OF_MONTH);
            int endDay = cEnd.get(Calendar.DAY_OF_MONTH);
            int beginWeek = cBegin.get(Calendar.DAY_OF_WEEK);
            if (beginMonth != endMonth) {
                return false;
            }else {
                int num = beginWeek -1 + 7;
                if ((endDay - beginDay) < (0 - num)) {
                    return true;
                }
                return false;
            }

        }
    }






}
