/*
 * Shows a group trip card with the departure date, joined riders' avatars through
 * UserHeadPhotoAdapter, a status label and, for groups whose status is not "0", an
 * hours-and-minutes countdown to a cutoff time. setGroupCenter stores the GroupCenter and calls
 * setData, which cancels any running CountDownTimer before refilling the views and starting a new
 * one. onDetachedFromWindow cancels the timer, and onAttachedToWindow rebuilds everything from the
 * stored data whenever no timer exists. setTopMsg slides a message banner out and back with an
 * AnimatorSet, and clicks on the status label go to the InfoCallBack.
 */
package cn.alrolix.driver.zdd.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.alrolix.driver.app.util.DensityUtil;
import cn.alrolix.driver.app.util.StringUtil;
import cn.alrolix.driver.zdd.adapter.UserHeadPhotoAdapter;
import cn.alrolix.driver.zdd.bean.ChatMessage;
import cn.alrolix.driver.zdd.chatbean.Data;
import cn.alrolix.driver.zdd.chatbean.GroupCenter;
import cn.alrolix.driver.zdd.loader.ImageLoader;
import cn.alrolix.driver.zdd.util.DateFormatUtil;
import cn.alrolix.wyc.driver.R;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public class GroupInfoView extends LinearLayout {

    private TextView tv_journey_status;
    private RecyclerView rv_person;
    private TextView tv_join_person;
    private TextView tv_team;
    private TextView tv_depart_date;
    private TextView tv_hours;
    private TextView tv_minutes;
    private LinearLayout ll_down_time;
    private BLConstraintLayout cl_depart_date_time;
    /**
     * This field shares its name with the imported type, so in expressions such as the call in
     * setQuick the name means this field, not the class.
     */
    private BLConstraintLayout BLConstraintLayout;
    private View v_shade;
    private UserHeadPhotoAdapter mAdapter;
    private CountDownTimer mCountDownTimer;
    private BLLinearLayout ll_top_msg;
    private ImageView iv_top_msg_user_photo;
    private TextView tv_top_msg;
    private AnimatorSet mAnimatorSet;
    private InfoCallBack mInfoCallBack;
    /**
     * These hold the countdown's remaining hours, minutes and seconds; startRun overwrites all
     * three before any tick reads them.
     */
    private long mHour = 11;
    private long mMin = 56;
    private long mSecond = 32;
    private GroupCenter mGroupCenter;

    public GroupInfoView(Context context) {
        this(context, null);
    }

    public GroupInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    /**
     * The same listener is handed to the avatar adapter, so the card and its list share one
     * callback.
     */
    public void setInfoCallBack(InfoCallBack infoCallBack) {
        mInfoCallBack = infoCallBack;
        if (mAdapter != null) {
            mAdapter.setInfoCallBack(mInfoCallBack);
        }
    }

    /**
     * true hides the date/time block and the shade and sets a white rounded background; false only
     * shows the two views again and leaves the background as it was last set.
     */
    public void setQuick(boolean boo) {
        if (boo){
            cl_depart_date_time.setVisibility(GONE);
            v_shade.setVisibility(GONE);
            BLConstraintLayout.setBackgroundResource(R.drawable.bg_coners_5_white_shape);
        }else {
            cl_depart_date_time.setVisibility(VISIBLE);
            v_shade.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置顶部通知
     * @param chatMessage
     */
    public void setTopMsg(ChatMessage chatMessage){
        // A null message changes nothing, and the banner keeps whatever it showed before.
        if (chatMessage==null)
            return;
        ll_top_msg.setVisibility(View.VISIBLE);
        ImageLoader.getDefault().loadImage(chatMessage.getUserphoto(), iv_top_msg_user_photo, DensityUtil.dp2px(13));
        tv_top_msg.setText(chatMessage.getMsg());
        // end() snaps the old set to its final values, which put the banner back at its resting
        // translation, so the new run starts from there.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.end();
        }
        // Posting waits for layout so getWidth() is measured; before the first layout the width is
        // 0 and the banner would not move.
        ll_top_msg.post(() -> {
            //属性动画 顶部消息先向左移出，再移回原位
            float translationX = ll_top_msg.getTranslationX();
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ll_top_msg, "translationX", translationX, -ll_top_msg.getWidth());
            objectAnimator.setDuration(1000);//设置移动动画执行的时间

            ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(ll_top_msg, "translationX", -ll_top_msg.getWidth(), translationX);
            objectAnimator1.setDuration(1000);//设置移动动画执行的时间

            mAnimatorSet = new AnimatorSet();
            // Both animators and the 3000 ms delay start together, so the banner slides out in
            // 0–1000 ms, stays off-screen, then returns in 3000–4000 ms.
            mAnimatorSet.play(objectAnimator1).after(objectAnimator).after(3000);
            mAnimatorSet.start();
        });
    }

    public void setGroupCenter(GroupCenter groupCenter){
        mGroupCenter = groupCenter;
        setData();
    }

    private void setData() {
        if (mGroupCenter==null)
            return;
        // Cancelling first keeps two timers from writing to the same text views.
        closeCountDownTimer();
        Data data = mGroupCenter.getData();
        String timeStamp = DateFormatUtil.INSTANCE.stampToDate(data.getStarttimeearliest());
        String date = DateFormatUtil.INSTANCE.getShowDate(timeStamp);
        tv_depart_date.setText(StringUtil.getString(date) + " " +StringUtil.getString(data.getStarttimeinterval()));

        // With an empty route list the adapter and the seats text keep their previous contents.
        if (!data.getRoutelist().isEmpty()){
            int needseats =  data.getRemainingseats();
            int shareflag = data.getShareflag();
            mAdapter.setList(data.getRoutelist(),shareflag);
            tv_join_person.setText("已有"+ data.getPeoplenumnow()+"加入 "+"剩余："+needseats+"座");
        }

        // Status "0" shows tv_team and hides the countdown; any other status hides tv_team and
        // starts the countdown.
        if ("0".equals(data.getStatus())){
            tv_team.setVisibility(VISIBLE);
            tv_journey_status.setVisibility(VISIBLE);
            tv_journey_status.setText(StringUtil.getString(data.getStatusname()) + " >");
            tv_join_person.setVisibility(VISIBLE);
            ll_down_time.setVisibility(GONE);
            ll_down_time.setVisibility(GONE);
        }else {
            tv_team.setVisibility(GONE);
            tv_journey_status.setVisibility(VISIBLE);
            tv_join_person.setVisibility(VISIBLE);
            ll_down_time.setVisibility(VISIBLE);
            tv_journey_status.setText(StringUtil.getString(data.getStatusname()) + " >");
            ll_down_time.setVisibility(VISIBLE);
            // Cutoff and current time are both in epoch seconds here; a cutoff 7290 s ahead gives
            // startRun(7290).
            Long time = (data.getCutofftime() - (System.currentTimeMillis() / 1000));
            startRun(time);
        }
    }

    /**
     * 开启倒计时
     *
     * @param time
     */
    private void startRun(Long time) {
        // If the cutoff has passed, mCountDownTimer stays null, so the next onAttachedToWindow
        // runs setData again.
        if (time <= 0) {
            ll_down_time.setVisibility(GONE);
            return;
        }
        ll_down_time.setVisibility(VISIBLE);
        try {
            // 7290 s splits into 2 h, 1 min, 30 s.
            mHour = time / 3600;
            mMin = (time % 3600) / 60;
            mSecond = (time % 3600) % 60;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // CountDownTimer calls onTick at once on start, so the first display is already one second
        // lower: 7290 first shows hours 02 and minutes 01, with 29 seconds tracked.
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                computeTime();
                // Only hours and minutes are displayed; seconds are tracked so the minute rolls
                // over at the right tick.
                tv_hours.setText(getTv(mHour));
                tv_minutes.setText(getTv(mMin));
                //判断是否结束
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
     * Pads to two digits: 5 gives "05" and 12 gives "12".
     */
    private String getTv(long data) {
        if (data >= 10) {
            return data + "";
        }
        return "0" + data;
    }

    /**
     * Borrows downward one second per call: 1:00:00 becomes 0:59:59, and from 0:00:00 the hour
     * wraps to 23.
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
     * Visibility changes only when it differs from the current state.
     */
    public void setUpHide(){
        if (getVisibility() == GONE){
            return;
        }
        setVisibility(GONE);
    }

    public void setDownShow(){
        if (getVisibility() == VISIBLE){
            return;
        }
        setVisibility(VISIBLE);
    }

    /**
     * 销毁倒计时
     */
    private void closeCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Covers the first attach, a reattach after a detach, and an expired cutoff; it does
        // nothing if setGroupCenter was never called.
        if (mCountDownTimer == null) {
            setData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The timer is stopped before the detach, so no ticks arrive for a view that is off the
        // window.
        closeCountDownTimer();
        super.onDetachedFromWindow();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children to this LinearLayout, so the
        // lookups below search them.
        View inflate = inflate(getContext(), R.layout.view_group_info, this);
        tv_journey_status = inflate.findViewById(R.id.tv_journey_status);
        rv_person = inflate.findViewById(R.id.rv_person);
        tv_join_person = inflate.findViewById(R.id.tv_join_person);
        tv_team = inflate.findViewById(R.id.tv_team);
        tv_depart_date = inflate.findViewById(R.id.tv_depart_date);
        tv_hours = inflate.findViewById(R.id.tv_hours);
        tv_minutes = inflate.findViewById(R.id.tv_minutes);
        ll_down_time = inflate.findViewById(R.id.ll_down_time);
        cl_depart_date_time = inflate.findViewById(R.id.cl_depart_date_time);
        BLConstraintLayout = inflate.findViewById(R.id.BLConstraintLayout);
        v_shade = inflate.findViewById(R.id.v_shade);
        ll_top_msg = inflate.findViewById(R.id.ll_top_msg);
        iv_top_msg_user_photo = inflate.findViewById(R.id.iv_top_msg_user_photo);
        tv_top_msg = inflate.findViewById(R.id.tv_top_msg);
        tv_journey_status.setOnClickListener(v -> {
            if (mInfoCallBack != null){
                mInfoCallBack.clickJourney();
            }
        });
    }

    /**
     * This must run after initView because rv_person is only found there.
     */
    private void initData() {
        mAdapter = new UserHeadPhotoAdapter();
        rv_person.setAdapter(mAdapter);
    }

    public interface InfoCallBack{
        /**
         * Only clickJourney is triggered here, from the status label.
         */
        void clickJourney();
        void clickShareJourney();
    }
}
