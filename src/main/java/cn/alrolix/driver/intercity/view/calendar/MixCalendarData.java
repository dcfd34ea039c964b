/*
 * Response model holding the month list and festival list that HomeCalendarView.setData copies,
 * plus counters.
 */
package cn.alrolix.driver.intercity.view.calendar;

import java.util.List;

public class MixCalendarData {

    /**
     * Defaults to 7 when not set, and getDateCount returns it.
     */
    public int totalday = 7;
    public int pausedate;
    public int maxpreregular;
    public int presaleperiod;
    public List<MixCalendarBean> result;
    public List<FestivalBean> festival;

    public int getDateCount() {
        return this.totalday;
    }
        public static class FestivalBean {
        public String id;
        /**
         * Split on "-" by HomeCalendarView to find its month, and also used as the chip's tag.
         */
        public String festivalDate;
        public String festivalName;
        public int workRest;

    }
}
