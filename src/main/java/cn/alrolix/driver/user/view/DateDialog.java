/*
 * A bottom-anchored date picker dialog with three linked wheels for year, month and day, limited
 * to a window of whole years before and after today, plus a long-term option that hides the
 * wheels. The constructor only stores the year offsets and the callback. onCreate inflates the
 * views and picks a start date from lastDateBean or today. setRangDate then computes the bounds,
 * and setData fills the wheels and installs the listeners. The year and month listeners rebuild
 * the dependent wheels through setReDay, and confirming hands the DateBean from getLunarTime to
 * the CallBack before dismissing.
 */
package cn.alrolix.driver.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.app.view.pickerview.NumericWheelAdapter;
import cn.alrolix.driver.app.view.pickerview.OnItemSelectedListener;
import cn.alrolix.driver.app.view.pickerview.WheelView;
import cn.alrolix.driver.user.bean.DateBean;
import cn.alrolix.wyc.driver.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 日期选择器
 */
public class DateDialog extends Dialog implements View.OnClickListener {
    /**
     * Stored in DateBean.date when the long-term option is confirmed, and compared with
     * lastDateBean.date in init to reopen the dialog in that mode.
     */
    private static final String LONG_TERM_VALIDITY = "\u957f\u671f\u6709\u6548";

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;
    /**
     * Start date used to position the wheels; month here is 1-based, unlike Calendar.MONTH.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Bounds of the selectable range, with months 1 to 12. The defaults are overwritten by
     * setRangDate, and endDay may later be lowered to the length of a month by setData.
     */
    private int startYear;
    private int endYear;
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;
    private Context mContext;

    /**
     * Whole years before and after today that bound the range. With today's year Y, values 2 and 5
     * give a year wheel from Y-2 to Y+5, starting and ending on today's month and day.
     */
    private int startApartYears, endApartYears;

    /**
     * Year currently shown on the year wheel, updated by the year listener. The month listener
     * reads it because it only receives its own index.
     */
    private int currentYear;

    private CheckBox checkbox;

    private LinearLayout ll_long_time, ll_wheel;
    private TextView tv_cancel, tv_sure, tv_select_no, tv_select_yes;
    /**
     * When true, getLunarTime ignores the wheels and returns only the long-term marker.
     */
    private boolean isSelectLong = false;
    private CallBack callBack;
    /**
     * Read once, in init during onCreate, so it has to be set before the dialog is first shown to
     * take effect.
     */
    private DateBean lastDateBean;

    public void setLastDateBean(DateBean lastDateBean) {
        this.lastDateBean = lastDateBean;
    }

    /**
     * Views are not created here but in onCreate, so isShowLongTime and setLongName only work once
     * the dialog has been created, for example after show().
     */
    public DateDialog(Context context, int startApartYears, int endApartYears, CallBack callBack) {
        super(context, R.style.ActionSheetDialogStyle);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        mContext = context;
        this.startApartYears = startApartYears;
        this.endApartYears = endApartYears;
        this.callBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        //界面布局
        View view = View.inflate(mContext, R.layout.dialog_select_date, null);
        setContentView(view);
        //初始化控件
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_sure = view.findViewById(R.id.tv_sure);
        yearView = view.findViewById(R.id.yearView);
        monthView = view.findViewById(R.id.monthView);
        dayView = view.findViewById(R.id.dayView);

        checkbox = view.findViewById(R.id.checkbox);
        ll_long_time = view.findViewById(R.id.ll_long_time);
        ll_wheel = view.findViewById(R.id.ll_wheel);
        tv_select_no = view.findViewById(R.id.tv_select_no);
        tv_select_yes = view.findViewById(R.id.tv_select_yes);
        tv_cancel.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_select_no.setOnClickListener(this);
        tv_select_yes.setOnClickListener(this);
        // Calendar.MONTH is 0-based, hence the +1 to match the 1-based month field.
        if (lastDateBean == null) {
            Calendar c = Calendar.getInstance();
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH) + 1;
            day = c.get(Calendar.DATE);
        } else {
            // A stored long-term choice restores that mode, which hides the wheels. The wheels
            // still get today's date so they hold a valid position if the user switches back.
            if (LONG_TERM_VALIDITY.equals(lastDateBean.date)) {
                selectLong();
                Calendar c = Calendar.getInstance();
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH) + 1;
                day = c.get(Calendar.DATE);
            } else {
                // The stored date is reused as is; setRangDate later moves it only if it falls
                // before the range start.
                year = lastDateBean.year;
                month = lastDateBean.month;
                day = lastDateBean.day;
            }
        }
        yearView.setItemsVisible(4);
        monthView.setItemsVisible(4);
        dayView.setItemsVisible(4);
        // Must run before setData, which reads the bounds and the possibly adjusted year, month
        // and day.
        setRangDate();
        setData();//设置年月日数据
    }

    /**
     * Builds c1 as today minus startApartYears and c2 as today plus endApartYears, copies their
     * fields into the start and end bounds, and moves the start date to the range start if it is
     * earlier. Only the lower bound is enforced on the start date here.
     */
    public void setRangDate() {
        Calendar c1 = new GregorianCalendar();
        Calendar c = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        // Calendar is lenient by default, so shifting a February 29 into a non-leap year rolls
        // over to March 1, and that becomes the bound.
        c1.set(c.get(Calendar.YEAR) - startApartYears, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        c2.set(c.get(Calendar.YEAR) + endApartYears, c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (c2 == null) {
            //设置最小
            int minYear = c1.get(Calendar.YEAR);
            int minMonth = c1.get(Calendar.MONTH) + 1;
            int minDay = c1.get(Calendar.DAY_OF_MONTH);
            if (minYear < endYear) {
                startMonth = minMonth;
                startDay = minDay;
                startYear = minYear;
            } else if (minYear == endYear) {
                if (minMonth < endMonth) {
                    startMonth = minMonth;
                    startDay = minDay;
                    startYear = minYear;
                } else if (minMonth == endMonth) {
                    if (minDay < endDay) {
                        startMonth = minMonth;
                        startDay = minDay;
                        startYear = minYear;
                    }
                }
            }
        }
        // Copies both calendars into the bounds, adding 1 to the month because Calendar months are
        // 0-based.
        if (c2 != null) {
            //设置大于
            startYear = c1.get(Calendar.YEAR);
            endYear = c2.get(Calendar.YEAR);
            startMonth = c1.get(Calendar.MONTH) + 1;
            endMonth = c2.get(Calendar.MONTH) + 1;
            startDay = c1.get(Calendar.DAY_OF_MONTH);
            endDay = c2.get(Calendar.DAY_OF_MONTH);
        }
        // dateCalendar is created after c1 and keeps a slightly later time of day. A start date
        // equal to the range's first day is therefore not counted as before it.
        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.set(year, month - 1, day);
        if (dateCalendar.before(c1)) {
            year = startYear;
            month = startMonth;
            day = startDay;
        }
    }

    /**
     * 初始化滚轮控件数据
     */
    private void setData() {
        // February is the month in neither list; it gets 28 or 29 days by the Gregorian leap-year
        // rule.
        String[] LONG_MONTH_NUMS = {"1", "3", "5", "7", "8", "10", "12"};
        String[] SHORT_MONTH_NUMS = {"4", "6", "9", "11"};
        List<String> mLongMonth = Arrays.asList(LONG_MONTH_NUMS);
        List<String> mShortMont = Arrays.asList(SHORT_MONTH_NUMS);
        // 设置"年"的显示数据
        yearView.setAdapter(new NumericWheelAdapter(startYear, endYear));
        yearView.isCenterLabel(false);
        yearView.setLabel(mContext.getString(R.string.pickerview_year));// 添加文字
        yearView.setCyclic(false);

        currentYear = year;
        // Index 0 on the year wheel is startYear, so the index is year - startYear; getLunarTime
        // adds startYear back.
        yearView.setCurrentItem(year - startYear);// 初始化时显示的数据
        yearView.setGravity(Gravity.CENTER);

        // -------------------------------------设置"月"的显示数据
        yearView.setItemsVisible(7);
        monthView.setItemsVisible(7);
        dayView.setItemsVisible(7);
        // The month wheel starts at startMonth only in the first year and ends at endMonth only in
        // the last. For example, with startMonth 5, a start date in month 7 of startYear lands at
        // index 2 of a 5 to 12 wheel.
        if (startYear == endYear) {
            monthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
            monthView.setCurrentItem(month - startMonth);// 初始化时显示的数据
        } else if (year == startYear) {
            monthView.setAdapter(new NumericWheelAdapter(startMonth, 12));
            monthView.setCurrentItem(month - startMonth);
        } else if (year == endYear) {
            monthView.setAdapter(new NumericWheelAdapter(1, endMonth));
            monthView.setCurrentItem(month - 1);
        } else {
            monthView.setAdapter(new NumericWheelAdapter(1, 12));
            monthView.setCurrentItem(month - 1);
        }

        monthView.isCenterLabel(false);
        monthView.setLabel(mContext.getString(R.string.pickerview_month));
        monthView.setCyclic(false);
        monthView.setGravity(Gravity.CENTER);
        // -------------------------------------设置"日"的显示数据
        if (startYear == endYear && startMonth == endMonth) {
            // The clamp writes to the endDay field, so later listener calls also see the reduced
            // value. For example, an endDay of 31 in April becomes 30.
            if (mLongMonth.contains(String.valueOf(month))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                dayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else if (mShortMont.contains(String.valueOf(month))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                dayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else {
                // 闰年
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    dayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else // 平年
                {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    dayView.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
            }
            dayView.setCurrentItem(day - startDay);
        } else if (year == startYear && month == startMonth) {
            if (mLongMonth.contains(String.valueOf(month))) {
                dayView.setAdapter(new NumericWheelAdapter(startDay, 31));
            } else if (mShortMont.contains(String.valueOf(month))) {
                dayView.setAdapter(new NumericWheelAdapter(startDay, 30));
            } else {
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    dayView.setAdapter(new NumericWheelAdapter(startDay, 29));
                } else {
                    dayView.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
            }
            dayView.setCurrentItem(day - startDay);
        } else if (year == endYear && month == endMonth) {
            if (mLongMonth.contains(String.valueOf(month))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                dayView.setAdapter(new NumericWheelAdapter(1, endDay));
            } else if (mShortMont.contains(String.valueOf(month))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                dayView.setAdapter(new NumericWheelAdapter(1, endDay));
            } else {
                // 闰年
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    dayView.setAdapter(new NumericWheelAdapter(1, endDay));
                } else // 平年
                {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    dayView.setAdapter(new NumericWheelAdapter(1, endDay));
                }
            }
            dayView.setCurrentItem(day - 1);
        } else {
            // 判断大小月及是否闰年,用来确定"日"的数据
            if (mLongMonth.contains(String.valueOf(month))) {
                dayView.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (mShortMont.contains(String.valueOf(month))) {
                dayView.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                // 闰年
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    dayView.setAdapter(new NumericWheelAdapter(1, 29));
                } else // 平年
                {
                    dayView.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            dayView.setCurrentItem(day - 1);
        }
        dayView.isCenterLabel(false);
        dayView.setLabel(mContext.getString(R.string.pickerview_day));
        dayView.setCyclic(false);
        dayView.setGravity(Gravity.CENTER);
        //设置联动
        // The long and short month lists are shared with the listeners, so setReDay uses the same
        // month-length rules as the initial setup.
        initClick(mLongMonth, mShortMont);
    }

    /**
     * 联动效果
     *
     * @param finalMLongMonth
     * @param finalMShortMont
     */
    private void initClick(final List<String> finalMLongMonth, final List<String> finalMShortMont) {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // 添加"年"监听
        yearView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Reverses the index mapping set up in setData.
                int year_num = index + startYear;
                currentYear = year_num;
                //设置月份
                int temp = monthView.getCurrentItem();
                if (startYear == endYear) {
                    monthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth));
                    if (temp > monthView.getAdapter().getItemsCount() - 1) {
                        temp = monthView.getAdapter().getItemsCount() - 1;
                        monthView.setCurrentItem(temp);
                    }
                    int currentMont = temp + startMonth;
                    // When the range lies inside one month, the day wheel is limited to
                    // startDay..endDay; otherwise a full month is offered.
                    if (startMonth == endMonth) {
                        setReDay(year_num, currentMont, startDay, endDay, finalMLongMonth, finalMShortMont);
                    } else if (currentMont == startMonth) {
                        setReDay(year_num, currentMont, 1, 31, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(year_num, currentMont, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else if (year_num == startYear) {
                    monthView.setAdapter(new NumericWheelAdapter(startMonth, 12));
                    if (temp > monthView.getAdapter().getItemsCount() - 1) {
                        temp = monthView.getAdapter().getItemsCount() - 1;
                        monthView.setCurrentItem(temp);
                    }
                    int currentMont = temp + startMonth;
                    // In the first month of the start year, days begin at startDay; 31 is then cut
                    // to the month length in setReDay.
                    if (currentMont == startMonth) {
                        setReDay(year_num, currentMont, startDay, 31, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(year_num, currentMont, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else if (year_num == endYear) {
                    monthView.setAdapter(new NumericWheelAdapter(1, endMonth));
                    if (temp > monthView.getAdapter().getItemsCount() - 1) {
                        temp = monthView.getAdapter().getItemsCount() - 1;
                        monthView.setCurrentItem(temp);
                    }
                    int currentMont = temp + 1;
                    // In the last month of the end year, days stop at endDay.
                    if (currentMont == endMonth) {
                        setReDay(year_num, currentMont, 1, endDay, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(year_num, currentMont, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else {
                    // For an inner year all 12 months are offered and the current month index is
                    // kept unchanged.
                    monthView.setAdapter(new NumericWheelAdapter(1, 12));
                    setReDay(year_num, monthView.getCurrentItem() + 1, 1, 31, finalMLongMonth, finalMShortMont);
                }
            }
        });
        // 添加"月"监听
        monthView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                // The index is 0-based. When the wheel starts at startMonth it is shifted: with
                // startMonth 5, index 2 gives 3 + 5 - 1 = 7.
                int month_num = index + 1;
                if (startYear == endYear) {
                    //重新设置日
                    month_num = month_num + startMonth - 1;
                    if (startMonth == endMonth) {
                        setReDay(currentYear, month_num, startDay, endDay, finalMLongMonth, finalMShortMont);
                    } else if (startMonth == month_num) {
                        setReDay(currentYear, month_num, 1, 31, finalMLongMonth, finalMShortMont);
                    } else if (endMonth == month_num) {
                        setReDay(currentYear, month_num, 1, endDay, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(currentYear, month_num, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else if (currentYear == startYear) {
                    month_num = month_num + startMonth - 1;
                    if (month_num == startMonth) {
                        setReDay(currentYear, month_num, startDay, 31, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(currentYear, month_num, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else if (currentYear == endYear) {
                    // On the end year the wheel starts at month 1, so index + 1 is already the
                    // month number.
                    if (month_num == endMonth) {
                        setReDay(currentYear, monthView.getCurrentItem() + 1, 1, endDay, finalMLongMonth, finalMShortMont);
                    } else {
                        setReDay(currentYear, monthView.getCurrentItem() + 1, 1, 31, finalMLongMonth, finalMShortMont);
                    }
                } else {
                    setReDay(currentYear, month_num, 1, 31, finalMLongMonth, finalMShortMont);
                }
            }
        });
        // 添加"日"监听
        dayView.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
            }
        });
    }


    /**
     * ll_long_time exists only after onCreate, so calling this earlier has no view to act on.
     */
    public void isShowLongTime(boolean isShow) {
        if (isShow)
            ll_long_time.setVisibility(View.VISIBLE);
        else
            ll_long_time.setVisibility(View.GONE);
    }

    /**
     * Empty names are ignored. Both labels get the same text because only one of them is visible
     * at a time.
     */
    public void setLongName(String name) {
        if (StringUtil.isEmpty(name)) return;
        tv_select_yes.setText(name);
        tv_select_no.setText(name);
    }

    @Override
    public void show() {
        super.show();
        // 使dialog占满屏幕的横向空间
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            // The result is delivered before dismissing; callBack is used without a null check, so
            // it has to be supplied in the constructor.
            case R.id.tv_sure:
                callBack.confirm(getLunarTime());
                dismiss();
                break;
            // Tapping tv_select_no enters long-term mode and tapping tv_select_yes leaves it;
            // selectLong and unSelectLong swap which of the two is visible.
            case R.id.tv_select_no:
                selectLong();
                break;
            case R.id.tv_select_yes:
                unSelectLong();
                break;
        }
    }

    /**
     * 重新设置日  联动效果
     *
     * @param year_num
     * @param month_num
     * @param startDay
     * @param defaultMax
     * @param finalMLongMonth
     * @param finalMShortMont
     */
    private void setReDay(int year_num, int month_num, int startDay, int defaultMax, List<String> finalMLongMonth, List<String> finalMShortMont) {
        int current = dayView.getCurrentItem();
        if (finalMLongMonth.contains(String.valueOf(month_num))) {
            int defaultNum = 31;
            if (defaultMax <= defaultNum) {
                defaultNum = defaultMax;
            }
            dayView.setAdapter(new NumericWheelAdapter(startDay, defaultNum));
        } else if (finalMShortMont.contains(String.valueOf(month_num))) {
            int defaultNum = 30;
            if (defaultMax <= defaultNum) {
                defaultNum = defaultMax;
            }
            dayView.setAdapter(new NumericWheelAdapter(startDay, defaultNum));
        } else {
            if ((year_num % 4 == 0 && year_num % 100 != 0) || (year_num % 400 == 0)) {
                int defaultNum = 29;
                if (defaultMax <= defaultNum) {
                    defaultNum = defaultMax;
                }
                dayView.setAdapter(new NumericWheelAdapter(startDay, defaultNum));
            } else {
                int defaultNum = 28;
                if (defaultMax <= defaultNum) {
                    defaultNum = defaultMax;
                }
                dayView.setAdapter(new NumericWheelAdapter(startDay, defaultNum));
            }
        }
        // Only an overflowing index is corrected; an index still in range is kept as is.
        if (current > dayView.getAdapter().getItemsCount() - 1) {
            current = dayView.getAdapter().getItemsCount() - 1;
            dayView.setCurrentItem(current);
        }
    }

    /**
     * 时间返回前处理
     *
     * @return
     */
    private DateBean getLunarTime() {
        DateBean dateBean = new DateBean();
        // In long-term mode only the date field is set; year, month and day keep their DateBean
        // defaults.
        if (isSelectLong) {
            dateBean.date = LONG_TERM_VALIDITY;
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            int show_year = yearView.getCurrentItem() + startYear;
            int show_month, show_day;
            // The month wheel starts at startMonth only on the start year, and the day wheel
            // starts at startDay only in that year's start month; otherwise both wheels count from
            // 1.
            if (show_year == startYear) {
                show_month = monthView.getCurrentItem() + startMonth;
                if (show_month == startMonth) {
                    show_day = dayView.getCurrentItem() + startDay;
                } else {
                    show_day = dayView.getCurrentItem() + 1;
                }
            } else {
                show_month = monthView.getCurrentItem() + 1;
                show_day = dayView.getCurrentItem() + 1;
            }
            // Values below 10 get a leading zero, so month 3 becomes "03" while day 12 stays "12".
            stringBuffer.append(show_year).append("-").append(show_month > 9 ? show_month : "0" + show_month).append("-")
                    .append(show_day > 9 ? show_day : "0" + show_day);
            dateBean.year = show_year;
            dateBean.month = show_month;
            dateBean.day = show_day;
            dateBean.date = stringBuffer.toString();
        }
        return dateBean;
    }

    /**
     * INVISIBLE rather than GONE keeps the wheels' layout space, so the dialog does not change
     * height when the mode switches.
     */
    private void selectLong() {
        isSelectLong = true;
        tv_select_no.setVisibility(View.GONE);
        tv_select_yes.setVisibility(View.VISIBLE);
        ll_wheel.setVisibility(View.INVISIBLE);
    }

    /**
     * Restores the wheels with whatever positions they held before long-term mode was chosen.
     */
    private void unSelectLong() {
        isSelectLong = false;
        tv_select_no.setVisibility(View.VISIBLE);
        tv_select_yes.setVisibility(View.GONE);
        ll_wheel.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the chosen DateBean when the confirm view is tapped; it is not called on cancel.
     */
    public interface CallBack {
        void confirm(DateBean date);
    }
}
