/*
 * Runs a five-step readiness check for taking orders (network, location, account, schedule and
 * listener) and animates its progress. onCreateFinish builds the presenter, whose CheckCallback
 * methods drive every UI change, and then starts the first run. Each item callback makes that
 * item's icon spin and posts its result to the shared main-looper handler after
 * DETECTING_DURATION. When the result runs, the icon becomes an ok or error image and any matching
 * error rows with shortcut links are revealed. setListenerAction sends those links to system
 * settings pages, a support-call dialog or another screen, and onDestroy drops pending posts and
 * cancels the presenter's run.
 */
package cn.alrolix.driver.user.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.tool.NotificationTool;
import cn.alrolix.driver.app.ui.BaseTranslucentActivity;
import cn.alrolix.driver.netcar.ui.NewDriverClientHomeActivity;
import cn.alrolix.driver.user.bean.MessageAccount;
import cn.alrolix.driver.user.bean.MessageListener;
import cn.alrolix.driver.user.bean.MessageLocation;
import cn.alrolix.driver.user.bean.MessageNetwork;
import cn.alrolix.driver.user.bean.MessageSchedule;
import cn.alrolix.driver.user.present.CheckListenerPresent;
import cn.alrolix.driver.view.dialog.TipDialog;
import cn.alrolix.wyc.driver.R;

import com.ta.annotation.TAInject;

public class CheckListenerActivity extends BaseTranslucentActivity {
    
    // Check timings
    private static final int DETECTING_DURATION = 3000;
    /**
     * Owns the check run: it is built in initPresenter, which must run before startChecker uses
     * it, and it is cancelled in onDestroy.
     */
    private CheckListenerPresent checkPresenter;
    TipDialog tipDialog; // 客服拨号对话框(与 mTipDialog 同一个),供 DismissTipDialogClickListener 关闭
    /**
     * Bound to the main looper, so posted result updates run on the UI thread. Every delayed
     * runnable goes through this one handler, which is what lets onDestroy drop them all with a
     * single removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    
    // Message handler definitions
    static class MessageHandler extends Handler {
        public static final int network = 0;
        public static final int location = 1;
        public static final int account = 2;
        public static final int listener = 3;
    }
    
    @Override
    public void onCreateFinish(Bundle savedInstanceState) {
        setTitle("听单检测", R.drawable.new_back, 0);
        setContentView(R.layout.activity_check_listener);
        
        // The layout must be set before init, because startChecker and the callbacks it triggers
        // change views from that layout.
        init();
    }
    
    
    /**
     * Order matters here: startChecker calls checkPresenter.startChecker, so the presenter has to
     * exist first.
     */
    private void init() {
        initPresenter();
        startChecker();
    }
    
    private void initPresenter() {
        // Each callback below maps one presenter event to a UI change. The item updates only show
        // their final state DETECTING_DURATION later, so how much items overlap on screen depends
        // on how quickly the presenter reports them.
        checkPresenter = new CheckListenerPresent(this, new CheckListenerPresent.CheckCallback() {
            @Override
            public void onCheckStarted() {
                // resetUI runs after the pointer starts spinning. It puts all five items back to
                // the waiting label and hides their icons and error rows, so a repeated run starts
                // from the same state as the first.
                startProgressRotation();
                tv_check_status.setText("检测中...");
                resetUI();
            }
            
            @Override
            public void onNetworkChecked(MessageNetwork result) {
                updateNetworkUI(result);
            }
            
            @Override
            public void onLocationChecked(MessageLocation result) {
                updateLocationUI(result);
            }
            
            @Override
            public void onAccountChecked(MessageAccount result) {
                updateAccountUI(result);
            }
            
            @Override
            public void onScheduleChecked(MessageSchedule result) {
                updateScheduleUI(result);
            }
            
            @Override
            public void onListenerChecked(MessageListener result) {
                updateListenerUI(result);
            }
            
            @Override
            public void onCheckFinished(int errorCount) {
                // Posting with zero delay queues the finish update on the main looper instead of
                // running it directly. For example, errorCount 2 shows 检测到2个问题, and 0 shows 一切正常.
                handler.postDelayed(() -> {
                    stopProgressRotation();
                    tv_check_status.setText("检测完成");
                    tv_check_num.setText(errorCount == 0 ? "一切正常" : "检测到" + errorCount + "个问题");
                    // Showing the button again is the only point where a new run becomes possible,
                    // since startChecker hid it.
                    btn_startChecker.setVisibility(View.VISIBLE);
                }, 0L);
            }
            
            @Override
            public void onAccountChecking() {
                // The account item's spin starts here and not in updateAccountUI, which only stops
                // it through the animator stored in the icon's tag. That is why this callback has
                // to come before onAccountChecked.
                iv_icon_account.setVisibility(View.VISIBLE);
                setRoate(iv_icon_account, DETECTING_DURATION);
                setTextStyle(tv_checker_account, "正在检测");
                tv_check_num.setText("第3/5项");
            }
        });
    }
    
    @TAInject
    Button btn_startChecker;
    @TAInject
    TextView tv_call_server;
    @TAInject
    TextView tv_call_schedule;
    
    @TAInject
    TextView tv_settting_listener;
    @TAInject
    TextView tv_setting_location;
    @TAInject
    TextView tv_setting_network;
    @TAInject
    TextView tv_setting_car;
    @TAInject
    TextView tv_setting_location_permission;
    
    
    /**
     * 启动检测器（调用Presenter）
     */
    private void startChecker() {
        // The button stays hidden for the whole run and only onCheckFinished shows it again, so it
        // cannot start a second run on top of one in progress.
        btn_startChecker.setVisibility(View.GONE);
        checkPresenter.startChecker();
    }
    
    @Override
    public void setListenerAction(View v) {
        switch (v.getId()) {
            case R.id.btn_startChecker:
                // 启动检测按钮
                startChecker();
                break;
            // This case has no break and falls through to tv_call_server, so the schedule link and
            // the service link open the same dialing dialog.
            case R.id.tv_call_schedule:
                // 调度中心
            case R.id.tv_call_server:
                // 客户服务 - 显示拨号确认对话框
                callServer();
                break;
            case R.id.tv_settting_listener:
                // 听单推送通知设置 - 跳转系统通知设置
                settingNotification();
                break;
            case R.id.tv_setting_location:
                // 定位服务设置 - 跳转系统定位设置
                settingLocationServer();
                break;
            case R.id.tv_setting_location_permission:
                // 定位权限设置 - 跳转应用详情设置
                skipSetting(mContext);
                break;
            case R.id.tv_setting_network:
                // 网络设置 - 跳转系统网络设置
                setttingNetwork();
                break;
            case R.id.tv_setting_car:
                // 车辆设置 - 跳转车辆管理页面
                startOneActivity(NewDriverClientHomeActivity.class);
                break;
        }
    }
    
    /**
     * 方法描述：重置UI状态
     * 初始化所有检测UI元素的状态，包括文本、图标、可见性等
     */
    private void resetUI() {
        // 重置检测项文本状态
        setTextStyle(tv_checker_network, "等待检测");
        setTextStyle(tv_checker_location, "等待检测");
        setTextStyle(tv_checker_account, "等待检测");
        setTextStyle(tv_checker_schedule, "等待检测");
        setTextStyle(tv_checker_listener, "等待检测");
        
        // 重置图标为旋转图标
        iv_icon_network.setImageResource(R.drawable.icon_checker_rotation);
        // Restores the spinner drawable that the result runnables replaced with ok or error
        // images.
        iv_icon_location.setImageResource(R.drawable.icon_checker_rotation);
        iv_icon_account.setImageResource(R.drawable.icon_checker_rotation);
        iv_icon_schedule.setImageResource(R.drawable.icon_checker_rotation);
        iv_icon_listener.setImageResource(R.drawable.icon_checker_rotation);
        
        // 隐藏所有状态图标
        iv_icon_network.setVisibility(View.GONE);
        // Icons stay hidden until each item's update method makes its own icon visible.
        iv_icon_location.setVisibility(View.GONE);
        iv_icon_account.setVisibility(View.GONE);
        iv_icon_schedule.setVisibility(View.GONE);
        iv_icon_listener.setVisibility(View.GONE);
        
        // 隐藏错误信息布局
        ll_error_network.setVisibility(View.GONE);
        ll_error_location.setVisibility(View.GONE);
        ll_error_account.setVisibility(View.GONE);
        ll_error_schedule.setVisibility(View.GONE);
        ll_error_listener.setVisibility(View.GONE);
        
        // 隐藏所有错误提示的设置项
        ll_location_server.setVisibility(View.GONE);
        ll_location_permission.setVisibility(View.GONE);
        ll_notification.setVisibility(View.GONE);
        ll_gocar.setVisibility(View.GONE);
    }
    
    /**
     * 方法描述：更新网络检测UI
     * @param result 网络检测结果，包含网络状态信息
     * 根据网络检测结果更新UI显示，并设置相应的状态图标和文本
     */
    private void updateNetworkUI(MessageNetwork result) {
        // 显示网络项的旋转动画和状态文本
        iv_icon_network.setVisibility(View.VISIBLE);
        // The turn period equals the delay before the result is posted, so the icon makes one full
        // 3000 ms turn before it stops.
        setRoate(iv_icon_network, DETECTING_DURATION);
        setTextStyle(tv_checker_network, "正在检测");
        // Step counter for this item. The other items set 2/5, 4/5 and 5/5 in the same way, while
        // 3/5 is set by onAccountChecking.
        tv_check_num.setText("第1/5项");
        
        // 延迟后更新为检测结果
        handler.postDelayed(() -> {
            // The result object is captured by the lambda and read only when the delay ends.
            stopRoate(iv_icon_network);
            
            if (result.result) {
                // 网络正常
                iv_icon_network.setImageResource(R.drawable.icon_checker_ok);
                setTextStyle(tv_checker_network, "正常");
            } else {
                // 网络异常，显示错误提示
                iv_icon_network.setImageResource(R.drawable.icon_checker_error);
                setTextStyle(tv_checker_network, "异常");
                ll_error_network.setVisibility(View.VISIBLE);
            }
        }, DETECTING_DURATION);
    }
    
    /**
     * 方法描述：更新定位检测UI
     * @param result 定位检测结果，包含定位服务和权限状态
     * 根据定位检测结果更新UI显示，并分别处理定位服务和权限状态的错误提示
     */
    private void updateLocationUI(MessageLocation result) {
        // 显示定位项的旋转动画和状态文本
        iv_icon_location.setVisibility(View.VISIBLE);
        setRoate(iv_icon_location, DETECTING_DURATION);
        setTextStyle(tv_checker_location, "正在检测");
        tv_check_num.setText("第2/5项");
        
        // 延迟后更新为检测结果
        handler.postDelayed(() -> {
            stopRoate(iv_icon_location);
            
            // Both flags must be true for ok. For example, service on with permission denied gives
            // 异常, and only the permission row is shown.
            if (result.result && result.locationPermission) {
                // 定位服务和权限都正常
                iv_icon_location.setImageResource(R.drawable.icon_checker_ok);
                setTextStyle(tv_checker_location, "正常");
            } else {
                // 定位服务或权限异常，显示错误提示
                iv_icon_location.setImageResource(R.drawable.icon_checker_error);
                setTextStyle(tv_checker_location, "异常");
                ll_error_location.setVisibility(View.VISIBLE);
                
                // 分别处理定位服务和权限的错误提示
                if (!result.isLocationEnabled) {
                    ll_location_server.setVisibility(View.VISIBLE); // 定位服务未开启
                }
                if (!result.locationPermission) {
                    ll_location_permission.setVisibility(View.VISIBLE); // 定位权限未授权
                }
            }
        }, DETECTING_DURATION);
    }
    
    /**
     * 方法描述：更新账号检测UI
     * @param result 账号检测结果，包含账号状态信息
     * 根据账号检测结果更新UI显示，并设置相应的状态图标和文本
     */
    private void updateAccountUI(MessageAccount result) {
        // 延迟后更新账号检测结果
        handler.postDelayed(() -> {
            // Stops the spin that onAccountChecking started. This method never starts a spin
            // itself and never sets the progress text.
            stopRoate(iv_icon_account); // 停止旋转动画
            
            if (result != null && result.result) {
                // 账号异常，显示错误提示
                iv_icon_account.setImageResource(R.drawable.icon_checker_error);
                setTextStyle(tv_checker_account, "异常");
                ll_error_account.setVisibility(View.VISIBLE);
            } else {
                // 账号正常
                iv_icon_account.setImageResource(R.drawable.icon_checker_ok);
                setTextStyle(tv_checker_account, "正常");
            }
        }, DETECTING_DURATION);
    }
    
    /**
     * 方法描述：更新调度检测UI
     * @param result 调度检测结果，包含调度状态信息
     * 根据调度检测结果更新UI显示，并设置相应的状态图标和文本
     */
    private void updateScheduleUI(MessageSchedule result) {
        // 显示调度项的旋转动画和状态文本
        iv_icon_schedule.setVisibility(View.VISIBLE);
        setRoate(iv_icon_schedule, DETECTING_DURATION);
        setTextStyle(tv_checker_schedule, "正在检测");
        tv_check_num.setText("第4/5项");
        
        // 延迟后更新为检测结果
        handler.postDelayed(() -> {
            stopRoate(iv_icon_schedule);
            
            // This item is decided by dispatchstatus and not by a result field; false reveals the
            // schedule error row.
            if (result.dispatchstatus) {
                // 调度状态正常
                iv_icon_schedule.setImageResource(R.drawable.icon_checker_ok);
                setTextStyle(tv_checker_schedule, "正常");
            } else {
                // 调度状态异常，显示错误提示
                iv_icon_schedule.setImageResource(R.drawable.icon_checker_error);
                setTextStyle(tv_checker_schedule, "异常");
                ll_error_schedule.setVisibility(View.VISIBLE);
            }
        }, DETECTING_DURATION);
    }
    
    /**
     * 方法描述：更新听单检测UI
     * @param result 听单检测结果，包含听单状态和相关权限信息
     * 根据听单检测结果更新UI显示，并分别处理推送通知和车辆权限的错误提示
     */
    private void updateListenerUI(MessageListener result) {
        // 显示听单项的旋转动画和状态文本
        iv_icon_listener.setVisibility(View.VISIBLE);
        setRoate(iv_icon_listener, DETECTING_DURATION);
        setTextStyle(tv_checker_listener, "正在检测");
        tv_check_num.setText("第5/5项");
        
        // 延迟后更新为检测结果
        handler.postDelayed(() -> {
            stopRoate(iv_icon_listener);
            
            if (result.result) {
                // 听单功能正常
                iv_icon_listener.setImageResource(R.drawable.icon_checker_ok);
                setTextStyle(tv_checker_listener, "正常");
            } else {
                // 听单功能异常，显示错误提示
                iv_icon_listener.setImageResource(R.drawable.icon_checker_error);
                setTextStyle(tv_checker_listener, "异常");
                ll_error_listener.setVisibility(View.VISIBLE);
                
                // 分别处理推送通知和车辆权限的错误提示
                if (!result.notificationResult) {
                    ll_notification.setVisibility(View.VISIBLE); // 推送通知未开启
                }
                if (!result.goCar) {
                    ll_gocar.setVisibility(View.VISIBLE); // 不在车内
                }
            }
        }, DETECTING_DURATION);
    }
    
    
    // Animations
    /**
     * 方法描述：设置View的旋转动画 根据给定时长进行旋转 并设置旋转的标记 以及旋转时间
     *
     * @param view 需要设置旋转的View
     * @param duration 旋转time
     */
    private void setRoate(View view, int duration) {
        // Ending at 359 instead of 360 makes each RESTART jump back to 0 a one-degree step rather
        // than a repeated angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 359f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Because the animation repeats forever, the spin only stops when stopRoate ends it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        
        // Storing the animator in the view's tag is how stopRoate finds it later.
        view.setTag(animator);
    }
    
    /**
     * 方法描述：停止view的旋转
     *
     * @param view 需要停止旋转的View
     */
    private void stopRoate(View view) {
        // Reads back the animator that setRoate stored. A view that was never spun has a null tag
        // and is left alone. end() sets the rotation to its final 359 degrees.
        ObjectAnimator animator = (ObjectAnimator) view.getTag();
        if (animator != null) {
            animator.end();
        }
    }
    
    
    /**
     * 方法描述：设置字体 当前状态为等待检测，字体显示， 否则隐藏
     *
     * @param tv 需要设置字体的TextView
     */
    private void setTextStyle(TextView tv, String text) {
        tv.setText(text);
        // Only the waiting label keeps the text visible. 正在检测, 正常 and 异常 are written but the view
        // is hidden, leaving the icon to show the item's state.
        tv.setVisibility("等待检测".equals(text) ? View.VISIBLE : View.GONE);
    }
    
    // 检测进度指针旋转动画
    ImageView iv_pointer;
    
    /**
     * 方法描述：启动进度指针的旋转动画
     */
    private void startProgressRotation() {
        // Swaps in the moving pointer image; stopProgressRotation swaps back to the static one.
        iv_pointer.setImageResource(R.drawable.checkerlistener_pointer);
        ObjectAnimator animator = ObjectAnimator.ofFloat(iv_pointer, "rotation", 0f, 359f);
        animator.setDuration(DETECTING_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        // Stored in the tag so stopProgressRotation can end this same animator.
        iv_pointer.setTag(animator);
    }
    
    /**
     * 方法描述：停止进度指针的旋转动画
     */
    private void stopProgressRotation() {
        ObjectAnimator animator = (ObjectAnimator) iv_pointer.getTag();
        if (animator != null) {
            animator.end();
        }
        // Set after the animator ends, so the pointer comes to rest showing the static image.
        iv_pointer.setImageResource(R.drawable.checkerlistener_pointer_static);
    }
    
    // 检测项目相关UI组件
    ImageView iv_icon_network; // 网络检测状态图标
    ImageView iv_icon_location; // 定位检测状态图标
    ImageView iv_icon_account; // 账号检测状态图标
    ImageView iv_icon_schedule; // 调度检测状态图标
    ImageView iv_icon_listener; // 听单检测状态图标
    
    RelativeLayout rl_listener; // 听单检测项容器
    RelativeLayout rl_scheduletstatus; // 调度检测项容器
    RelativeLayout rl_accountstatus; // 账号检测项容器
    RelativeLayout rl_network; // 网络检测项容器
    RelativeLayout rl_location; // 定位检测项容器
    
    // 检测结果显示文本
    TextView tv_checker_listener; // 听单检测结果文本
    TextView tv_checker_schedule; // 调度检测结果文本
    TextView tv_checker_account; // 账号检测结果文本
    TextView tv_checker_network; // 网络检测结果文本
    TextView tv_checker_location; // 定位检测结果文本
    
    TextView tv_check_status; // 检测状态显示文本
    TextView tv_check_num; // 检测进度显示文本
    
    // 错误信息布局
    LinearLayout ll_error_listener; // 听单错误信息容器
    LinearLayout ll_error_schedule; // 调度错误信息容器
    LinearLayout ll_error_account; // 账号错误信息容器
    LinearLayout ll_error_network; // 网络错误信息容器
    LinearLayout ll_error_location; // 定位错误信息容器
    
    // 具体错误项设置
    LinearLayout ll_gocar; // 车辆设置容器
    LinearLayout ll_notification; // 通知设置容器
    LinearLayout ll_location_server; // 定位服务设置容器
    LinearLayout ll_location_permission; // 定位权限设置容器
    
    /**
     * 方法描述：跳转到网络设置界面
     */
    private void setttingNetwork() {
        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
        startActivity(intent);
    }
    
    /**
     * 方法描述：跳转到定位服务设置界面
     */
    private void settingLocationServer() {
        Intent intent= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivity(intent);
    }
    
    /**
     * 方法描述：拨打客服电话
     */
    private void callServer() {
        // Assigns one instance to both the inherited mTipDialog and the tipDialog field. The label
        // array and the listener array are given in the same order: 取消 dismisses the dialog and
        // 拨打电话 dials through MyApplication.callTelPhone.
        mTipDialog = tipDialog = new TipDialog(mContext, "联系客服", "400 000 0000", new String[]{"取消","拨打电话"},
                new View.OnClickListener[] { v -> mTipDialog.dismiss(), v -> MyApplication.callTelPhone("4000000000")});
        mTipDialog.show();
    }
    
    /**
     * 方法描述：跳转到应用详情设置界面
     * @param mActivity 当前Activity实例
     */
    private void skipSetting(Activity mActivity) {
        Intent localIntent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI selects this app's own details page.
        localIntent.setData(Uri.parse("package:"
                + mActivity.getPackageName()));
        // NO_HISTORY removes the settings screen from the back stack once the user leaves it, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recent-tasks list.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mActivity.startActivityForResult(localIntent, 0);
    }
    
    /**
     * 方法描述：跳转到通知设置界面
     */
    private void settingNotification() {
        NotificationTool.gotoSet(mContext);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending result and finish runnable, so none of them touches the views of a
        // destroyed activity; the presenter is then asked to cancel its run.
        handler.removeCallbacksAndMessages(null);
        if (checkPresenter != null) {
            checkPresenter.cancelCheck();
        }
    }
    
    static class DismissTipDialogClickListener implements View.OnClickListener {
        private final CheckListenerActivity activity;
        
        DismissTipDialogClickListener(CheckListenerActivity checkListenerActivity) {
            this.activity = checkListenerActivity;
        }
        
        @Override
        public void onClick(View v) {
            // Closes the dialog held in tipDialog, which callServer sets to the same instance as
            // mTipDialog.
            activity.tipDialog.dismiss();
        }
    }
    
    static class CallServiceClickListener implements View.OnClickListener {
        private final CheckListenerActivity activity;
        
        CallServiceClickListener(CheckListenerActivity checkListenerActivity) {
            this.activity = checkListenerActivity;
        }
        
        @Override
        public void onClick(View v) {
            // Dials the same number as the dialog button that callServer creates.
            MyApplication.callTelPhone("4000000000");
        }
    }
    
    static class EmptyMessageHandler extends CheckListenerActivity.MessageHandler {
        private final CheckListenerActivity activity;
        
        EmptyMessageHandler(CheckListenerActivity checkListenerActivity) {
            this.activity = checkListenerActivity;
        }
    }
}
