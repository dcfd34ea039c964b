/*
 * A singleton that shows queued title and message pairs one at a time in a floating overlay window
 * at the top of the screen. setData appends to showMessageList, and only the first entry starts
 * showMessage, which adds the window and begins a ten-second countdown on a main-looper Handler.
 * Each tick updates the countdown text; at zero, or when the close icon is tapped, the window is
 * removed, the head entry dropped and the next one shown. Entry 0 is always the one on screen, and
 * the list is guarded by synchronized blocks. Tapping the window opens the app's launch activity
 * when the last received count is zero.
 */
package cn.alrolix.driver.app.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.bean.BackGroundMessage;
import cn.alrolix.driver.app.util.Logger;
import cn.alrolix.wyc.driver.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NotifyView {
    private WindowManager.LayoutParams wmParams;
    private WindowManager mWindowManager;
    private View mFloatLayout;
    /**
     * True while mFloatLayout is added to the WindowManager; prevents adding or removing it twice.
     */
    private boolean mHasShown;
    private Context context;
    private TextView tv_message,tv_title;
    private ImageView icon_close;
    private TextView tv_time;
    private View view_next;
    /**
     * Seconds left for the current message; reset to 10 per message.
     */
    private int showTime;
    /**
     * Last count received through onBackGroundMessage; launchApp acts only while it is zero.
     */
    private int count;
    /**
     * FIFO of pending messages; index 0 is the one displayed.
     */
    private final List<NotifyMessageShow> showMessageList=new ArrayList<>();

    public static NotifyView getInstance() {
        // The holder class is initialised on first access, so the instance is created once and
        // lazily by the JVM's class initialisation.
        return SingleInstance.notifyView;
    }

    private static class SingleInstance {
        private static final NotifyView notifyView = new NotifyView();
    }

    private NotifyView() {
        // wmParams has no initialiser, so it is always null here and init always runs.
        if(wmParams ==null){
            init(MyApplication.getApplication().getApplicationContext());
        }

    }

    public void setData(String title, String message){
        // Without overlay permission the message is dropped, not queued.
        if(!hasFloatPermission(context)){
            return;
        }
        synchronized (showMessageList){
            showMessageList.add(new NotifyMessageShow(title,message));
            // Only the transition from empty to one entry starts a display; later entries wait for
            // the current countdown or close.
            if(showMessageList.size()==1){
                showMessage();
            }
        }

    }

    private void init(Context context) {
        this.context=context;
        createFloatView();
    }

    public void createFloatView() {

        wmParams = new WindowManager.LayoutParams();
        // Uses the application context so the overlay does not depend on any activity.
        mWindowManager = (WindowManager) MyApplication.getApplication().getSystemService(MyApplication.getApplication().WINDOW_SERVICE);

        wmParams.format = PixelFormat.TRANSLUCENT;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;// 悬浮窗口不获取焦点
        wmParams.gravity = Gravity.TOP | Gravity.LEFT;
        wmParams.x = 0;
        wmParams.y = 0;
        wmParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // Inflated once with no parent and reused for every message.
        mFloatLayout = LayoutInflater.from(MyApplication.getApplication()).inflate(R.layout.notify_window_float, null);
        tv_message=(TextView)mFloatLayout.findViewById(R.id.tv_message);
        icon_close=(ImageView)mFloatLayout.findViewById(R.id.icon_close);
        tv_title=(TextView)mFloatLayout.findViewById(R.id.tv_title);
        tv_time=(TextView)mFloatLayout.findViewById(R.id.tv_time);
        view_next=(View)mFloatLayout.findViewById(R.id.view_next);
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });

        mFloatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the window except the close icon goes to launchApp.
                launchApp();

            }
        });
    }

    public void hide() {
        if (mHasShown && mWindowManager != null && mFloatLayout != null) {
            mWindowManager.removeViewImmediate(mFloatLayout);
            mHasShown = false;
            // The tag mirrors mHasShown on the view itself.
            mFloatLayout.setTag(false);
        }
    }

    public void show() {
        if (!mHasShown && mFloatLayout != null && wmParams != null && mWindowManager != null) {
            boolean hasFloatPermission = hasFloatPermission(context);
            if (hasFloatPermission) {
                // With permission, Android O and later need TYPE_APPLICATION_OVERLAY; older
                // versions use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else {
                    wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                }
            } else {
                // hasFloatPermission is true below M, so this branch runs only on M or later;
                // above N it refuses, and on M to N it uses TYPE_TOAST.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    Logger.e("zyq", "无悬浮窗权限，禁止调用显示悬浮窗");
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
    public static boolean hasFloatPermission(Context context) {
        boolean has = true;
        // Below M overlay permission is granted at install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDrawOverlays = Settings.canDrawOverlays(context);
            has = canDrawOverlays;
        }
        return has;
    }

    private void updateView() {
        if(!showMessageList.isEmpty()){
            tv_message.setText(showMessageList.get(0).message);
            tv_title.setText(showMessageList.get(0).title);
        }

        // Example: after the first tick showTime is 9, shown as "(9s)".
        tv_time.setText(String.format("(%ss)",showTime));
        // The next-indicator appears only while more messages wait behind the current one.
        view_next.setVisibility(showMessageList.size()>1?View.VISIBLE:View.GONE);
        mWindowManager.updateViewLayout(mFloatLayout, wmParams);
    }
    private void close(){
        // Cancels pending ticks so the old countdown does not run into the next message.
        handler.removeCallbacksAndMessages(null);
        hide();
        synchronized (showMessageList) {
            // Drops the displayed entry, then starts the next if any.
            showMessageList.remove(0);
            if (!showMessageList.isEmpty()) {
                showMessage();
            }
        }
    }

    Handler handler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example: showMessage sets 10; the first tick a second later makes 9, and the tenth
            // tick reaches 0 and ends the message about ten seconds after it appeared.
            --showTime;
            if(showTime==0){
                hide();
                synchronized (showMessageList){
                    showMessageList.remove(0);
                    if(!showMessageList.isEmpty()){
                        showMessage();
                    }
                }
            }else{
                updateView();
                // Each tick schedules the next, so exactly one countdown chain runs at a time.
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }
    };

    private void showMessage(){
        // Resets the countdown, adds the window, then schedules the first tick one second later.
        showTime=10;
        show();
        handler.sendEmptyMessageDelayed(1,1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN,priority = 1,sticky = true)
    public  void onBackGroundMessage(BackGroundMessage msg){
             count=msg.count;
    }

    private void launchApp() {
        if(count==0){
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Clearing the package leaves the launch intent resolved by its component alone.
            launchIntent.setPackage(null);
            // NEW_TASK is required because the start comes from a non-activity context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);

        }
    }

    /**
     * Holds one queued title and message pair.
     */
    public class NotifyMessageShow{
        String title,message;

        public NotifyMessageShow(String title, String message){
           this.message=message;
           this.title=title;
        }
    }
}
