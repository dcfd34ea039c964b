/*
 * Places a draggable floating button over the activity that toggles feeding a fixed GPS fix into
 * an AMapNavi instance. A start click enables extra GPS data through testMock one second later,
 * then runnableLocation repeats the fix every second until a stop click clears the handler and
 * disables extra data. The navigator, handler, counters and runnables are all static, so every
 * instance shares them. A lifecycle observer resyncs the label on resume and removes the button
 * and pending posts on destroy.
 */
package cn.alrolix.driver.view.mocklocation;

import android.content.Context;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.alrolix.driver.MyApplication;
import cn.alrolix.driver.app.config.AppLiveData;

import com.amap.api.navi.AMapNavi;

public class MockLocationView {
    /**
     * 实现此接口以提供AMapNavi
     */
    public interface CallBack {
         AMapNavi getAMapNavi();
    }

    /**
     * Static, so the navigator from the most recent constructor call is the one every runnable and
     * getAMapNavi() use.
     */
    static AMapNavi aMapNavi ;

    Context context;

    /**
     * The context must be a FragmentActivity, because show() casts it to register the lifecycle
     * observer; it also supplies the WindowManager.
     */
    public MockLocationView(Context context, AMapNavi aMapNavi) {
        this.context = context;
        this.aMapNavi = aMapNavi;
    }

    /**
     * Adds the button as a wrap-content window anchored top-left and not focusable, so key input
     * still reaches the activity beneath. Each call adds another button and another observer.
     */
    public void show() {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        //设置效果为背景透明.
        layoutParams.format = PixelFormat.RGBA_8888;
        //设置flags.不可聚焦且允许超出屏幕范围.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //调整悬浮窗显示的停靠位置为左上角
        layoutParams.gravity = Gravity.START | Gravity.TOP;

        Button button = new Button(context);
        button.setText(getAMapNavi().getIsUseExtraGPSData() ? "退出关闭模拟位置" : "开启模拟位置");
        windowManager.addView(button, layoutParams);
        initTouch(button, windowManager, layoutParams);
        MyObserver myObserver = new MyObserver(button);
        ((FragmentActivity)context).getLifecycle().addObserver(myObserver);
    }

    /**
     * Handles both dragging and clicking from raw touch events. The button label doubles as the
     * on/off state, so the click branch and the label strings must match exactly.
     */
    private void initTouch(Button view, WindowManager mWindowManager, WindowManager.LayoutParams mParams) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;
            private float initialTouchUpX;
            private float initialTouchUpY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Records the window position and the finger's screen coordinates. Returning
                    // true keeps MOVE and UP events coming.
                    case MotionEvent.ACTION_DOWN:
                        initialX = mParams.x;
                        initialY = mParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Moves the window by the finger's offset. For example, a press at raw
                        // (100, 200) with the window at (0, 0), then a move to (130, 260), gives x
                        // 30 and y 60.
                        mParams.x = initialX + (int) (event.getRawX() - initialTouchX);
                        mParams.y = initialY + (int) (event.getRawY() - initialTouchY);
                        mWindowManager.updateViewLayout(view, mParams);
                        return true;

                    // A click needs the release point to equal the press point exactly as floats,
                    // so any drag, even a single pixel, skips the toggle.
                    case MotionEvent.ACTION_UP:
                        initialTouchUpX = event.getRawX();
                        initialTouchUpY = event.getRawY();
                        // 抬起位置与按下位置相同视为点击
                        if (initialTouchUpX == initialTouchX && initialTouchUpY == initialTouchY) {
                            //让他先定位
                            if (!isCanClick) {
                                MyApplication.toast("稍后点击");
                                return true;
                            }
                            // Starting cancels any pending return-to-real-position run and
                            // schedules testMock one second later; the label flips at once.
                            if ("开启模拟位置".equals(view.getText().toString())) {
                                getAMapNavi().setEmulatorNaviSpeed(80);
                                handlertest.removeCallbacks(runnableReallyLocation);
                                handlertest.postDelayed(runnableTest, 1000);
                                view.setText("退出关闭模拟位置");
                            } else {
                                // Clears every pending runnable on the shared handler, which stops
                                // the feed, and restores the start label.
                                handlertest.removeCallbacksAndMessages(null);
                                // Extra GPS data is turned off only after the handler is cleared,
                                // so no queued run pushes another fix afterwards.
                                getAMapNavi().setIsUseExtraGPSData(false);
                                view.setText("开启模拟位置");
                            }
                        }
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * Binds the floating window to the activity lifecycle and holds the button so its label can be
     * refreshed and the view removed.
     */
    class MyObserver implements LifecycleObserver {
        public MyObserver(Button button) {
            this.button = button;
        }

        Button button;

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume(){
            // Reads the navigator's extra-GPS flag again, since the runnables can change it
            // without touching the button.
            button.setText(getAMapNavi().getIsUseExtraGPSData() ? "退出关闭模拟位置" : "开启模拟位置");
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause(){
        }
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestory(){
            // Clears every pending post before removing the button, so no loop keeps feeding the
            // navigator after the window is gone.
            handlertest.removeCallbacksAndMessages(null);
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(button);
        }
    }

    private static volatile boolean isCanClick = true;
    private static double oldLatitude;
    private static double oldLongitude;
    /**
     * A single handler carries all three runnables, so removeCallbacksAndMessages(null) stops
     * whichever loop is running.
     */
    static Handler handlertest = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    static Runnable runnableTest = new Runnable() {
        @Override
        public void run() {
            testMock();
        }
    };

    static int location = 0;
    /**
     * Pushes the same fixed fix with the same arguments as testMock and reposts itself every 1000
     * ms until the handler is cleared.
     */
    static Runnable runnableLocation = new Runnable() {
        @Override
        public void run() {
            location++;
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(39.91d);
            location.setLongitude(116.34d);
            location.setAccuracy(10.0f);
            location.setSpeed(10.0f);
            location.setBearing(10.0f);
            location.setTime(10);
            getAMapNavi().setExtraGPSData(2, location);
            handlertest.postDelayed(this, 1000);
        }
    };

    static int reallyCount = 0;
    /**
     * Feeds the stored real coordinates back once a second. On the sixth push reallyCount reaches
     * 6, which exceeds 5, so the loop clears the handler, disables extra GPS data, reopens clicks
     * and resets the count. If either stored coordinate is 0, it pushes nothing and does not
     * repost.
     */
    static Runnable runnableReallyLocation = new Runnable() {
        @Override
        public void run() {
            if (oldLatitude != 0 && oldLongitude != 0) {
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(oldLatitude);
                location.setLongitude(oldLongitude);
                location.setAccuracy(10.0f);
                location.setSpeed(10.0f);
                location.setBearing(10.0f);
                location.setTime(10);
                getAMapNavi().setExtraGPSData(2, location);
                reallyCount++;
                if (reallyCount > 5) {
                    handlertest.removeCallbacksAndMessages(null);
                    getAMapNavi().setIsUseExtraGPSData(false);
                    isCanClick = true;
                    reallyCount = 0;
                } else {
                    handlertest.postDelayed(this, 1000);
                }
            }
        }
    };

    /**
     * Overwrites each reported position with the fixed coordinates before passing it to the
     * navigator with first argument 1, then logs it.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            location.setLatitude(39.91d);
            location.setLongitude(116.34d);
            getAMapNavi().setExtraGPSData(1, location);
            Log.d("Location", "onLocationChanged");
            Log.d("Location", "onLocationChanged Latitude" + location.getLatitude());
            Log.d("Location", "onLocationChanged location" + location.getLongitude());

        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.d("Location", "onProviderDisabled");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.d("Location", "onProviderEnabled");
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.d("Location", "onStatusChanged");
        }
    };

    private static AMapNavi getAMapNavi() {
        return aMapNavi;
    }

    /**
     * Snapshots the real position when AppLiveData has one; otherwise the previous coordinates
     * stay. It then resets the tick counter, switches the navigator to extra GPS data, pushes one
     * fixed fix at once and hands off to runnableLocation one second later.
     */
    private static void testMock() {
        if (AppLiveData.currentLocation != null) {
            oldLatitude = AppLiveData.currentLocation.getLatitude();
            oldLongitude = AppLiveData.currentLocation.getLongitude();
        }
        location = 0;
        getAMapNavi().setIsUseExtraGPSData(true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.91d);
        location.setLongitude(116.34d);
        location.setAccuracy(10.0f);
        location.setSpeed(10.0f);
        location.setBearing(10.0f);
        location.setTime(10);
        getAMapNavi().setExtraGPSData(2, location);
        handlertest.postDelayed(runnableLocation, 1000);
    }
}
