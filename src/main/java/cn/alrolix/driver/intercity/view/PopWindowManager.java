/*
 * A process-wide singleton that shows one reusable popup holding a CircleTextView. getInstance
 * must run first, because it stores the context read by showPopup and the unit conversions. The
 * popup is built on the first showPopup and reused for later text.
 */
package cn.alrolix.driver.intercity.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindowManager {

    private static volatile PopWindowManager popWindowManager;
    /**
     * Replaced on every getInstance call with the application context of the most recent
     * caller, so no activity is held here.
     */
    private static Context ctx;
    private PopupWindow popupWindow;
    private CircleTextView circleTextView;

    private PopWindowManager() {
    }

    /**
     * Double-checked locking on the volatile field creates a single instance, and ctx is
     * reassigned on every call before that check.
     */
    public static PopWindowManager getInstance(Context _ctx) {
        ctx = _ctx.getApplicationContext();
        if (popWindowManager == null) {
            synchronized (PopWindowManager.class) {
                if (popWindowManager == null) {
                    popWindowManager = new PopWindowManager();
                }
            }
        }
        return popWindowManager;
    }

    public void showPopup(ViewGroup parent, String content) {

        if (popupWindow == null) {
            circleTextView = new CircleTextView(ctx);
            circleTextView.setGravity(Gravity.CENTER);
            circleTextView.setTextColor(Color.parseColor("#ffffff"));
            // px2sp(60) gives 60 / scaledDensity + 0.5, for example 20.5 at scaledDensity 3, and
            // setTextSize(float) reads that value as sp.
            circleTextView.setTextSize( px2sp(60));
            circleTextView.setWidth((int) dp2px(50));
            circleTextView.setHeight((int) dp2px(50));
            popupWindow = new PopupWindow(circleTextView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        circleTextView.setText(content);
        // A popup that is already showing is only refreshed and keeps its position.
        if (popupWindow.isShowing()) {
            popupWindow.update();
        } else {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                int[] location = new int[2];
                parent.getRootView().getLocationInWindow(location);
                // Example: a window origin of (0, 0) and a 1080 x 1920 root give x = 540 - 90 =
                // 450 and y = 960.
                popupWindow.showAtLocation(parent.getRootView(), Gravity.NO_GRAVITY, (location[0] + parent.getRootView().getWidth()) / 2 - parent.getRootView().getWidth() / 12, location[1] + parent.getRootView().getHeight() / 2);
            } else {
                popupWindow.showAtLocation(parent.getRootView(), Gravity.CENTER, 0, 0);
            }
        }
    }

    public void dismissPopup() {
        // This does nothing before the first showPopup, and the window is kept for reuse.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public float dp2px(float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // The added 0.5 rounds to the nearest value once the caller casts to int, so 50 dp at
        // density 3 gives 150.5, which casts to 150.
        return dp * scale + 0.5f;
    }

    public float sp2px( float sp) {
        final float scale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    public float px2sp( float pxValue) {
        final float fontScale = ctx.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale + 0.5f);
    }



}
