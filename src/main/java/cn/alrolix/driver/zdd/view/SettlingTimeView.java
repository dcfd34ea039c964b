/*
 * Shows one card built from a SelectStickBean: the first user's avatar and name, a countdown to
 * the bean's out time, either a departure date and time range or an immediate-departure label, and
 * agree or disagree buttons. setSelectStickBean runs setData, which cancels any previous timer,
 * records the consent flag, picks the time block by type, and starts a new CountDownTimer. Each
 * second the timer decrements the shared hour, minute and second fields and redraws the remaining
 * time. The agree and disagree buttons only post the strings "1" and "2" on the default EventBus.
 * A collapse arrow hides or restores the user section, and it consults the consent flag so that
 * only one of the two consent views reappears.
 */
package cn.alrolix.driver.zdd.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.zdd.chatbean.SelectStickBean;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.driver.zdd.util.DateFormatUtil;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettlingTimeView extends LinearLayout {
    /**
     * The remaining hours, minutes and seconds are seeded by startRun and counted down by
     * computeTime on every tick.
     */
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;
    private CountDownTimer mCountDownTimer;

    private boolean isUnfold = true;//true 展开，false收起
    private boolean mIsconsent;//是否同意
    private SelectStickBean mSelectStickBean;

    private ImageView iv_head;
    private TextView tv_username;
    private TextView tv_remaining_time;

    private LinearLayout ll_hide;

    private TextView tv_depart_date;
    private TextView tv_depart_time;

    private BLButton btn_disagree;
    private BLButton btn_agree;

    private LinearLayout ll_isconsent;
    private BLButton btn_already_agree;

    private ImageView iv_down_up;

    private LinearLayout ll_user;
    private TextView tv_cancel_hint;
    private LinearLayout ll_depart_date_time;
    private TextView tv_immediately_depart;

    public void setSelectStickBean(SelectStickBean selectStickBean) {
        mSelectStickBean = selectStickBean;
        setData(selectStickBean);
    }

    public SettlingTimeView(Context context) {
        this(context, null);
    }

    public SettlingTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettlingTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the parent attaches the layout directly under this LinearLayout.
        View view = inflate(getContext(), R.layout.view_settling_time, this);

        iv_head = view.findViewById(R.id.iv_head);
        tv_username = view.findViewById(R.id.tv_username);
        tv_remaining_time = view.findViewById(R.id.tv_remaining_time);
        ll_hide = view.findViewById(R.id.ll_hide);
        tv_depart_date = view.findViewById(R.id.tv_depart_date);
        tv_depart_time = view.findViewById(R.id.tv_depart_time);
        btn_disagree = view.findViewById(R.id.btn_disagree);
        btn_agree = view.findViewById(R.id.btn_agree);
        ll_isconsent = view.findViewById(R.id.ll_isconsent);
        btn_already_agree = view.findViewById(R.id.btn_already_agree);
        iv_down_up = view.findViewById(R.id.iv_down_up);
        ll_user = view.findViewById(R.id.ll_user);
        tv_cancel_hint = view.findViewById(R.id.tv_cancel_hint);
        ll_depart_date_time = view.findViewById(R.id.ll_depart_date_time);
        tv_immediately_depart = view.findViewById(R.id.tv_immediately_depart);

        iv_down_up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isUnfold){
                    isUnfold = false;
                    ll_user.setVisibility(View.GONE);
                    tv_cancel_hint.setVisibility(View.GONE);
                    ll_isconsent.setVisibility(View.GONE);
                    btn_already_agree.setVisibility(View.GONE);
                    // Rotating 180 degrees around the x axis flips the arrow vertically, marking
                    // the collapsed state.
                    view.setRotationX(180);
                }else{
                    isUnfold = true;
                    ll_user.setVisibility(View.VISIBLE);
                    tv_cancel_hint.setVisibility(View.VISIBLE);
                    // When unfolding, the view restores only the consent views that match
                    // mIsconsent, instead of showing both.
                    setAgreeBtnVisibility();
                    view.setRotationX(0);
                }
            }
        });
        btn_agree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //同意
                EventBus.getDefault().post("1");
            }
        });
        btn_disagree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //不同意
                EventBus.getDefault().post("2");
            }
        });
    }

    private void setData(SelectStickBean selectStickBean) {
        // Cancelling first means that a second call never leaves two timers writing to the same
        // text view.
        closeCountDownTimer();
        SelectStickBean.Data.Updatetime updatetime = null;
        SelectStickBean.Data data = selectStickBean.getData();
        mIsconsent = data.getIsconsent();

        // While the card is collapsed, the consent views stay hidden; the arrow's unfold branch
        // applies the new flag later.
        if (isUnfold) {
            setAgreeBtnVisibility();
        }

        //0集合发车  1调整发车时间
        if (1 == selectStickBean.getData().getType()){
            updatetime = data.getUpdatetime();

            //获取发车时间，起点到终点时间
            String newtime = updatetime.getNewtime();
            // newtime holds the start and end times of the departure window.
            disposeDateTime(newtime);

            tv_immediately_depart.setVisibility(View.GONE);
            ll_depart_date_time.setVisibility(View.VISIBLE);

        }else if (selectStickBean.getData().getType() == 0){
            // A type other than 0 or 1 leaves updatetime null. In that case, no user or countdown
            // is shown and the departure views keep their visibility.
            updatetime = data.getGroupstart();

            tv_immediately_depart.setVisibility(View.VISIBLE);
            ll_depart_date_time.setVisibility(View.GONE);
        }

        if (updatetime != null){
            List<SelectStickBean.Data.Updatetime.Userlist> userlist = updatetime.getUserlist();
            if (!userlist.isEmpty()){
                ImageLoader.getDefault().loadImage(userlist.get(0).getHeadurl(), iv_head, DensityUtil.dp2px(15));
                tv_username.setText(userlist.get(0).getUsername());
            }

            String outtime = updatetime.getOuttime();
            try {
                // Both values are reduced to whole seconds before subtracting, so startRun
                // receives seconds. For example, an out time 90,000 ms from now gives 90.
                long millisInFuture = Long.parseLong(outtime) / 1000 - System.currentTimeMillis() / 1000;
                startRun(millisInFuture);
            } catch (NumberFormatException e) {
                // A non-numeric out time starts no timer, and the remaining-time text keeps its
                // previous value.
                e.printStackTrace();
            }
        }
    }

    private void disposeDateTime(String newtime) {
        try {
            // The expected format is "start#end". Any exception, such as a missing '#', is caught
            // and leaves both text views unchanged.
            String[] dateAndTime = newtime.split("#");
            String date = DateFormatUtil.INSTANCE.dateToDate(dateAndTime[0]);
            String startTime = DateFormatUtil.INSTANCE.dateToTime(dateAndTime[0]);
            String endTime = DateFormatUtil.INSTANCE.dateToTime(dateAndTime[1]);
            tv_depart_date.setText(date);

            // The date comes from the start part only, and the time is shown as "start-end".
            tv_depart_time.setText(startTime+"-"+endTime);
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    private void disposeData() {

    }

    /**
     * Exactly one of the two consent views ends up visible.
     */
    private void setAgreeBtnVisibility() {
        //true已同意
        if (mIsconsent) {
            ll_isconsent.setVisibility(View.GONE);
            btn_already_agree.setVisibility(View.VISIBLE);
            //false未同意
        } else {
            ll_isconsent.setVisibility(View.VISIBLE);
            btn_already_agree.setVisibility(View.GONE);

        }
    }

    //开始倒计时，参数为剩余秒数
    private void startRun(Long countDownInterval) {
        long millisInFuture = 0;
        try {
            // Unboxing a null argument throws here. The exception is caught, leaving
            // millisInFuture at 0.
            millisInFuture = countDownInterval;
            mHour = millisInFuture / 3600;
            mMin = (millisInFuture % 3600) / 60;
            // With 90 seconds, this gives 0 hours, 1 minute and 30 seconds.
            mSecond = (millisInFuture % 3600) % 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The total is converted back to milliseconds, and the timer ticks every 1000 ms.
        mCountDownTimer = new CountDownTimer(millisInFuture * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //计算时分秒
                computeTime();
                // The fields are decremented before display, so with 90 seconds the first tick
                // shows 00:01:29.
                tv_remaining_time.setText(getTv(mHour)+":"+getTv(mMin)+":"+getTv(mSecond));

                // When the counter reaches 00:00:00, it calls onFinish directly; onFinish has an
                // empty body.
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

    //不足两位时补零
    private String getTv(long time) {

        String str = time+"";
        // Values below 10 get a leading zero: 7 becomes "07" and 12 stays "12".
        if (time >= 10) {
            str = time + "";
        } else {
            str = "0" + time;
        }
        return str;
    }

    private void computeTime() {
        // This borrows down the units: 01:00:00 becomes 00:59:59. An hour that drops below zero
        // becomes 23.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour=23;
                }
            }
        }
    }


    /**
     * 关闭倒计时
     */
    public void closeCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            // Setting the field to null makes repeated calls harmless and lets setData treat the
            // view as having no timer.
            mCountDownTimer = null;
        }

    }

}
