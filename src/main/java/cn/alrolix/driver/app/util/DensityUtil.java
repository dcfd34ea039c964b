package cn.alrolix.driver.app.util;

import android.content.res.Resources;

/**
 * dp / sp 与像素换算（按系统显示密度）
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(int sp) {
        return sp2px((float) sp);
    }
}
