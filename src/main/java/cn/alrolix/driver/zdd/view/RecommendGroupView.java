/*
 * Shows a recommended merged-group offer with departure and arrival addresses, date, time,
 * remaining seats and a tip, plus consent buttons. setSelectStickBean stores the bean and calls
 * setData, which cancels any countdown and shows either the agree/disagree pair or the
 * already-agreed button, depending on the consent flag. setData also copies the MergerGroup texts
 * into both the expanded and the collapsed address rows. The arrow toggles between those two
 * layouts. The agree and disagree buttons post the strings "1" and "2" on the default EventBus,
 * and closeCountDownTimer is public so an owner can stop the countdown.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.zdd.chatbean.SelectStickBean;
import cn.alrolix.driver.zdd.util.DateFormatUtil;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLButton;

import org.greenrobot.eventbus.EventBus;

public class RecommendGroupView extends LinearLayout {

    private TextView tv_remaining_time;
    private TextView tv_depart_date;
    private TextView tv_depart_time;
    private BLButton btn_disagree;
    private BLButton btn_agree;
    private LinearLayout ll_isconsent;
    private BLButton btn_already_agree;
    private ImageView iv_down_up;
    private LinearLayout ll_user;
    private TextView tv_cancel_hint;
    private LinearLayout ll_depart_and_reach;
    private TextView tv_immediately_depart;
    private TextView tv_vacant_seat;
    private TextView tv_depart_name;
    private TextView tv_reach_name;
    private CountDownTimer mCountDownTimer;
    /**
     * These hold the remaining hours, minutes and seconds shown in tv_remaining_time; startRun
     * sets them from a total in seconds.
     */
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;

    private SelectStickBean mSelectStickBean;
    private boolean mIsconsent;
    private LinearLayout ll_content;
    private LinearLayout ll_count_down;
    private LinearLayout ll_date_time;
    private LinearLayout ll_depart_and_reach1;
    private TextView tv_depart_name1;
    private TextView tv_reach_name1;
    /**
     * true means expanded, which is the layout's starting state.
     */
    private boolean isUnfold = true;

    /**
     * The bean must not be null, since setData calls getData on it without a check.
     */
    public void setSelectStickBean(SelectStickBean selectStickBean) {
        mSelectStickBean = selectStickBean;
        setData(selectStickBean);
    }

    public RecommendGroupView(Context context) {
        this(context, null);
    }

    public RecommendGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setData(SelectStickBean selectStickBean) {
        closeCountDownTimer();
        SelectStickBean.Data data = selectStickBean.getData();
        mIsconsent = data.getIsconsent();
        setAgreeBtnVisibility();

        SelectStickBean.Data.MergerGroup mergergroup = data.getMergergroup();
        // Without a merger group the consent buttons still update, but the texts keep their
        // previous values.
        if (mergergroup!=null){
            tv_depart_name.setText(mergergroup.getDepartaddress());
            // Both address rows are filled, so the collapsed row shows the same addresses as the
            // expanded one.
            tv_depart_name1.setText(mergergroup.getDepartaddress());
            tv_reach_name.setText(mergergroup.getReachaddress());
            tv_reach_name1.setText(mergergroup.getReachaddress());
            tv_depart_date.setText(mergergroup.getDatestr());
            tv_depart_time.setText(mergergroup.getTime());
            tv_vacant_seat.setText(mergergroup.getRemainder());
            tv_cancel_hint.setText(mergergroup.getTip());
        }
    }

    /**
     * 处理时间，格式为 "开始时间#结束时间"
     * @param leaveDate
     */
    private void disposeDateTime(String leaveDate) {
        try {
            // For "start#end" the date comes from the start and the time shows "start-end";
            // without '#' the split[1] access throws before any setText runs, so the views stay
            // unchanged.
            String[] split = leaveDate.split("#");
            String date = DateFormatUtil.INSTANCE.dateToDate(split[0]);
            String startTime = DateFormatUtil.INSTANCE.dateToTime(split[0]);
            String endTime = DateFormatUtil.INSTANCE.dateToTime(split[1]);
            tv_depart_date.setText(date);
            tv_depart_time.setText(startTime + "-" + endTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 “是否同意” 按钮显示隐藏
     */
    private void setAgreeBtnVisibility() {
        // The consent flag selects which of the two button areas is visible.
        if (mIsconsent) { //已同意
            ll_isconsent.setVisibility(GONE);
            btn_already_agree.setVisibility(VISIBLE);
        }else {
            ll_isconsent.setVisibility(VISIBLE);
            btn_already_agree.setVisibility(GONE);
        }
    }

    /**
     * 开启倒计时
     *
     * @param time
     */
    private void startRun(Long time) {
        try {
            // 3725 s splits into 1 h, 2 min, 5 s.
            mHour = time / 3600;
            mMin = (time % 3600) / 60;
            mSecond = (time % 3600) % 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onTick fires immediately on start, so 3725 first displays 01:02:04.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                computeTime();
                tv_remaining_time.setText(getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond));
                // When all three reach zero this calls the timer's own onFinish, whose body is
                // empty.
                if (mSecond == 0 && mHour == 0 && mMin == 0){
                    mCountDownTimer.onFinish();
                }
            }

            @Override
            public void onFinish() {
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Pads to two digits: 7 gives "07" and 15 gives "15".
     */
    private String getTv(long data) {
        if (data >= 10) {
            return data + "";
        }
        return "0" + data;
    }

    /**
     * Borrows downward one second per call: 1:00:00 becomes 0:59:59, and 0:00:00 wraps to
     * 23:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                }
            }
        }
    }

    /**
     * 销毁倒计时
     */
    public void closeCountDownTimer() {
        // When no timer exists this does nothing, so it can be called repeatedly.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void initView() {
        View inflate = inflate(getContext(), R.layout.view_recommend_group, this);
        tv_remaining_time = inflate.findViewById(R.id.tv_remaining_time);
        tv_depart_date = inflate.findViewById(R.id.tv_depart_date);
        tv_depart_time = inflate.findViewById(R.id.tv_depart_time);
        btn_disagree = inflate.findViewById(R.id.btn_disagree);
        btn_agree = inflate.findViewById(R.id.btn_agree);
        ll_isconsent = inflate.findViewById(R.id.ll_isconsent);
        btn_already_agree = inflate.findViewById(R.id.btn_already_agree);
        iv_down_up = inflate.findViewById(R.id.iv_down_up);
        ll_user = inflate.findViewById(R.id.ll_user);
        tv_cancel_hint = inflate.findViewById(R.id.tv_cancel_hint);
        ll_depart_and_reach = inflate.findViewById(R.id.ll_depart_and_reach);
        tv_immediately_depart = inflate.findViewById(R.id.tv_immediately_depart);
        tv_vacant_seat = inflate.findViewById(R.id.tv_vacant_seat);
        tv_depart_name = inflate.findViewById(R.id.tv_depart_name);
        tv_reach_name = inflate.findViewById(R.id.tv_reach_name);
        ll_date_time = inflate.findViewById(R.id.ll_date_time);
        ll_count_down = inflate.findViewById(R.id.ll_count_down);
        ll_content = inflate.findViewById(R.id.ll_content);
        ll_depart_and_reach1 = inflate.findViewById(R.id.ll_depart_and_reach1);
        tv_depart_name1 = inflate.findViewById(R.id.tv_depart_name1);
        tv_reach_name1 = inflate.findViewById(R.id.tv_reach_name1);
        iv_down_up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the content and the countdown, shows the compact address row
                // and flips the arrow with rotationX 180; expanding reverses all four.
                if (isUnfold){
                    isUnfold = false;
                    ll_content.setVisibility(GONE);
                    ll_count_down.setVisibility(GONE);
                    ll_depart_and_reach1.setVisibility(VISIBLE);
                    v.setRotationX(180);
                }else {
                    isUnfold = true;
                    ll_content.setVisibility(VISIBLE);
                    ll_count_down.setVisibility(VISIBLE);
                    ll_depart_and_reach1.setVisibility(GONE);
                    v.setRotationX(0);
                }
            }
        });
        btn_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree posts "1" and disagree below posts "2"; whichever subscriber receives
                // String events on the default bus handles them.
                EventBus.getDefault().post("1");
            }
        });
        btn_disagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("2");
            }
        });
    }
}
