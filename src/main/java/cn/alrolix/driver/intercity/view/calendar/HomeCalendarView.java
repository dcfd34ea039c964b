/*
 * Scrollable calendar view with a fixed week header, one month grid for each MixCalendarBean, and
 * a row of upcoming festival chips. setData or setDataList refill mDateBeanList and mfestival.
 * setFestival then rebuilds the chips, and calendarLinearLayoutConfig rebuilds every month view
 * with its own MonthAdapter. mSelectedDate and mFestivalDate are shared fields that each rebuild
 * passes to the new adapters. A day click pushes the date to every adapter and to the listener,
 * while a chip click stores its date, rebuilds the months and scrolls to the matching one.
 * Scrolling shows the label of the topmost visible month in a floating header.
 */
package cn.alrolix.driver.intercity.view.calendar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.view.MyScrollView;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 自定义日历view
 */

public class HomeCalendarView extends LinearLayout implements MyScrollView.ScrollViewListener  {
    private static final String TAG = "HomeCalendarView";
    private MyScrollView calendar_scrollview;
    private Context mContext;
    private LinearLayout mWeekLayout;
    private LinearLayout mCnlendarLinearLayout;
    private RecyclerView recyclerView;
    private TextView monthText;
    private OnDateClickListener mOnDateClickListener;
    /**
     * Sunday comes first, so column index matches getWeeks, which returns 0 for Sunday; the labels
     * are also compared by value in weekLayoutAddView to pick the rest colour.
     */
    String[] mWeekStr = {"日", "一", "二", "三", "四", "五", "六"};
    private boolean isAddWeekStr = true;
    /**
     * Must be non-null before calendarLinearLayoutConfig runs, since that method iterates it
     * without a check; init creates it for that reason.
     */
    private List<MixCalendarBean> mDateBeanList;
    private int monthNum = 2;
    private int canClickNum = 30;
    private int mMonthSum = 12;
    /**
     * Holds one adapter per month view, in view order, so updateSelectDate can reach every month;
     * it is cleared and refilled on each rebuild.
     */
    private List<MonthAdapter> monthAdapters;
    /**
     * Empty means no day is selected; a value set here only reaches the month grids on the next
     * rebuild.
     */
    private String mSelectedDate = "";
    private String mFestivalDate = "";
    private TextView tv_temp_month;
    private List<MixCalendarData.FestivalBean> mfestival;
    private LinearLayout ll_festival;
    private LinearLayout ll_recent_festival;
    /**
     * The month view whose tag matches the year and month of mFestivalDate, found at the end of
     * each rebuild; the chip click scrolls to it.
     */
    private View mSameMonthView;

    /**
     * Both shorter constructors delegate here, so init runs exactly once per instance.
     */
    public HomeCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * Replaces both lists in place. A null result or festival field leaves that list empty; with
     * no festivals the chip row is hidden. The chips are rebuilt first, then every month view.
     */
    public void setData(MixCalendarData mixCalendarData) {
        if (mDateBeanList == null) {
            mDateBeanList = new ArrayList<>();
        }else {
            mDateBeanList.clear();
        }
        if (mfestival == null) {
            mfestival = new ArrayList<>();
        }else {
            mfestival.clear();
        }
        if (mixCalendarData.result != null) {
            mDateBeanList.addAll(mixCalendarData.result);
        }
        if (mixCalendarData.festival != null) {
            mfestival.addAll(mixCalendarData.festival);
        }
        if (monthAdapters == null) {
            monthAdapters = new ArrayList<>();
        }
        setFestival();
        calendarLinearLayoutConfig(canClickNum);
    }

    /**
     * Always empties the festival list, so the chip row is hidden after this call. The list passed
     * in must not be null, because addAll on null throws.
     */
    public void setDataList(List<MixCalendarBean> mixCalendarBeans) {
        if (mDateBeanList == null) {
            mDateBeanList = new ArrayList<>();
        }else {
            mDateBeanList.clear();
        }
        if (mfestival == null) {
            mfestival = new ArrayList<>();
        }else {
            mfestival.clear();
        }
        mDateBeanList.addAll(mixCalendarBeans);
        setFestival();
        calendarLinearLayoutConfig(canClickNum);
    }

    /**
     * Only stores the value; the current adapters keep their old selection until
     * calendarLinearLayoutConfig runs again.
     */
    public void setSelectedDate(String selectedDate) {
        mSelectedDate = selectedDate;
    }

    /**
     * Clamps num to mMonthSum, so 15 becomes 12, stores the clickable-day count for the adapters
     * and rebuilds all months with it.
     */
    public void setMonthNum(int num, int canSelDay) {
        monthNum = num > mMonthSum ? 12 : num;
        canClickNum = canSelDay;
        calendarLinearLayoutConfig(canClickNum);
    }
    public HomeCalendarView(Context context) {
        this(context, null);
        this.mContext = context;
    }

    public HomeCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }
    /*
    * 初始化*/
    private void init() {
        // Inflates into this view once from the constructor; setData and setDataList rebuild only
        // the festival chips and month views.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_calendar_layout, this);
        calendar_scrollview = view.findViewById(R.id.calendar_scrollview);
        mWeekLayout = view.findViewById(R.id.calendar_week_layout);
        mCnlendarLinearLayout = view.findViewById(R.id.calendar_linearlayout);
        tv_temp_month = view.findViewById(R.id.tv_temp_month);
        ll_recent_festival = view.findViewById(R.id.ll_recent_festival);
        ll_festival = view.findViewById(R.id.ll_festival);

        // Registers this view so onScrollChanged can update the floating month label.
        calendar_scrollview.setScrollViewListener(this);
        //添加星期栏
        if (isAddWeekStr) {
            weekLayoutAddView();
            isAddWeekStr = false;
        }

        // Creates empty lists so the first calendarLinearLayoutConfig below finds a list and adds
        // no month views.
        if (mDateBeanList == null) {
            mDateBeanList = new ArrayList<>();
        }if (mfestival == null) {
            mfestival = new ArrayList<>();
        }
        setFestival();
        calendarLinearLayoutConfig(canClickNum);

    }

    /**
     * Adds a chip for each festival where CalendarUtil.compare(festival date, today) is true. Each
     * chip is tagged with its date string for the click handler. The recent-festival row is shown
     * only when at least one chip was added.
     */
    private void setFestival() {
        ll_festival.removeAllViews();
        if (mfestival != null && mfestival.size()>0) {
            for (MixCalendarData.FestivalBean festival: mfestival) {
                if (CalendarUtil.compare(CalendarUtil.getDate(festival.festivalDate, null), CalendarUtil.getDate(CalendarUtil.getCurrentDate(), null))) {
                    TextView textView = new TextView(mContext);
                    textView.setTag(festival.festivalDate);
                    textView.setText(festival.festivalName);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setPadding(DensityUtil.dp2px(13),DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(DensityUtil.dp2px(5),0,DensityUtil.dp2px(5),0);
                    textView.setLayoutParams(layoutParams);
                    textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_recent_festival));
                    textView.setTextColor(ContextCompat.getColorStateList(mContext, R.color.bg_recent_festival_text_color));
                    ll_festival.addView(textView);
                }

            }
        }



        if (ll_festival.getChildCount() > 0) {
            ll_recent_festival.setVisibility(VISIBLE);
            // finalI captures each chip's index, so one click selects that chip and deselects the
            // others.
            for (int i = 0; i < ll_festival.getChildCount(); i++) {
                final int finalI = i;
                ll_festival.getChildAt(i).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < ll_festival.getChildCount(); j++) {
                            if (finalI == j) {
                                ll_festival.getChildAt(j).setSelected(true);
                                // The tag holds the festival date string, which the rebuild splits
                                // on "-" to find the matching month.
                                mFestivalDate = (String) ll_festival.getChildAt(j).getTag();
                                // Rebuilding passes the new festival date to every adapter and
                                // resets mSameMonthView, which must happen before the scroll below
                                // reads it.
                                calendarLinearLayoutConfig(canClickNum);
                                if (mSameMonthView != null) {
                                    // Posted so the scroll runs after the new month views have
                                    // been laid out and getTop returns their real position.
                                    mSameMonthView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            calendar_scrollview.smoothScrollTo(0,mSameMonthView.getTop());
                                        }
                                    });
                                }
                            }else {
                                ll_festival.getChildAt(j).setSelected(false);
                            }
                        }
                    }
                });
            }
        }else {
            ll_recent_festival.setVisibility(GONE);
        }

    }

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.mOnDateClickListener = onDateClickListener;
    }

    public interface OnDateClickListener {
        void onDateClick(String date);
    }


    /**
     * 根据月份的数量，配置对应的月份自定义LinearLayout *
     */
    private void calendarLinearLayoutConfig(int canClickNum) {
        // The parameter shadows the field of the same name, and callers pass that field; the value
        // is handed to each month adapter.
        if (mCnlendarLinearLayout != null) {
            mCnlendarLinearLayout.removeAllViews();
        }
       if (monthAdapters == null) {
            monthAdapters = new ArrayList<>();
        }else {
            monthAdapters.clear();
        }
        for (int i = 0; i < mDateBeanList.size(); i++) {
         // getYymm is split on "-" into year and month; the tag built from them is the label shown
         // by onScrollChanged and the key matched against mFestivalDate.
         String[] time = mDateBeanList.get(i).getYymm().split("-");
        // Inflated without a parent, so the view gets its LayoutParams in parentConfig.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.month_layout, null);
            view.setTag(time[0]+"年"+time[1]+"月");
        monthViewConfig(view, i,canClickNum);
            mCnlendarLinearLayout.addView(view);
    }
        // Runs after all month views are rebuilt, so mSameMonthView points at a view in the
        // current layout; if no tag matches, it is null.
        mSameMonthView = null;
        // Only year and month are compared, as strings, so the two parts must be padded the same
        // way in yymm and in the festival date for a match; the last matching child wins.
        if (StringUtil.isNotEmpty(mFestivalDate)) {
            String[] time = mFestivalDate.split("-");
            for (int i = 0; i < mCnlendarLinearLayout.getChildCount(); i++) {
                if ((time[0] + "年" + time[1] + "月").equals(mCnlendarLinearLayout.getChildAt(i).getTag())) {
                    mSameMonthView = mCnlendarLinearLayout.getChildAt(i);
                }
            }
        }
}






    /**
     * Builds one month grid: a 7-column non-scrolling layout manager, so the outer scroll view
     * does all scrolling. Leading blank cells shift day 1 into its weekday column, followed by the
     * month's days. The grid gets a fresh adapter carrying the current selected and festival
     * dates.
     */
    private void monthViewConfig(View view, int pos, final int clickableNum) {

        final List<MixCalendarBean.DaysBean> dateList = new ArrayList<>();
        MonthAdapter adapter = new MonthAdapter(getContext());
        // Added before the list is filled, so the adapter's index in monthAdapters equals pos.
        monthAdapters.add(adapter);

        recyclerView = view.findViewById(R.id.calendar_month_recyclerview);
        monthText = view.findViewById(R.id.calendar_year_month);
        MyLayoutManager myLayoutManager = new MyLayoutManager(getContext(), 7);
        myLayoutManager.setScrollEnabled(false);
        myLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(myLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置边距
                outRect.set(8, 7, 8, 7);
            }
        });


        if (mDateBeanList != null && mDateBeanList.size() > 0) {
            String[] time = mDateBeanList.get(pos).getYymm().split("-");
            // The number of blank cells equals the weekday of day 1. For example, if the first
            // falls on a Wednesday, getWeeks returns 3 and three blanks precede day 1; a Sunday
            // start adds none.
            int tempWeeks = getWeeks(Integer.parseInt(time[0]), Integer.parseInt(time[1]), 1);//当月一号是星期几

        for (int j = 0; j < tempWeeks; j++) {
            if (tempWeeks != 0) {
                // Blank placeholder cells have an empty festivaldate; MonthAdapter disables them,
                // so they cannot be clicked.
                dateList.add(new MixCalendarBean.DaysBean("", "","",0, "0"));
            }
        }
        monthText.setText(time[0]+"年"+time[1]+"月");
        //填充日历数据
            dateList.addAll(mDateBeanList.get(pos).getDays());
        adapter.setList(dateList);
        if (StringUtil.isEmpty(mSelectedDate)) {
            // A null selection is turned into "" before it reaches the adapter.
            mSelectedDate = "";
        }
        adapter.setSelectedDate(mSelectedDate);
            if (StringUtil.isEmpty(mFestivalDate)) {
                mFestivalDate = "";
            }
            adapter.setSelFestival(mFestivalDate);
        recyclerView.setAdapter(adapter);
        }
        parentConfig(view, dateList);
        adapter.setClickableNum(clickableNum);
        // pos indexes dateList including the leading blanks, so the clicked cell's date is read
        // from the same list the adapter shows.
        adapter.setItemClickListener(new MonthAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String selectedDate = dateList.get(pos).getFestivaldate();
                updateSelectDate(selectedDate);
                if (mOnDateClickListener != null) {
                    mOnDateClickListener.onDateClick(selectedDate);
                }
            }
        });

        adapter.notifyDataSetChanged();


    }

    /**
     * Stores the date for later rebuilds and hands it to every month's adapter, so only one day is
     * marked across all months.
     */
    private void updateSelectDate(String date) {
        mSelectedDate = date;
        if (monthAdapters != null && monthAdapters.size() > 0) {
            for (MonthAdapter adapter: monthAdapters) {
                adapter.setSelectedDate(date);
            }
        }
    }

    private void parentConfig(View view, List<MixCalendarBean.DaysBean> list) {
        if (list != null && list.size() > 0) {
            // Width fills the parent because the month view was inflated without one; a month with
            // no cells keeps no explicit params.
            LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 填充星期栏*
     */
    private void weekLayoutAddView() {
        //配置LayoutParams
        LayoutParams layoutParams = new LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        for (String tempStr : mWeekStr) {
            TextView textView = new TextView(getContext());
            textView.setText(tempStr);
            if ("日".equals(tempStr) || "六".equals(tempStr)) {
                textView.setTextColor(getContext().getResources().getColor(R.color.calendar_rest));
            }else {
                textView.setTextColor(getContext().getResources().getColor(R.color.common_text));}
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(5, 0, 5, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mWeekLayout.addView(textView);
        }
    }

    /**
     * 获取一个月的最大多少天 *
     */
    private int getMonthLastDay(int year, int month) {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天

        return a.get(Calendar.DATE);
    }

    /**
     * 获取指定日期是星期几（星期日为0） *
     */
    private int getWeeks(int year, int month, int data) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so the 1-based month is shifted down by one.
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, data);
        int days = 0;
        // Sunday has no case and keeps the initial 0, giving Sunday 0 through Saturday 6.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                days = 1;
                break;
            case Calendar.TUESDAY:
                days = 2;
                break;
            case Calendar.WEDNESDAY:
                days = 3;
                break;
            case Calendar.THURSDAY:
                days = 4;
                break;
            case Calendar.FRIDAY:
                days = 5;
                break;
            case Calendar.SATURDAY:
                days = 6;
                break;
        }
        return days;
    }

    /**
     * 获取当前年 *
     */
    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    private int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added to give 1 to 12.
        int month = calendar.get(Calendar.MONTH) + 1;//月
        return month;
    }

    private int getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DATE);
    }

    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
        for (int i = 0; i < mCnlendarLinearLayout.getChildCount(); i++) {
            Rect scrollBounds = new Rect();
            if (mCnlendarLinearLayout.getChildAt(i).getGlobalVisibleRect(scrollBounds)) {
                View view = mCnlendarLinearLayout.getChildAt(i);
                if (y > 0) {
                    tv_temp_month.setVisibility(VISIBLE);
                    tv_temp_month.setText((String) view.getTag());
                }else {
                    tv_temp_month.setVisibility(GONE);
                }
                break;
            }
        }
    }

    /**
     * Builds festival chips from the day data instead of the festival list, keeping days with
     * isfestival equal to 1 where CalendarUtil.compare(day date, today) is true, and labels them
     * with nday. It adds no click handlers and does not change the row's visibility.
     */
    private void initFestivalViewFromDate() {
        ll_festival.removeAllViews();
        if (mDateBeanList != null && mDateBeanList.size() > 0) {
            for (MixCalendarBean mixCalendarBean : mDateBeanList) {
                List<MixCalendarBean.DaysBean> daysBeans = mixCalendarBean.getDays();
                for (MixCalendarBean.DaysBean day: daysBeans) {
                    if (CalendarUtil.compare(CalendarUtil.getDate(day.getFestivaldate(), null), CalendarUtil.getDate(CalendarUtil.getCurrentDate(), null)) && day.isfestival == 1) {
                        TextView textView = new TextView(mContext);
                        textView.setTag(day.getFestivaldate());
                        textView.setText(day.getNday());
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setPadding(DensityUtil.dp2px(13),DensityUtil.dp2px(5), DensityUtil.dp2px(13), DensityUtil.dp2px(5));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dp2px(5),0,DensityUtil.dp2px(5),0);
                        textView.setLayoutParams(layoutParams);
                        textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_recent_festival));
                        textView.setTextColor(getResources().getColorStateList(R.color.bg_recent_festival_text_color));
                        ll_festival.addView(textView);
                    }
                }
            }
        }

    }
}
