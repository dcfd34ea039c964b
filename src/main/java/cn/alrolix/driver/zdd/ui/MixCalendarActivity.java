/*
 * Lets the user pick a travel date from a calendar and returns it to the caller as the
 * "choicedate" extra with RESULT_OK. Intent extras are read first, and then the calendar is filled
 * from CalendarBP using the day count and whether today can be selected. Without the confirm flag,
 * tapping a date returns it at once. With the flag, the tap only stores the date and enables the
 * confirm button, and that button returns it.
 */
package cn.alrolix.driver.zdd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.app.util.CalendarUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.intercity.view.calendar.CalendarBP;
import cn.alrolix.driver.intercity.view.calendar.HomeCalendarView;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

import java.util.Objects;

public class MixCalendarActivity extends BaseTranslucentActivity {
    public static final String INTENT_KEY_CODE = "business_code";
    public static final String INTENT_KEY_CHOICE = "choicedate";
    public static final String INTENT_KEY_NEED_CONFIRM = "needConfirm";

    @TAInject
    private HomeCalendarView calendar;
    @TAInject
    private View             v_topbg;
    @TAInject
    private View             btn_confirm;
    @TAInject
    private View             v_confirm;

    private String           departid;
    private String           departtype;
    private String           choiceDate;
    private String           business;
    private String today;
    /**
     * Set from the needConfirm extra; it decides whether a date tap returns immediately or waits
     * for btn_confirm.
     */
    private boolean          needConfirm = false;
    /**
     * Day count handed to CalendarBP; it is lowered by one when the device date differs from the
     * "today" extra.
     */
    private int              days        = 0;
    /**
     * Becomes false when the device date differs from "today", and is passed to CalendarBP
     * together with days.
     */
    private boolean todayUseAble = true;

    @Override
    public void onCreateFinish(Bundle savedInstanceState) {

        // initView runs first because it sets the layout and the date listener before initData
        // reads the extras and fills calendar, v_confirm and btn_confirm.
        initView();
        initData();
    }

    private void initView() {
        setTitle("选择出行日期", R.drawable.new_back, -1);
        setContentView(R.layout.activity_new_calendar);
        calendar.setOnDateClickListener(new HomeCalendarView.OnDateClickListener() {

            @Override
            public void onDateClick(String choiceDate) {
                if (!needConfirm) {
                    Intent intent = new Intent();
                    intent.putExtra(INTENT_KEY_CHOICE, choiceDate);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    MixCalendarActivity.this.choiceDate = choiceDate;
                    btn_confirm.setEnabled(true);
                }

            }
        });
    }

    private void initData() {

        getIntentData();
        getCalendar();
    }

    private void getIntentData() {
        departid = getIntent().getStringExtra("departid");
        departtype = getIntent().getStringExtra("departtype");
        choiceDate = getIntent().getStringExtra("choicedate");
        business = getIntent().getStringExtra(INTENT_KEY_CODE);
        days = getIntent().getIntExtra("days", 0);
        today = getIntent().getStringExtra("today");
        needConfirm = getIntent().getBooleanExtra(INTENT_KEY_NEED_CONFIRM, false);
        // With no preset date, the device date becomes the selection. Both branches compare the
        // device date with the "today" extra. On a mismatch, for example days 30 with a "today"
        // that is not the device date, days becomes 29 and today is not selectable.
        if (StringUtil.isEmpty(choiceDate)){
            choiceDate = CalendarUtil.getCurrentDate();
            MyApplication.toast(choiceDate+"::::"+today);
            //如果不是服务器获取到的日期则说明  缺少一天的 并且今大不可用
            if(!Objects.equals(choiceDate,today)) {
                days--;
                todayUseAble = false;
            }
        }else{
            if(!Objects.equals(CalendarUtil.getCurrentDate(),today)){
                days--;
                todayUseAble = false;
            }

        }
        if (needConfirm) {
            v_confirm.setVisibility(View.VISIBLE);
            // Confirm starts enabled only when a date is already chosen; otherwise the user must
            // tap a date first, and the listener then enables it.
            if (StringUtil.isNotEmpty(choiceDate)) {
                btn_confirm.setEnabled(true);
            } else {
                btn_confirm.setEnabled(false);
            }

        } else {
            v_confirm.setVisibility(View.GONE);
        }

    }

    private void getCalendar() {
        calendar.setSelectedDate(choiceDate);
        CalendarBP bp = new CalendarBP();
        // Runs after getIntentData, so the selected date, the adjusted days and todayUseAble are
        // already set.
        calendar.setData(bp.getDefaultCalendarData(days,todayUseAble));
    }

    @Override
    public void finish() {
        // The fade pair is applied right after super.finish, so it covers every close path,
        // including the ones that return a result.
        super.finish();
        // 设置关闭activity的动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.v_topbg:
                // Tapping the top background closes without setResult, so the caller receives
                // Android's default cancelled result.
                finish();
                break;
            case R.id.btn_confirm:
                Intent intent = new Intent();
                intent.putExtra(INTENT_KEY_CHOICE, choiceDate);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

}
