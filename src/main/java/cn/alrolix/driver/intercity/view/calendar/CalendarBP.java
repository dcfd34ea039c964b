/*
 * Builds month-by-month calendar data for a selling window of a given number of days. DateUtils
 * supplies the sell dates, the span between the first and last of them, and the months that span
 * covers. Each of those months is filled with every day, and each day gets an Nday string, a day
 * number, a weekend flag and a state looked up from a map.
 */
package cn.alrolix.driver.intercity.view.calendar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarBP {
    private static final Integer DEFAULT_SELLDAY =30;// 售票天数

    /**
     * Uses the 30-day default with fromnow set to true.
     */
    public MixCalendarData getDefaultCalendarData(){
    MixCalendarData mixCalendarData = new MixCalendarData();
    mixCalendarData.totalday = DEFAULT_SELLDAY;
    mixCalendarData.result = getDateList(DEFAULT_SELLDAY,true);
    return mixCalendarData;
}

    public MixCalendarData getDefaultCalendarData(int selldays,boolean fromnow){

        MixCalendarData mixCalendarData = new MixCalendarData();
        mixCalendarData.totalday = selldays;
        mixCalendarData.result = getDateList(selldays,fromnow);

        return mixCalendarData;
    }

    private List<MixCalendarBean> getDateList(int selldays,boolean fromnow){
        List<String> selldateList= DateUtils.getDays(selldays,fromnow);
        // The list must not be empty, or get(0) throws, and its first and last entries are used as
        // the ends of the range.
        String minDatestr=selldateList.get(0);
        String maxDateStr=selldateList.get(selldateList.size()-1);
        List<String> datelist=DateUtils.getBetweenDate(minDatestr,maxDateStr);
        Map<String,String > map=toMap(selldateList,datelist);//用于优化判断日期是否可选

        List<String> result = DateUtils.get_between_month(selldateList.get(0), maxDateStr);

        List<MixCalendarBean> m_datas = new ArrayList<>();
        for (String ym:result){

            MixCalendarBean mcb=new MixCalendarBean();
            List<MixCalendarBean.DaysBean> list=new ArrayList<>();
            int nDay=DateUtils.getMonth_Date(ym);
            for(int n=1;n<=nDay;n++){
                // Day numbers are zero-padded, so day 5 of ym gives ym + "-05", and the map keys
                // must use the same form to match.
                String date=(n<10)?(ym+"-0"+n):(ym+"-"+n);
                MixCalendarBean.DaysBean db=new MixCalendarBean.DaysBean();
                db.setFestivaldate(date);
                String nday=DateUtils.getNday(date);
                db.setNday(nday);
                db.setYday(String.valueOf(n));
                boolean isWeekend = DateUtils.isWeekend(date);
                db.isweek=isWeekend ? 1 : 0;
                String dateSelectState=map.get(date);
                // Days found in neither list default to "0".
                if(dateSelectState ==null )dateSelectState="0";
                db.datestate=dateSelectState;
                list.add(db);

            }

            mcb.setYymm(ym);
            mcb.setDays(list);
                    m_datas.add(mcb);
        }
        return m_datas;
    }

    /**
     * Puts "0" for every requested date and then "1" for every shown date, so a date that appears
     * in both lists ends as "1".
     */
    private Map<String,String > toMap(List<String> rquestdata,List<String> showdata){

        Map<String,String> dataMap=new HashMap<>();

        for(String request:rquestdata ){
            dataMap.put(request,"0");
    }
        for(String show:showdata ){
        dataMap.put(show,"1");
            }
        return dataMap;
    }


}
