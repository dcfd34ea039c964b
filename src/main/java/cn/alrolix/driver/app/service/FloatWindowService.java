/*
 * Shows a floating button over other apps while the started-activity count is 0 and overlay
 * permission is granted, and hides it otherwise. Activity start and stop callbacks post that count
 * as a sticky BackGroundMessage, which the service receives on the main thread along with a sticky
 * FloatWindowMessage that sets the icon. The button can be dragged, snaps to the left or right
 * edge on release, and a tap opens the app's launch activity. show and hide track attachment in
 * mHasShown and mirror it in the view's tag for the snap animation.
 */
package cn.alrolix.driver.app.service;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import cn.alrolix.driver.app.bean.BackGroundMessage;
import cn.alrolix.driver.app.bean.FloatWindowMessage;
import cn.alrolix.driver.app.config.AppCacheData;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.driver.app.util.StatusBarUtil;
import cn.alrolix.wyc.driver.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindowService extends Service {
    private static final String TAG = "FloatWindowService";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    View mFloatLayout;
    ImageView iv_imgState;
    WindowManager.LayoutParams wmParams;
    WindowManager mWindowManager;
    private Application.ActivityLifecycleCallbacks activityCallBack;


    @Override
    public void onCreate() {
        super.onCreate();
        createFloatView();
        // Registering after createFloatView matters: sticky events already posted are delivered
        // right on registration, and their handlers use the view and window fields.
        EventBus.getDefault().register(this);
        // 前后台切换：已启动的页面数随 BackGroundMessage 发出，为 0（应用退到后台）时显示悬浮球
        activityCallBack = new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(android.app.Activity a, android.os.Bundle b) {}
            public void onActivityStarted(android.app.Activity a) { post(); }
            public void onActivityResumed(android.app.Activity a) {}
            public void onActivityPaused(android.app.Activity a) {}
            public void onActivityStopped(android.app.Activity a) { post(); }
            public void onActivitySaveInstanceState(android.app.Activity a, android.os.Bundle b) {}
            public void onActivityDestroyed(android.app.Activity a) {}
            private void post() {
                EventBus.getDefault().postSticky(new BackGroundMessage(cn.alrolix.driver.app.util.AppForegroundTracker.getStartedActivityCount()));
            }
        };
        getApplication().registerActivityLifecycleCallbacks(activityCallBack);
    }

    @Override
    public void onDestroy() {

        // Undoes onCreate: stops the lifecycle callback, removes the button if attached, stops
        // event delivery, clears the saved float switch and drops any pending runnable.
        getApplication().unregisterActivityLifecycleCallbacks(activityCallBack);

        hide();
        EventBus.getDefault().unregister(this);
        AppCacheData.getInstance().setFloatSwitch(false);
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }



    /**
     * True while mFloatLayout is attached to the window manager; show and hide check it so neither
     * adds or removes the view twice.
     */
    private boolean mHasShown;

    public void createFloatView() {


        wmParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        wmParams.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE keeps key input going to the window underneath while the button
        // floats above it.
        wmParams.flags =WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        wmParams.gravity = Gravity.LEFT | Gravity.TOP; //调整悬浮窗口至左上角
        //以屏幕左上角为原点，设置x、y初始值，相对于gravity
        wmParams.x = 0;
        wmParams.y = 800;//看着素材来。

        wmParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFloatLayout = LayoutInflater.from(getApplication()).inflate(R.layout.layout_window_float, null);
        iv_imgState = mFloatLayout.findViewById(R.id.iv_imgState);
        iv_imgState.setImageResource(R.drawable.float_rest);
        // Measuring with UNSPECIFIED fixes the measured width and height before the view is
        // attached, since the drag and snap math reads them from the first touch.
        mFloatLayout.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final Rect outRect = new Rect();
        mWindowManager.getDefaultDisplay().getRectSize(outRect);
        final int right = outRect.right;
        mFloatLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            startX = event.getRawX();
                            startY = event.getRawY();
                        }
                        // Centres the button on the finger; the y value also subtracts the status
                        // bar height.
                        wmParams.x = (int) event.getRawX()
                                - mFloatLayout.getMeasuredWidth() / 2;
                        wmParams.y = (int) event.getRawY()
                                - mFloatLayout.getMeasuredHeight() / 2 - StatusBarUtil.getStatusBarHeight(getApplication());

                        mWindowManager
                                .updateViewLayout(mFloatLayout, wmParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Finger displacement since ACTION_DOWN, used to tell a tap from a drag.
                        float endX = event.getRawX() - startX;
                        float endY = event.getRawY() - startY;
                        int resultX;
                        // Snaps to the side holding the button's centre. Example: right 1080 and
                        // width 100; x 400 gives centre 450, at most 540, so 0; x 600 gives 650,
                        // so right.
                        if (wmParams.x + mFloatLayout.getMeasuredWidth() / 2 <= right / 2) {
                            resultX = 0;
                        } else {
                            resultX = right;
                        }
                        Log.i("float_debug","wmParams.x:"+wmParams.x);
                        // Under 1.5 pixels of movement on both axes counts as a tap: the button
                        // jumps to its side at once and the app opens; otherwise it slides there.
                        if (Math.abs(endX) < 1.5 && Math.abs(endY) < 1.5) {
                            wmParams.x = resultX;
                            mWindowManager
                                    .updateViewLayout(mFloatLayout, wmParams);

                                launchApp();

                        } else {
                            Log.i("float_debug","resultX:"+resultX);
                            AnimatorMove.getInstance().startMove(wmParams, resultX, mFloatLayout, mWindowManager);
                        }

                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }
    float startX = 0;
    float startY = 0;

    private void launchApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        intent.setPackage(null);
        // Intent.FLAG_ACTIVITY_NEW_TASK 一定要加
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A Service is not an Activity context, so without FLAG_ACTIVITY_NEW_TASK this call is
        // rejected.
        startActivity(intent);
    }

    public void hide(){
        if (mHasShown && mWindowManager != null && mFloatLayout != null){
            mWindowManager.removeViewImmediate(mFloatLayout);
            mHasShown = false;
            // The tag mirrors mHasShown so AnimatorMove, which holds only the view, can skip
            // layout updates once the view is removed.
            mFloatLayout.setTag(false);
        }
    }

    public void show(){
        if(!mHasShown && mFloatLayout != null && wmParams != null && mWindowManager != null){
            // With permission, the window type is the overlay type on API 26+ and TYPE_PHONE
            // before that, and the saved float switch is turned on.
            if (hasFloatPermission(this)) {
                if (!AppCacheData.getInstance().getFloatSwitch()) {
                    AppCacheData.getInstance().setFloatSwitch(true);
                }
                if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                    wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                }
            } else {//无悬浮窗权限
                // Without permission, API levels above N give up here; older ones fall back to a
                // TYPE_TOAST window.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {//7.0以上禁止调用系统弹窗
                    Logger.e("perm_debug", "无悬浮窗权限，禁止调用显示悬浮窗");
                    return;
                }
                wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
            mWindowManager.addView(mFloatLayout, wmParams);
            mHasShown = true;
            mFloatLayout.setTag(true);
            updateView();
        }
    }
    /**
     * Last reported started-activity count; starting at 1 keeps the button hidden until a
     * BackGroundMessage reports 0.
     */
    private int count = 1;
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


        }
    };
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateActiveNumber();
        }
    };
    private void updateActiveNumber(){

        // No decision is made before the first FloatWindowMessage, because show calls updateView,
        // which reads its state.
        if(windowMessage == null){
            return;
        }
        // Every case other than count 0 with permission hides, and show and hide do nothing when
        // already in that state.
        boolean isShow = count == 0;
        if(isShow&&hasFloatPermission(this)){
            Log.i("count_debug",String.valueOf(count));
            show();
        }else{
            hide();
        }


    }

    public static boolean hasFloatPermission(Context context) {
        // Below API 23 there is no runtime overlay permission to query, so it is reported as
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23以下无法获取浮窗权限
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    public static void toSettingPageForFloatPermission(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back stack and
            // the recents list; a failure to start it is only printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Being sticky, the last posted message arrives as soon as the service registers. The first
     * one is stored and triggers the visibility check; later ones replace it and refresh the icon
     * only while attached, since updateView calls updateViewLayout, which needs an attached view.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onFloatMessage(FloatWindowMessage message) {//此事件为需要保存的、公共的，不需要移除。
        Log.i("float_debug",message.toString());
        if(windowMessage == null){
            windowMessage = message;
            updateActiveNumber();
        }else{
            this.windowMessage = message;
            if (mHasShown){//避免初始化，立刻更新一次
            updateView();
            }
        }
    }
    FloatWindowMessage windowMessage;

    /**
     * Stores the count and reruns the visibility check with it.
     */
    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void onBackGroundMessage(BackGroundMessage message) {
        count = message.count;
        Log.i("count_debug",String.valueOf(count));
        updateActiveNumber();
    }

    private void updateView() {
        // States other than Off and ON leave the current icon in place.
        if(windowMessage.state == FloatWindowMessage.Off){
           iv_imgState.setImageResource(R.drawable.float_rest);
        }else if(windowMessage.state == FloatWindowMessage.ON){
            iv_imgState.setImageResource(R.drawable.float_dispatch);
        }
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
    }
    /**
     * Shared singleton that slides the button horizontally; its one ValueAnimator is reused, so a
     * new move restarts it from the button's current x.
     */
    static class AnimatorMove {
        private static AnimatorMove animatorMove = new AnimatorMove();
        private ValueAnimator valueAnimator;

        public static AnimatorMove getInstance() {
            return animatorMove;
        }

        /**
         * 将悬浮窗水平平移到目标位置
         * @param disX 目标x坐标
         */
        public void startMove(final WindowManager.LayoutParams wmParams, final int disX, final View floatlayout,WindowManager windowManager) {
            if (valueAnimator == null) {
                // Created once; the 0 to 100 range is a percentage of the distance, accelerating
                // towards the end.
                valueAnimator = ValueAnimator.ofFloat(0.0f, 100.0f);
                valueAnimator.setInterpolator(new AccelerateInterpolator());
            }

            final float initX = wmParams.x;

            final float moveDistance = disX - initX;
            Log.i("float_debug","moveDistance:"+moveDistance);

            valueAnimator.setDuration(300);
            // Clearing listeners first leaves only this move's listener, so an earlier move's
            // start point and distance stop applying.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                    float f = (float) animation.getAnimatedValue();
                    // Example: initX 200, disX 0, animated value 50 gives 200 + (-200) * 0.5 =
                    // 100.
                    int x = (int) (initX + moveDistance * (f / 100f));
                    wmParams.x = x;
                    // Once hide has removed the view, updates are skipped, since updating a
                    // detached view's layout throws.
                    if ((Boolean)floatlayout.getTag()){
                        windowManager.updateViewLayout(floatlayout, wmParams);
                    }
                }
            });
            valueAnimator.start();
        }
    }
}
