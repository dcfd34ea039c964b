/*
 * Models selectable time slots: a day count, a maximum seat number, a time interval, a list of
 * interval options and a per-date schedule that nests dates into hours into minute strings. No
 * member computes or checks anything. Relations such as intervallist matching timeinterval, or
 * datatimelist having daycount entries, are not enforced here.
 */
package cn.alrolix.driver.zdd.bean;

import java.util.List;

public class TimeSetNum {
    /**
     * The ints default to 0 when never set, while the lists start null rather than empty.
     */
    private int daycount;
    private int maxseatnum;
    private int timeinterval;
    private List<Interval> intervallist;
    private List<Time> datatimelist;

    public List<Interval> getIntervallist() {
        return intervallist;
    }

    public void setIntervallist(List<Interval> intervallist) {
        this.intervallist = intervallist;
    }

    public int getDaycount() {
        return daycount;
    }

    public void setDaycount(int daycount) {
        this.daycount = daycount;
    }

    public int getTimeinterval() {
        return timeinterval;
    }

    public void setTimeinterval(int timeinterval) {
        this.timeinterval = timeinterval;
    }

    public int getMaxseatnum() {
        return maxseatnum;
    }

    public void setMaxseatnum(int maxseatnum) {
        this.maxseatnum = maxseatnum;
    }

    public List<Time> getDatatimelist() {
        return datatimelist;
    }

    public void setDatatimelist(List<Time> datatimelist) {
        this.datatimelist = datatimelist;
    }

    /**
     * Pairs an int interval value with a display string for it.
     */
    public static class Interval {
        private int intever;
        private String showinterval;

        public int getIntever() {
            return intever;
        }

        public void setIntever(int intever) {
            this.intever = intever;
        }

        public String getShowinterval() {
            return showinterval;
        }

        public void setShowinterval(String showinterval) {
            this.showinterval = showinterval;
        }
    }

    /**
     * One date entry: date and dayname strings plus the hours offered that day, each Hour listing
     * its minutes as strings, so a slot is read as date, then hour, then minute.
     */
    public static class Time {
        private String date;
        private String dayname;
        private List<Hour> hourlist;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDayname() {
            return dayname;
        }

        public void setDayname(String dayname) {
            this.dayname = dayname;
        }

        public List<Hour> getHourlist() {
            return hourlist;
        }

        public void setHourlist(List<Hour> hourlist) {
            this.hourlist = hourlist;
        }

        public static class Hour {
            private String hour;
            /**
             * Minutes stay strings, so any formatting is kept as received and comparing them
             * numerically requires parsing.
             */
            private List<String> minlist;

            public String getHour() {
                return hour;
            }

            public void setHour(String hour) {
                this.hour = hour;
            }

            public List<String> getMinlist() {
                return minlist;
            }

            public void setMinlist(List<String> minlist) {
                this.minlist = minlist;
            }
        }
    }
}
